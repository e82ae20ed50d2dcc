/*
 * Shows an "about us" page: a header title, the installed app version, and the introduction, phone
 * and contact person fetched from the server. initData starts one request. On success the first
 * entry of the returned data fills the text views; on failure they keep whatever the layout shows.
 * The back button closes the screen.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.AppMsgBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

/**
 * 关于我们
 */
public class MineAboutAc extends BaseAc {


    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.mine_about_tv_versions)
    TextView mineAboutTvVersions;
    @BindView(R.id.mine_about_tv_name)
    TextView mineAboutTvName;
    @BindView(R.id.mine_about_tv_phone)
    TextView mineAboutTvPhone;
    @BindView(R.id.mine_about_tv_tag_tesc)
    TextView mineAboutTvTagTesc;

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_about;
    }

    @Override
    protected void initData() {
        getAboutData();

    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("关于我们");
        // The version text comes from the installed package, not from the server response.
        mineAboutTvVersions.setText(AppUtils.getAppVersionName());
        // With a scrolling movement method, a long introduction scrolls inside its own TextView.
        mineAboutTvTagTesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_head_btn_back, R.id.mine_about_tv_phone})
    public void onViewClicked(View view) {
        // The switch acts only on the back button's id; a tap on the phone view reaches this
        // method but matches no case.
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
        }
    }

    /**
     * 获取关于我们的数据
     */
    private void getAboutData() {
        RequestManager.getInstance().getApi.getAppMsg()
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return MineAboutAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean baseBean) {
                        Log.e("数据", "关于我们---" + baseBean.toString());
                        // The response is treated as an AppMsgBean here.
                        AppMsgBean appMsgBean = (AppMsgBean) baseBean;
                        // These checks guard against a null body, null data or an empty list
                        // before index 0 is read.
                        if (appMsgBean != null && appMsgBean.getData() != null && !appMsgBean.getData().isEmpty()) {
                            // Only the first entry is shown, even if the server returns more than
                            // one.
                            mineAboutTvTagTesc.setText(appMsgBean.getData().get(0).getAppMsgIntroduce());
                            mineAboutTvPhone.setText("电话：" + appMsgBean.getData().get(0).getAppMsgPhone());
                            mineAboutTvName.setText("对接人：" + appMsgBean.getData().get(0).getAppMsgPeople());
                        }
                    }
                });

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
