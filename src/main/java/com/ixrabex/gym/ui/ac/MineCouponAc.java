/*
 * A coupon screen that sets its header title and closes when the back button is pressed. initData
 * and both event callbacks do nothing.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

public class MineCouponAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;


    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("优惠券");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound after super.onCreate, because the lookups need the window's content
        // to exist.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_coupon;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * Wired to the header back button; finish ends this activity.
     */
    @OnClick(R.id.layout_head_btn_back)
    public void onViewClicked() {
        finish();
    }
}
