/*
 * Shows another user's profile, chosen by the other_info_number intent extra. It has a collapsing
 * header, a follow button and three tabbed pages of posts, published courses and fans. Both
 * initData and pull-to-refresh fire two requests. One fetches the profile and rebuilds the header
 * text, badges, avatar, pages and tabs; the other reads the follow state into the button label.
 * That label is the only record of the follow state: a click sends an unfollow or a follow request
 * depending on its text, and each success rewrites it.
 */
package com.ixrabex.gym.ui.ac;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.AttentinBean;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.UserOtherInfoBean;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;
import com.ixrabex.gym.ui.fr.OtherAttentionOtherFr;
import com.ixrabex.gym.ui.fr.OtherPostFr;
import com.ixrabex.gym.ui.fr.OtherPostVideoFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看其他人的详情
 */
public class OtherUserInfoAc extends BaseAc {
    @BindView(R.id.gym_details_back_img)
    ImageView gymDetailsBackImg;
    @BindView(R.id.gym_details_back_img_ll)
    LinearLayout gymDetailsBackImgLl;
    @BindView(R.id.gym_details_back_sha)
    ImageView gymDetailsBackSha;
    @BindView(R.id.gym_details_back_sha_ll)
    LinearLayout gymDetailsBackShaLl;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.gym_details_toobar_rl)
    LinearLayout gymDetailsToobarRl;
    @BindView(R.id.gym_details_layout_view)
    View gymDetailsLayoutView;
    @BindView(R.id.mine_img_head_bg)
    ImageView mineImgHeadBg;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.other_user_info_tv_phone)
    TextView otherUserInfoTvPhone;
    @BindView(R.id.other_user_info_tv_desc)
    TextView otherUserInfoTvDesc;
    @BindView(R.id.other_user_info_tv_time)
    TextView otherUserInfoTvTime;
    @BindView(R.id.mine_img_head)
    ImageView mineImgHead;
    @BindView(R.id.mine_head_appbar)
    AppBarLayout mineHeadAppbar;
    @BindView(R.id.other_user_info_btn_guanzhu)
    Button otherUserInfoBtnGuanzhu;
    @BindView(R.id.other_user_info_img_zhima)
    ImageView otherUserInfoImgZhima;
    @BindView(R.id.other_user_info_img_vip)
    ImageView otherUserInfoImgVip;
    @BindView(R.id.other_info_refreshLayout)
    SmartRefreshLayout otherInfoRefreshLayout;
    @BindView(R.id.item_tab_segment)
    QMUITabSegment itemTabSegment;
    @BindView(R.id.item_viewpager)
    IxraBexViewPager itemViewpager;
    /**
     * Created once in initView around the fragments list; setUserInfo refills that same list and
     * hands it back through setList.
     */
    private FrAdapter adapter;
    List<BaseFr> fragments = new ArrayList<>();
    /**
     * Holds the latest profile reply, overwritten on each successful fetch.
     */
    private UserOtherInfoBean otherInfoBean;
    /**
     * alpha runs from 0 with the header fully expanded to 255 when fully collapsed. As a field it
     * keeps its last value when an offset falls outside the scroll range.
     */
    private float scale, alpha;

    @Override
    protected void initData() {
        getOtherUserInfo();
        getAttention();
    }

    @Override
    protected void initView() {
        otherInfoRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) (RefreshLayout refreshLayout) -> {
            // Pull-to-refresh reruns the same two requests as initData.
            getOtherUserInfo();
            getAttention();
            // The indicator closes after a fixed 1000 ms delay, not when the requests finish, so
            // data may still be loading when it disappears.
            refreshLayout.finishRefresh(1000);
        });
        // Until the profile arrives the avatar shows the default head image, circle-cropped like
        // the real one set in setUserInfo.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img);
        Glide.with(mContext)
                .load(Integer.valueOf(R.mipmap.head_img))
                .apply(options)
                .into(mineImgHead);
        // INVISIBLE rather than GONE keeps the share slot's space in the toolbar.
        gymDetailsBackSha.setVisibility(View.INVISIBLE);
        layoutHeadTvTitle.setText("个人资料");
        mineHeadAppbar.addOnOffsetChangedListener((appBarLayout, i) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            if (Math.abs(i) <= totalScrollRange) {
                // The offset is 0 when expanded and grows negative as the bar collapses, so its
                // absolute value over the range gives a fraction from 0 to 1. For example, a range
                // of 400 and an offset of -100 give scale 0.25 and alpha 63.75, painted as white
                // at alpha 63.
                scale = (float) Math.abs(i) / (float) totalScrollRange;
                alpha = scale * 255;
                gymDetailsToobarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            }
            // Only a fully expanded header shows gym_icon_de_back and hides the title and divider.
            // Any collapse at all switches to city_back and shows the black title and the divider.
            if (alpha == 0) {
                gymDetailsBackImg.setImageResource(R.mipmap.gym_icon_de_back);
                layoutHeadTvTitle.setVisibility(View.INVISIBLE);
                gymDetailsLayoutView.setVisibility(View.INVISIBLE);
            } else {
                gymDetailsBackImg.setImageResource(R.mipmap.city_back);
                layoutHeadTvTitle.setTextColor(getResources().getColor(R.color.colorBlack_01));
                layoutHeadTvTitle.setVisibility(View.VISIBLE);
                layoutHeadTvTitle.setText("个人资料");
                gymDetailsLayoutView.setVisibility(View.VISIBLE);
            }
        });
        // The adapter and tab segment start with an empty list; pages and tabs appear only once
        // setUserInfo fills them.
        adapter = new FrAdapter(getSupportFragmentManager(), fragments);
        itemViewpager.setAdapter(adapter);

        itemTabSegment.setIndicatorWidthAdjustContent(false);
        // 16 dp, converted to pixels for this screen, is the gap between tabs.
        int itemSpace = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 16);
        itemTabSegment.setHasIndicator(false);
        itemTabSegment.setMode(0);
        itemTabSegment.setDefaultSelectedColor(mContext.getResources().getColor(R.color.colorGreen_1));
        itemTabSegment.setItemSpaceInScrollMode(itemSpace);
        // Passing false stops the segment from taking titles from the adapter, which is why
        // setUserInfo adds each tab by hand.
        itemTabSegment.setupWithViewPager(itemViewpager, false);
        itemTabSegment.setPadding(0, 0, 0, 0);
    }


    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_other_user_info;
    }

    @OnClick({R.id.gym_details_back_img_ll, R.id.other_user_info_btn_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gym_details_back_img_ll:
                finish();
                break;
            // The follow button goes through setUserAttention, which decides the action from the
            // button's current label.
            case R.id.other_user_info_btn_guanzhu:
                setUserAttention();
                break;
        }
    }


    /**
     * Requests the profile of the user named by the other_info_number extra, sending the signed-in
     * user's number and token from shared preferences. A reply that is a UserOtherInfoBean with
     * non-null data goes to setUserInfo. Errors do nothing, so the header keeps whatever it showed
     * before.
     */
    private void getOtherUserInfo() {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        pMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        pMap.put("otherUserNumber", getIntent().getStringExtra("other_info_number"));
        // 日志中不输出令牌
        Map<String, String> logMap = new HashMap<>(pMap);
        logMap.remove("tokenNumber");
        Log.e("查看他人信息--传参", logMap.toString());
        RequestManager.getInstance().getApi.getOtherUserInfo(pMap)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return OtherUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {

                        // A reply of any other bean type is ignored.
                        if (requestBaseBean instanceof UserOtherInfoBean) {
                            otherInfoBean = (UserOtherInfoBean) requestBaseBean;
                            Log.e("数据--", otherInfoBean.toString());
                            if (otherInfoBean != null && otherInfoBean.getData() != null) {
                                setUserInfo(otherInfoBean);
                            }
                        }

                    }
                });

    }

    /**
     * Fills the header from the profile, then rebuilds the three pages and their tabs. The other
     * user's number and the whole reply, serialized to JSON, are saved in shared preferences
     * before any page is created.
     */
    private void setUserInfo(UserOtherInfoBean userOtherInfoBean) {
        SPUtils.getInstance().put("other_user_number", userOtherInfoBean.getData().getUserNumber());
        SPUtils.getInstance().put("other_info", RequestToBean.GsonToString(userOtherInfoBean));
        // The phone number and birthday are shown only after passing through AppUtli.hidePhoneNum
        // and AppUtli.getTimeStr.
        otherUserInfoTvPhone.setText("手机号：" + AppUtli.hidePhoneNum(userOtherInfoBean.getData().getPhoneNumber()));
        otherUserInfoTvDesc.setText(userOtherInfoBean.getData().getIntroduction());
        otherUserInfoTvTime.setText("生日：" + AppUtli.getTimeStr(userOtherInfoBean.getData().getBirthday()));
        mineTvName.setText(userOtherInfoBean.getData().getNickName());
        // A sesameAuth or vipType of 0 shows the _no badge; any other value shows the other_icon
        // badge.
        Glide.with(mContext)
                .load(Integer.valueOf(userOtherInfoBean.getData().getSesameAuth() == 0 ? R.mipmap.my_icon_zhima_no : R.mipmap.other_icon_zhi))
                .into(otherUserInfoImgZhima);
        Glide.with(mContext)
                .load(Integer.valueOf(userOtherInfoBean.getData().getVipType() == 0 ? R.mipmap.my_icon_vip_no : R.mipmap.other_icon_vip))
                .into(otherUserInfoImgVip);
        // 设置头像
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img);
        // The avatar URL gets the same circle crop, with head_img shown while loading and on
        // failure.
        Glide.with(mContext)
                .load(userOtherInfoBean.getData().getHeadImg())
                .apply(options)
                .into(mineImgHead);
        // The order here must match the titles below, because page i pairs with tab i.
        // A refresh replaces the pages and tabs rather than adding a second set.
        fragments.clear();
        itemTabSegment.reset();
        fragments.add(OtherPostFr.newInstance(userOtherInfoBean));
        // The post page gets the whole reply, the course page only the user number from the
        // intent, and the fans page nothing.
        fragments.add(OtherPostVideoFr.newInstance(getIntent().getStringExtra("other_info_number")));
        fragments.add(new OtherAttentionOtherFr());
        // Tab counts come from the reply's top level, not from getData(); for example, a forum
        // count of 5 gives the first tab 发帖(5).
        itemTabSegment.addTab(new QMUITabSegment.Tab("发帖(" + userOtherInfoBean.getForumCount() + ")"));
        itemTabSegment.addTab(new QMUITabSegment.Tab("发布课程(" + userOtherInfoBean.getVideoCount() + ")"));
        itemTabSegment.addTab(new QMUITabSegment.Tab("粉丝(" + userOtherInfoBean.getUserFansCount() + ")"));
        // The segment is redrawn with the new tabs, and the refilled list goes to the adapter
        // last.
        itemTabSegment.notifyDataChanged();
        adapter.setList(fragments);
    }


    /**
     * Exactly 已关注 counts as followed and leads to unFollow. Any other text leads to queryIsFollow,
     * including the layout's label before getAttention replies.
     */
    private void setUserAttention() {
        if (otherUserInfoBtnGuanzhu.getText().toString().equals("已关注")) {
            unFollow();
        } else {
            queryIsFollow();
        }
    }

    /**
     * Reads whether the signed-in user (launchUser) follows this profile's user (acceptUser). A
     * data value of 1 labels the button 已关注 and any other value 关注; an error leaves the label
     * unchanged.
     */
    private void getAttention() {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        pMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        pMap.put("launchUser", SPUtils.getInstance().getString("user_number"));
        pMap.put("acceptUser", getIntent().getStringExtra("other_info_number"));
        RequestManager.getInstance().getApi.getAttention(pMap)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return OtherUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof AttentinBean) {
                            AttentinBean attentionBean = (AttentinBean) requestBaseBean;
                            if (attentionBean != null) {
                                otherUserInfoBtnGuanzhu.setText(attentionBean.getData() == 1 ? "已关注" : "关注");
                            }
                        }
                    }
                });
    }


    /**
     * Sends the same four fields as getAttention. On a ConcernBean reply it toasts the server
     * message and labels the button 关注. An error leaves the label unchanged, so the next click
     * calls unFollow again.
     */
    private void unFollow() {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        pMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        pMap.put("launchUser", SPUtils.getInstance().getString("user_number"));
        pMap.put("acceptUser", getIntent().getStringExtra("other_info_number"));
        Map<String, String> logMap = new HashMap<>(pMap);
        logMap.remove("tokenNumber");
        Log.e("取消关注---", logMap.toString());
        RequestManager.getInstance().getApi.unFollow(pMap)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return OtherUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof ConcernBean) {
                            ToastUtils.showShort(requestBaseBean.getMsg());
                            otherUserInfoBtnGuanzhu.setText("关注");
                        }
                    }
                });
    }


    /**
     * The branch taken when the label is not 已关注. It sends the same four fields, and on a
     * ConcernBean reply it toasts the server message and labels the button 已关注, so the next click
     * calls unFollow.
     */
    private void queryIsFollow() {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        pMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        pMap.put("launchUser", SPUtils.getInstance().getString("user_number"));
        pMap.put("acceptUser", getIntent().getStringExtra("other_info_number"));
        Map<String, String> logMap = new HashMap<>(pMap);
        logMap.remove("tokenNumber");
        Log.e("课程-----关注----", logMap.toString());
        RequestManager.getInstance().getApi.queryIsFollow2(pMap)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return OtherUserInfoAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if (requestBaseBean instanceof ConcernBean) {
                            ToastUtils.showShort(requestBaseBean.getMsg());
                            otherUserInfoBtnGuanzhu.setText("已关注");
                        }
                    }
                });
    }
}
