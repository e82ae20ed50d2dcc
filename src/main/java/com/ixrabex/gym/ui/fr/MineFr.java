/*
 * Runs the profile tab: it shows the user's avatar, name, masked phone, balances and badge icons,
 * plus a menu of entries. iniView draws whatever profile is cached in SPUtils under "user_info"
 * straight away. getUserInfo then refetches the profile on lazyLoad, on every onResume and on
 * pull-to-refresh, writes it back to the same key and redraws. A listener on the app bar fades a
 * white toolbar in as the header collapses. A single click handler sends each menu entry either to
 * an activity, to a "not yet available" dialog, or to a dialog that reports and clears the app
 * cache.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.ac.MineAboutAc;
import com.ixrabex.gym.ui.ac.MineAttentionAc;
import com.ixrabex.gym.ui.ac.MineCallArtificialAc;
import com.ixrabex.gym.ui.ac.MineCollectAc;
import com.ixrabex.gym.ui.ac.MineDepositAc;
import com.ixrabex.gym.ui.ac.MineOrderAc;
import com.ixrabex.gym.ui.ac.MinePostAc;
import com.ixrabex.gym.ui.ac.MineRechargeAc;
import com.ixrabex.gym.ui.ac.MineVipAc;
import com.ixrabex.gym.ui.ac.UpdateMineInfoAc;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DataCleanManager;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFr extends BaseFr {

    @BindView(R.id.mine_img_head)
    ImageView mineImgHead;
    @BindView(R.id.mine_tv_user_name)
    TextView mineTvUserName;
    @BindView(R.id.mine_icon_zhima_img)
    ImageView mineIconZhimaImg;
    @BindView(R.id.mine_icon_vip_img)
    ImageView mineIconVipImg;
    @BindView(R.id.mine_tv_user_phone)
    TextView mineTvUserPhone;
    @BindView(R.id.mine_img_head_bg)
    ImageView mineImgHeadBg;
    @BindView(R.id.mine_head_tv_title)
    TextView mineHeadTvTitle;
    @BindView(R.id.mine_head_toobar_rl)
    LinearLayout mineHeadToobarRl;
    @BindView(R.id.mine_head_layout_view)
    View mineHeadLayoutView;
    @BindView(R.id.mine_head_appbar)
    AppBarLayout mineHeadAppbar;
    @BindView(R.id.mine_tv_balance)
    TextView mineTvBalance;
    @BindView(R.id.mine_tv_can_deposit)
    TextView mineTvCanDeposit;
    @BindView(R.id.mine_my_coupon)
    LinearLayout mineMyCoupon;
    @BindView(R.id.mine_my_deposit)
    LinearLayout mineMyDeposit;
    @BindView(R.id.mine_my_post)
    RelativeLayout mineMyPost;
    @BindView(R.id.mine_my_oder)
    RelativeLayout mineMyOder;
    @BindView(R.id.mine_share_finde)
    ImageView mineShareFinde;
    @BindView(R.id.mine_follow_fans)
    ImageView mineFollowFans;
    @BindView(R.id.mine_my_collect)
    RelativeLayout mineMyCollect;
    @BindView(R.id.mine_call_artificial)
    ImageView mineCallArtificial;
    @BindView(R.id.mine_clean_cache)
    ImageView mineCleanCache;
    @BindView(R.id.mine_refreshLayout)
    SmartRefreshLayout mineRefreshLayout;
    @BindView(R.id.mine_my_order)
    ImageView mineMyOrder;
    @BindView(R.id.mine_my_collection)
    ImageView mineMyCollection;
    @BindView(R.id.mine_slimming)
    ImageView mineSlimming;


    @Override
    protected String title() {
        return null;
    }

    /**
     * Scroll-derived state kept between app bar callbacks: scale is the collapsed fraction from 0
     * to 1, and alpha is that fraction scaled to 0–255.
     */
    private float alpha;//透明度
    private float scale;//缩放

    @Override
    protected void iniView() {
        // Refresh refetches the profile and closes the spinner after a fixed 1000 ms, whatever the
        // network outcome.
        mineRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshlayout -> {
            getUserInfo();
            refreshlayout.finishRefresh(1000);
        });
        mineHeadTvTitle.setText("我的");
        // The cached JSON is parsed and drawn before any network reply arrives; a null result
        // simply skips this first draw.
        UserInfoBean.DataBean dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (dataBean != null) {
            setUserInfo(dataBean);
        }
        // The offset listener is added each time the view is built, after the views are bound.
        initAppBar();


    }

    private void getUserInfo() {

        Map<String, String> map = new HashMap<>();
        // The same stored credentials are used by every request in this package's fragments shown
        // here.
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager
                .getInstance()
                .getApi
                .getUserInfo(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    // A failed fetch leaves whatever profile is already on screen.
                    @Override
                    protected void onRequestErro(RequestBaseBean errorBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        Log.e("数据", "个人资料---" + requestBaseBean.toString());
                        if (requestBaseBean instanceof UserInfoBean) {
                            UserInfoBean infoBean = ((UserInfoBean) requestBaseBean);
                            if (infoBean.getData() != null) {

                                // Saved under the key iniView reads, so the next view creation
                                // starts from this profile. It is written with fastjson and read
                                // back through RequestToBean.GsonToBean.
                                SPUtils.getInstance().put("user_info", JSON.toJSONString(infoBean.getData()));

                                setUserInfo(infoBean.getData());
                            }
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {

                        return false;
                    }

                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }
                });
    }


    //绘制我的界面数据
    private void setUserInfo(UserInfoBean.DataBean dataBean) {
        // mineImgHead is null after onDestroyView unbinds, so a reply that arrives after the view
        // is gone stops here.
        if (dataBean == null || mineImgHead == null) return;

        if (mineTvUserName != null)
            mineTvUserName.setText(dataBean.getNickName());

        if (dataBean.getPhoneNumber() != null && !dataBean.getPhoneNumber().equals("")) {
            AppUtli.hidePhoneNum(dataBean.getPhoneNumber().toString());
        }

        // The avatar is cropped to a circle, with head_img shown while it loads and if it fails.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img);
        Glide
                .with(mContext)
                .load(dataBean.getHeadImg())
                .apply(requestOptions)
                .into(mineImgHead);


        //余额
        mineTvBalance.setText("" + AppUtli.DistanceTwo(dataBean.getBalance()));

        //可提现金
        mineTvCanDeposit.setText("" + AppUtli.DistanceTwo(dataBean.getRedPacketMoney()));

        // A sesameAuth of 0 shows the "no" icon and any other value shows the other one; vipType
        // below follows the same rule.
        Glide
                .with(mContext)
                .load(dataBean.getSesameAuth() == 0 ? R.mipmap.my_icon_zhima_no : R.mipmap.other_icon_zhi)
                .into(mineIconZhimaImg);

        Glide
                .with(mContext)
                .load(dataBean.getVipType() == 0 ? R.mipmap.my_icon_vip_no : R.mipmap.other_icon_vip)
                .into(mineIconVipImg);
        // An empty or null phone number clears the text; otherwise the number masked by
        // hidePhoneNum is shown.
        if (dataBean.getPhoneNumber() != null && !dataBean.getPhoneNumber().equals(""))
            mineTvUserPhone.setText(AppUtli.hidePhoneNum(dataBean.getPhoneNumber()));
        else
            mineTvUserPhone.setText("");

    }

    @Override
    protected void lazyLoad() {

        // First fetch when the tab is lazily loaded; onResume also fetches, so the profile is
        // requested on each return to the foreground.
        getUserInfo();

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds after the base class inflates the layout; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initAppBar() {
        mineHeadAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses, so its absolute value is the distance scrolled.
            int currentScrollRange = Math.abs(verticalOffset);

            // Example: a range of 300 and an offset of -150 give a scale of 0.5 and an alpha of
            // 127.5, so the toolbar gets white at alpha 127 (about half opaque).
            if (currentScrollRange <= totalScrollRange) {
                scale = currentScrollRange / (float) totalScrollRange;
                alpha = (255 * scale);
                mineHeadToobarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置头部背景颜色的透明度
            }//这里做了渐变的范围处理
            // The title and the divider view are hidden only when the bar is fully expanded, that
            // is when alpha is exactly 0.
            if (alpha == 0) {
                mineHeadTvTitle.setVisibility(View.INVISIBLE);
                mineHeadLayoutView.setVisibility(View.INVISIBLE);

            } else {
                mineHeadTvTitle.setVisibility(View.VISIBLE);
                mineHeadLayoutView.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Every listed id has a case below. Coupon, share, shopping and game only show the
     * informational dialog with an empty callback; the cache entry opens its own dialog; each of
     * the rest starts an activity.
     */
    @OnClick({R.id.mine_call_artificial_ll, R.id.mine_clean_cache_rl, R.id.mine_share_finde_ll,
            R.id.mine_follow_fans_rl, R.id.mine_head_update_info, R.id.mine_my_recharge, R.id.mine_my_coupon,
            R.id.mine_my_deposit, R.id.mine_my_post, R.id.mine_my_oder, R.id.mine_my_vip, R.id.mine_my_collect,
            R.id.mine_ll_shopping, R.id.mine_ll_game,R.id.mine_about_me_rl})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mine_call_artificial_ll:
                //呼叫人工
                intent = new Intent(getActivity(), MineCallArtificialAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_recharge:
                //充值
                intent = new Intent(getActivity(), MineRechargeAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_coupon:
                //我的优惠券
                DialogUtils.showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
                });
                break;
            case R.id.mine_my_deposit:
                //我的提现
                intent = new Intent(getActivity(), MineDepositAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_post:
                //我的邮寄
                intent = new Intent(getActivity(), MinePostAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_oder:
                //我的订单
                intent = new Intent(getActivity(), MineOrderAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_vip:
                //我的VIP
                intent = new Intent(getActivity(), MineVipAc.class);
                startActivity(intent);
                break;
            case R.id.mine_share_finde_ll:
                //分享发现

                DialogUtils.showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
                });
                break;
            case R.id.mine_follow_fans_rl:
                //关注粉丝
                intent = new Intent(getActivity(), MineAttentionAc.class);
                startActivity(intent);
                break;
            case R.id.mine_head_update_info:
                //我的更新信息
                intent = new Intent(getActivity(), UpdateMineInfoAc.class);
                startActivity(intent);
                break;
            case R.id.mine_my_collect:
                //我的收藏
                intent = new Intent(getActivity(), MineCollectAc.class);
                startActivity(intent);
                break;
            case R.id.mine_clean_cache_rl:
                //清理缓存

                openCacheDailog();
                break;
            case R.id.mine_about_me_rl:
                //关于我们
                startActivity(new Intent(getActivity(), MineAboutAc.class));
                break;
            case R.id.mine_ll_shopping:
                DialogUtils.showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
                });
                break;
            case R.id.mine_ll_game:
                DialogUtils.showOrderPayErroDialog(mContext, "功能尚未开通，敬请期待 ", "确定", () -> {
                });
                break;
        }
    }
    /**
     * Measured when the cache dialog opens and reused in the toast, so the toast reports the size
     * from before clearing.
     */
    private String fileSize;

    //打开清理缓存
    private void openCacheDailog() {

        Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_mine_clean_cache, null);
        Button item_btn_cancel = root.findViewById(R.id.item_exchange_phone_btn_btn_cancel);
        Button item_btn_ok = root.findViewById(R.id.item_exchange_phone_btn_btn_ok);

        TextView text = root.findViewById(R.id.item_exchange_phone_tv_desc);

        // If measuring throws, the text keeps the layout's default and fileSize keeps its previous
        // value, which is null the first time.
        try {
            fileSize = DataCleanManager.getTotalCacheSize(mContext);
            text.setText("缓存：" + fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        item_btn_cancel.setOnClickListener(view -> mCameraDialog.dismiss());

        item_btn_ok.setOnClickListener(view -> {
            //清理缓存
            DataCleanManager.clearAllCache(mContext);
            mCameraDialog.dismiss();

            ToastUtils.showShort("已释放" + fileSize + "缓存");

        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // The dialog is centred and as wide as the screen.
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // content's natural height, which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;

        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    public void onResume() {
        // Refetches the profile on every resume, in addition to lazyLoad and pull-to-refresh.
        super.onResume();
        ///更新资料
        getUserInfo();
    }


}
