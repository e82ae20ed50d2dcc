/*
 * Shows the course tab: an advert banner on top and a pager with one page per course type, both
 * filled from two server requests on each pull to refresh. lazyLoad starts a refresh through the
 * refresh layout, which lands in onRefresh. onRefresh stores the layout and sends the banner and
 * course-type requests; their answers arrive later, in either order. The banner answer refills
 * list and listImg, which must stay the same length because one banner position indexes both. The
 * type answer rebuilds the tabs and pages and ends the refresh spinner, using the adapter that
 * iniView creates.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ActivitiesBean;
import com.ixrabex.gym.request.modle.CourseAdvertData;
import com.ixrabex.gym.request.modle.CourseTypeBean;
import com.ixrabex.gym.request.modle.FragmentInfo;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.MessageAc;
import com.ixrabex.gym.ui.ac.SearchAc;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFr extends BaseFr implements OnRefreshLoadMoreListener {

    private static final String TAG = "CourseFr";
    @BindView(R.id.course_banner_bgbanner)
    Banner courseItemBannerBgbanner;
    @BindView(R.id.course_item_classify_tablayout)
    QMUITabSegment courseItemClassifyTablayout;
    @BindView(R.id.course_item_classify_viewpager)
    IxraBexViewPager courseItemClassifyViewpager;
    @BindView(R.id.course_refreshLayout)
    SmartRefreshLayout courseRefreshLayout;
    @BindView(R.id.ac_scrollview_head_img_logo)
    ImageView acScrollviewHeadImgLogo;
    /**
     * Set in onCreateView and used in onDestroyView to drop the bound views.
     */
    Unbinder unbinder;

    private List<FragmentInfo> courseFrs = new ArrayList<>();
    /**
     * Advert entries shown in the banner. Entry i belongs with image i in listImg, and the click
     * handler reads the advert at the tapped position.
     */
    List<ActivitiesBean> list = new ArrayList<>();
    List<String> listImg = new ArrayList<>();
    private int pager = 1;
    /**
     * Pages for the pager, one per course type, in tab order. This list goes to the adapter in
     * iniView and is refilled by setViewPager.
     */
    List<BaseFr> fragments = new ArrayList<>();
    private FrAdapter adapter;
    private int page;
    /**
     * Set by onRefresh so the type request can end the spinner on success or on error. It is null
     * until the first refresh.
     */
    private RefreshLayout mRefres;//下拉刷新 自定义消失

    @Override
    protected int getLayout() {
        return R.layout.fr_course;
    }

    /**
     * 广告轮播
     */
    private void getBannerData() {
        Map map = new HashMap<>();
        map.put("advertAddress", "2");
        // The city id is saved as an int but sent as text.
        map.put("advertCity", "" + SPUtils.getInstance().getInt("city_id"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number" ));
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        Log.e("课程--banner----", AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi
                .getAdvertList(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    // A failure leaves the banner as it was. This request does not end the
                    // refresh; the type request does that.
                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // An empty or missing advert list clears both lists, and initBanner then
                        // adds a single blank page. Otherwise both lists are rebuilt together so
                        // index i in list and listImg refers to the same advert. Example: three
                        // adverts give list and listImg three entries each, and tapping the second
                        // page reads list.get(1).
                        if (bean instanceof CourseAdvertData) {
                            CourseAdvertData advertData = (CourseAdvertData) bean;
                            if (advertData == null || advertData.getData() == null || advertData.getData().size() == 0) {
                                list.clear();
                                listImg.clear();
                            } else {
                                list.clear();
                                list.addAll(advertData.getData());
                                listImg.clear();
                                for (int i = 0; i < advertData.getData().size(); i++) {
                                    listImg.add(advertData.getData().get(i).getAdvertImg());

                                }

                            }
                            initBanner();
                        }

                    }
                });
    }

    /**
     * banner
     */
    private void initBanner() {
        // With no adverts, one blank advert and one blank image path are added. This keeps the two
        // lists the same length and gives the banner a page to show. iniView relies on this,
        // because it calls initBanner before any data arrives.
        if (list.size() == 0) {

                list.add(new ActivitiesBean());
            listImg.add("");
        }
        courseItemBannerBgbanner.setBannerStyle(1);
        courseItemBannerBgbanner.setImageLoader(new GlideImageLoader());
        courseItemBannerBgbanner.setImages(listImg);
        courseItemBannerBgbanner.setBannerAnimation(Transformer.DepthPage);
        courseItemBannerBgbanner.isAutoPlay(true);
        // Auto play moves to the next page every 3000 ms, which is 3 seconds.
        courseItemBannerBgbanner.setDelayTime(3000);
        courseItemBannerBgbanner.setIndicatorGravity(BannerConfig.CENTER);
        courseItemBannerBgbanner.setOnBannerListener(
                position -> {
                    // An advert that has a URL type opens a screen chosen by that type. The value
                    // "2" opens the gym detail page with the advert URL as the gym id. Any other
                    // value opens the activities page with the URL. An advert without a type shows
                    // a toast instead.
                    if (list != null && list.size() != 0 && list.get(position) != null) {
                        if (list.get(position).getAdvertUrlType() != null) {
                            Intent intent;
                            if (Integer.parseInt(list.get(position).getAdvertUrlType()) == 2) {
                                intent = new Intent(getActivity(), GymDetailsAc.class);
                                intent.putExtra("gym_details_id", list.get(position).getAdvertUrl());
                            } else {
                                intent = new Intent(getActivity(), GymActivitiesAc.class);
                                intent.putExtra("gym_details_url", list.get(position).getAdvertUrl());
                                intent.putExtra("gym_details_id_1", "1");
                            }

                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("找不到跳转类型请联系后台人员");
                        }
                    }

                });
        // Runs on every banner answer as well as from iniView, so the banner is rebuilt with the
        // current lists each time.
        courseItemBannerBgbanner.start();

    }

    /**
     * 课程类型
     */
    private void getCourseIndexDataType() {
        /*
            courseType==0 时是推荐
            courseType！=0时是普通类型
            */
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance()
                .getApi
                .getCourseTypeList(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {
                        // The spinner is ended on failure too, so a failed request does not leave
                        // the page stuck refreshing.
                        if (mRefres != null) {
                            mRefres.finishRefresh();//刷新结束
                        }
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (mRefres != null) {
                            mRefres.finishRefresh();//刷新结束
                        }
                        if (bean instanceof CourseTypeBean) {
                            CourseTypeBean courseTypeBean = (CourseTypeBean) bean;
                            // Only a non-empty answer rebuilds the pages; an empty one keeps the
                            // current tabs. A recommended entry with course type 0 and the title
                            // 推荐 goes first. So a server list of three types gives four tabs, with
                            // the recommended page at index 0.
                            if (courseTypeBean != null && courseTypeBean.getData() != null && courseTypeBean.getData().size() != 0) {
                                List<CourseTypeBean.DataBean> slist = new ArrayList<>();
                                slist.add(new CourseTypeBean.DataBean(0, "推荐"));
                                slist.addAll(courseTypeBean.getData());
                                // When the saved course_refresh flag holds 1010101010,
                                // course_refresh_two is set to 1 and a sticky event carrying the
                                // same number is sent. Both happen before the pages are rebuilt
                                // below.
                                if (SPUtils.getInstance().getInt("course_refresh",0)==1010101010){
                                    SPUtils.getInstance().put("course_refresh_two",1);
                                    EventBusUtlis.sendStickyEvent(new Event<>(1010101010));
                                }
                                 setViewPager(slist);
                            }
                        }
                    }
                });
    }

    /**
     * viewpager
     *
     * @param slist
     */
    private void setViewPager(List<CourseTypeBean.DataBean> slist) {
        //添加viewpager
        if (fragments != null) {
            // The list given to the adapter in iniView is emptied and refilled in place, then
            // passed to the adapter again through setList.
            fragments.clear();
            courseItemClassifyTablayout.reset(); // each answer brings every type: the old tabs go
            // Each type adds one page and one tab in the same order, so tab i selects page i.
            for (int i = 0; i < slist.size(); i++) {
                fragments.add(CourseClassifyDetailsFr.newInstance(slist.get(i)));
                QMUITabSegment.Tab tab = new QMUITabSegment.Tab(
                        slist.get(i).getCourseTypeName()
                );
                courseItemClassifyTablayout.addTab(tab);

            }
            // Redraws the strip with the tabs just added.
            courseItemClassifyTablayout.notifyDataChanged();

            adapter.setList(fragments);
        }
    }

    @Override
    protected void iniView() {
        // The adapter starts with the empty fragments list. Pages appear when setViewPager refills
        // it after the type request.
        adapter = new FrAdapter(getChildFragmentManager(), fragments);
        courseItemClassifyViewpager.setAdapter(adapter);
        // 调整indicator的宽度，使它和文字一样宽
        courseItemClassifyTablayout.setIndicatorWidthAdjustContent(true);
        // The gap between tabs in scroll mode is 16 dp converted to pixels. The strip also gets 20
        // dp of padding on the left and right.
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        courseItemClassifyTablayout.setHasIndicator(true);
        courseItemClassifyTablayout.setMode(QMUITabSegment.MODE_SCROLLABLE);
        courseItemClassifyTablayout.setDefaultSelectedColor(mContext.getResources().getColor(R.color.colorGreen_1));
        courseItemClassifyTablayout.setItemSpaceInScrollMode(space);
        // false stops the tab strip from building tabs from the adapter's titles, because
        // setViewPager adds the tabs itself.
        courseItemClassifyTablayout.setupWithViewPager(courseItemClassifyViewpager, false);
        courseItemClassifyTablayout.setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
        com.bumptech.glide.Glide.with(mContext).load(R.mipmap.course_icon_logo).into(acScrollviewHeadImgLogo);
        courseRefreshLayout.autoLoadMore();
        courseRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        // Both listeners are this fragment, so a pull down runs onRefresh.
        courseRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        courseRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);

        // Shows one blank banner page until the first advert answer arrives, because list is still
        // empty here.
        initBanner();

    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.head_search_ll, R.id.ac_scrollview_head_img_message})
    public void onClick(View view) {
        // Unknown view IDs return early, so startActivity is only reached with one of the two
        // intents built here.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.head_search_ll:
                intent = new Intent(getActivity(), SearchAc.class);
                break;
            case R.id.ac_scrollview_head_img_message:
                intent = new Intent(getActivity(), MessageAc.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the view that the base class has just
        // built.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh reaches onRefresh through the listener set in iniView. The null check skips
        // it while the views are not bound, such as after onDestroyView.
        if (courseRefreshLayout!=null){ courseRefreshLayout.autoRefresh();}//触发下拉刷新

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call would throw, because the binding keeps no
        // target after the first.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept so the type request can end this refresh when its answer comes. Both requests are
        // sent at once and only the type request ends the spinner.
        mRefres = refreshLayout;
        page = 1;
        getBannerData();
        getCourseIndexDataType();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more is switched off in iniView. If it fires anyway, it just ends after 1000 ms
        // with nothing loaded.
        refreshLayout.finishLoadMore(1000);
    }

    /*加载图片*/
    private class GlideImageLoader implements ImageLoaderInterface {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // Each banner image shows place_img while loading and on failure. It is centre-cropped
            // and then passed through GlideRoundTransform with the value 10.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.place_img)
                    .placeholder(R.mipmap.place_img)
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext, 10));
            com.bumptech.glide.Glide.with(mContext).load(path).apply(requestOptions).into((ImageView) imageView);
        }

        @Override
        public View createImageView(Context context) {
            // Each page's view is a plain ImageView that crops to fill, matching the centre crop
            // applied when the image loads.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }

}
