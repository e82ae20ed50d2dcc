/*
 * Shows one gym. initData calls getFitness, and a successful answer is stored in fitnessBean
 * before setGymInfo fills the texts, the picture banner with its number tags, and the device and
 * activity lists. setGymInfo refills lists the adapters already hold and uses those adapters, so
 * initView, which creates them and also wires pull-to-refresh and the collapsing toolbar, must
 * have run before the first answer arrives. Tapping an activity runs buyServices, which orders it
 * and opens the payment screen. The share, map and call buttons read fitnessBean and do nothing
 * until it is set.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.DeviceListsBean;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.FitnessDetalisBean;
import com.ixrabex.gym.request.modle.FitnessImgsBean;
import com.ixrabex.gym.request.modle.GymBuyServicesBean;
import com.ixrabex.gym.ui.adapter.fitness.GymDetailsActivitiesAdapter;
import com.ixrabex.gym.ui.adapter.fitness.GymDetailsBannerTagAdapter;
import com.ixrabex.gym.ui.adapter.fitness.GymDetailsDevicesAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One gym: its pictures, state, contact, description, devices and the activities on sale. Started
 * with the gym's number in "gym_details_id". Tapping an activity places an order for it and opens
 * GymPlayOrderAc to pay it.
 */
public class GymDetailsAc extends BaseAc {
    @BindView(R.id.gym_details_banner)
    ConvenientBanner gymDetailsBanner;
    @BindView(R.id.gym_details_ry)
    RecyclerView gymDetailsRy;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.gym_details_appbar)
    AppBarLayout gymDetailsAppbar;
    @BindView(R.id.gym_details_toobar_rl)
    LinearLayout gymDetailsToobarRl;
    @BindView(R.id.gym_details_back_img)
    ImageView gymDetailsBackImg;
    @BindView(R.id.gym_details_back_sha)
    ImageView gymDetailsBackSha;
    /**
     * This view holds the picture number tags, while gymDetailsRy holds the devices; the field
     * names do not follow the layout ids.
     */
    @BindView(R.id.gym_details_recycler_view)
    RecyclerView gymDetailsTagRy;
    @BindView(R.id.gym_details_layout_view)
    View gymDetailsLayoutView;
    @BindView(R.id.gym_details_recycler_view_activities)
    RecyclerView gymDetailsRecyclerViewActivities;
    @BindView(R.id.gym_details_name)
    TextView gymDetailsName;
    @BindView(R.id.gym_details_tv_ad)
    TextView gymDetailsTvAd;
    @BindView(R.id.gym_details_tv_phone)
    TextView gymDetailsTvPhone;
    @BindView(R.id.gym_details_tv_desc)
    TextView gymDetailsTvDesc;
    @BindView(R.id.gym_detalis_img_tag)
    ImageView gymDetalisImgTag;
    @BindView(R.id.gym_detalis_img_tag_rl)
    RelativeLayout gymDetalisImgTagRl;
    @BindView(R.id.gym_details_time)
    TextView gymDetailsTime;
    @BindView(R.id.gym_detalis_refreshLayout)
    SmartRefreshLayout gymDetalisRefreshLayout;

    /**
     * Null until the first answer of getFitness; the buttons that need it do nothing before.
     */
    private FitnessBean fitnessBean;
    /**
     * The adapters show these lists themselves, so they are refilled in place.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * The tags are the texts "1", "2" and so on, in step with bannerImgs by index, so a tag's
     * position is its banner page.
     */
    private List<String> bannerTags = new ArrayList<>();
    private List<DeviceListsBean> devices = new ArrayList<>();
    private List<FitnessActivitiesBean> activities = new ArrayList<>();
    /**
     * The three adapters are created in initView and are null before it runs.
     */
    private GymDetailsBannerTagAdapter tagAdapter;
    private GymDetailsDevicesAdapter devicesAdapter;
    private GymDetailsActivitiesAdapter activitiesAdapter;
    /**
     * scale runs from 0 (expanded) to 1 (collapsed); alpha is the toolbar background's alpha.
     */
    private float scale, alpha;

    @Override
    protected int setLayout() {
        return R.layout.ac_gym_details;
    }

    @Override
    protected void initData() {
        getFitness();
    }

    @Override
    protected void initView() {
        // A refresh reruns the same load, and both the success and the error callbacks stop the
        // spinner.
        gymDetalisRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> getFitness());
        // Expanded over the pictures: light back icon, no title. Collapsed: white bar with the
        // dark back icon, the title and the divider.
        gymDetailsAppbar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // Worked example: a range of 300 with offset -150 gives scale 0.5 and alpha 127.5,
            // which is cast to 127 for a half-white bar.
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // The guard skips a zero range, which would divide by zero, and any offset past the
            // range; in those cases scale and alpha keep their last values.
            if (totalScrollRange > 0 && Math.abs(i) <= totalScrollRange) {
                scale = (float) Math.abs(i) / (float) totalScrollRange;
                alpha = scale * 255;
                gymDetailsToobarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            }
            // alpha is exactly 0 only at offset 0, or before any offset has been handled, so even
            // a small scroll switches to the collapsed look.
            if (alpha == 0) {
                gymDetailsBackImg.setImageResource(R.mipmap.gym_icon_de_back);
                layoutHeadTvTitle.setVisibility(View.INVISIBLE);
                gymDetailsLayoutView.setVisibility(View.INVISIBLE);
            } else {
                gymDetailsBackImg.setImageResource(R.mipmap.city_back);
                layoutHeadTvTitle.setTextColor(getResources().getColor(R.color.colorBlack_01));
                layoutHeadTvTitle.setVisibility(View.VISIBLE);
                gymDetailsLayoutView.setVisibility(View.VISIBLE);
            }
        });

        // One tag per picture; the tag of the picture on show is marked.
        LinearLayoutManager tagManager = new LinearLayoutManager(mContext);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gymDetailsTagRy.setLayoutManager(tagManager);
        tagAdapter = new GymDetailsBannerTagAdapter(R.layout.item_gym_details_tag, bannerTags);
        tagAdapter.setTagItemClick(tag -> {
            // indexOf returns the first equal tag, and since the tags are distinct numbers this is
            // the tapped tag's own page.
            gymDetailsBanner.setcurrentitem(bannerTags.indexOf(tag));
            tagAdapter.setCheckItem(tag);
        });
        gymDetailsTagRy.setAdapter(tagAdapter);
        gymDetailsBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page index outside the tag list is ignored rather than causing get to throw.
                if (position >= 0 && position < bannerTags.size()) {
                    tagAdapter.setCheckItem(bannerTags.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager devicesManager = new LinearLayoutManager(mContext);
        devicesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gymDetailsRy.setLayoutManager(devicesManager);
        // Each adapter is handed the same list object that setGymInfo later refills.
        devicesAdapter = new GymDetailsDevicesAdapter(R.layout.item_gym_details_devices, devices, mContext);
        gymDetailsRy.setAdapter(devicesAdapter);

        gymDetailsRecyclerViewActivities.setLayoutManager(new LinearLayoutManager(mContext));
        activitiesAdapter = new GymDetailsActivitiesAdapter(R.layout.item_gym_details_activities, activities);
        activitiesAdapter.setOnClickItem(this::buyServices);
        gymDetailsRecyclerViewActivities.setAdapter(activitiesAdapter);
    }

    @OnClick({R.id.gym_details_back_img_ll, R.id.gym_details_back_sha_ll, R.id.gym_details_btn_map, R.id.gym_details_call_phone, R.id.ac_gym_detalis_rl_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            case R.id.gym_details_back_sha_ll:
                // shareGym reads the cover, number, name and address, so it needs a loaded gym.
                if (fitnessBean != null) {
                    shareGym();
                }
                break;
            case R.id.gym_details_btn_map:
                if (fitnessBean != null) {
                    // GymDetailsMapAc reads the gym from these keys.
                    SPUtils.getInstance().put("GYM_DETALIS_LATITUDE", fitnessBean.getFitnessLatitude() + "");
                    SPUtils.getInstance().put("gym_detalis_longitude", fitnessBean.getFitnessLongitude() + "");
                    SPUtils.getInstance().put("gym_detalis_mane", fitnessBean.getFitnessName() == null ? "" : fitnessBean.getFitnessName());
                    SPUtils.getInstance().put("gym_detalis_ad", fitnessBean.getFitnessAddress() == null ? "" : fitnessBean.getFitnessAddress());
                    startActivity(new Intent(mContext, GymDetailsMapAc.class));
                }
                break;
            case R.id.gym_details_call_phone:
                // A null phone skips the dialler.
                if (fitnessBean != null && fitnessBean.getFitnessPhone() != null) {
                    // ACTION_DIAL only fills in the number; the user places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fitnessBean.getFitnessPhone())));
                }
                break;
            case R.id.ac_gym_detalis_rl_vip:
                // The VIP screen opens whether or not the gym has loaded.
                startActivity(new Intent(mContext, MineVipAc.class));
                break;
        }
    }

    /**
     * Loads the gym; the distance is measured from the chosen city, as in the gym lists.
     */
    private void getFitness() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // Taken straight from the extra, so it is null if the starter left it out.
        map.put("fitnessNumber", getIntent().getStringExtra("gym_details_id"));
        // Uses the stored map coordinates, or fixed default coordinates when the stored text is
        // empty.
        map.put("longitude", SPUtils.getInstance().getString("gym_details_map_longitude").equals("") ? "104.06584" : SPUtils.getInstance().getString("gym_details_map_longitude"));
        map.put("latitude", SPUtils.getInstance().getString("gym_details_map_latitude").equals("") ? "30.65742" : SPUtils.getInstance().getString("gym_details_map_latitude"));
        Log.e("健身房详情传参---", "fitnessNumber=" + map.get("fitnessNumber"));
        RequestManager.getInstance().getApi.getFitness(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return GymDetailsAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        // Only the spinner stops; the page keeps whatever it showed before.
                        gymDetalisRefreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        gymDetalisRefreshLayout.finishRefresh();
                        // The callback hands over the base type, so instanceof guards the cast. A
                        // null data leaves the previous gym on screen and fitnessBean unchanged.
                        if (requestBaseBean instanceof FitnessDetalisBean) {
                            FitnessBean bean = ((FitnessDetalisBean) requestBaseBean).getData();
                            if (bean != null) {
                                fitnessBean = bean;
                                setGymInfo();
                            }
                        }
                    }
                });
    }

    private void setGymInfo() {
        layoutHeadTvTitle.setText(fitnessBean.getFitnessName());
        gymDetailsName.setText(fitnessBean.getFitnessName());
        gymDetailsTvAd.setText(fitnessBean.getFitnessAddress());
        gymDetailsTvPhone.setText(fitnessBean.getFitnessPhone());
        gymDetailsTvDesc.setText(fitnessBean.getFitnessDescription());
        // Shows the hours as start-stop; a null part appears as the text "null" through string
        // concatenation.
        gymDetailsTime.setText(fitnessBean.getStartBusiness() + "-" + fitnessBean.getStopBusiness());
        // Only a state of exactly 1 is open, as in the gym list.
        Glide.with(mContext).load(fitnessBean.getStateBusiness() == 1 ? R.mipmap.home_icon_bu_ing : R.mipmap.home_icon_bu_n).into(gymDetalisImgTag);

        // The gym's pictures; with none, its cover.
        bannerImgs.clear();
        bannerTags.clear();
        // A null image list is skipped, and each entry adds its URL, which may itself be null.
        if (fitnessBean.getFitnessImgs() != null) {
            for (FitnessImgsBean img : fitnessBean.getFitnessImgs()) {
                bannerImgs.add(img.getFitnessImgUrl());
            }
        }
        // The cover is used only when there are no pictures. With neither, the banner gets an
        // empty list and there are no tags.
        if (bannerImgs.isEmpty() && fitnessBean.getFitnessIndexImg() != null) {
            bannerImgs.add(fitnessBean.getFitnessIndexImg());
        }
        // Tags are 1-based text: three pictures give "1", "2" and "3".
        for (int i = 0; i < bannerImgs.size(); i++) {
            bannerTags.add(String.valueOf(i + 1));
        }
        // setPages is called again on every load with the refilled list, so a refresh rebuilds the
        // pages.
        gymDetailsBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, bannerImgs);
        // Marks the first tag to match page 0; with no pictures, empty text is passed instead of
        // calling get(0) on an empty list.
        tagAdapter.setCheckItem(bannerTags.isEmpty() ? "" : bannerTags.get(0));

        // The devices and activities are refilled in place and then notified, because the adapters
        // hold these same list objects; assigning new lists would leave the adapters showing the
        // old ones.
        devices.clear();
        if (fitnessBean.getDeviceLists() != null) {
            devices.addAll(fitnessBean.getDeviceLists());
        }
        devicesAdapter.notifyDataSetChanged();

        activities.clear();
        if (fitnessBean.getFitnessActivities() != null) {
            activities.addAll(fitnessBean.getFitnessActivities());
        }
        activitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Places an order for the activity, then opens the payment of that order.
     */
    private void buyServices(FitnessActivitiesBean item) {
        // Guards against a tap before the gym has loaded, since the order needs the gym number.
        if (fitnessBean == null) {
            return;
        }
        // The dialog is closed on both success and error below.
        showLoading("", false);
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("fitnessActivityId", item.getFitnessActivityId() + "");
        map.put("fitnessNumber", fitnessBean.getFitnessNumber());
        RequestManager.getInstance().getApi.buyServices(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return GymDetailsAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        dismissLoading();
                        // The payment screen opens only when the answer is a GymBuyServicesBean
                        // with non-null data; otherwise the dialog simply closes.
                        if (requestBaseBean instanceof GymBuyServicesBean) {
                            GymBuyServicesBean bean = (GymBuyServicesBean) requestBaseBean;
                            if (bean.getData() != null) {
                                Intent intent = new Intent(GymDetailsAc.this, GymPlayOrderAc.class);
                                // Passes the gym, the chosen activity and the order answer.
                                // putExtra with these objects compiles only because each is
                                // Serializable or Parcelable.
                                intent.putExtra("gym_details_data", fitnessBean);
                                intent.putExtra("gym_details_data_ac", item);
                                intent.putExtra("gym_details_data_servers", bean.getData());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Shares the gym's page with its cover as the picture.
     */
    private void shareGym() {
        showLoading("", false);
        // Loads the cover as a bitmap, and the dialog closes on both outcomes.
        Glide.with(mContext).asBitmap().load(fitnessBean.getFitnessIndexImg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dismissLoading();
                Bitmap bitmap = resource;
                // Only images larger than 100 on both sides are scaled, and they become exactly
                // 100x100; for example, 640x480 becomes 100x100, while 80x300 is passed unchanged.
                if (bitmap.getHeight() > 100 && bitmap.getWidth() > 100) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                }
                // The page path carries the gym number as its query and is passed with the name,
                // the address and the bitmap.
                DialogUtils.shareDailog(mContext, "gym_detail.html?fitnessNumber=" + fitnessBean.getFitnessNumber(),
                        fitnessBean.getFitnessName(), fitnessBean.getFitnessAddress(), bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dismissLoading();
                ToastUtils.showShort("获取分享图片失败");
            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * One page of the picture banner.
     */
    static class BannerImageHolder implements Holder<String> {
        /**
         * Set in createView and reused by UpdateUI, so each holder serves one banner page.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The placeholder shows while loading and again if the load fails.
            Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.mipmap.place_img).error(R.mipmap.place_img)).into(imageView);
        }
    }
}
