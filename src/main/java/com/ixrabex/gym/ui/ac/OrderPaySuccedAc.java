/*
 * Shows the result screen after an order payment. An int intent extra picks the success or failure
 * image, message, button text and title. The single button then closes the screen. The header's
 * back button is hidden, so that button is the way off this screen.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

public class OrderPaySuccedAc extends BaseAc {
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_btn)
    Button layoutNoDataBtn;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.layout_head_btn_back)
    LinearLayout layoutHeadBtnBack;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        layoutHeadBtnBack.setVisibility(View.GONE);
        // Any value other than 1 takes the failure branch, including a missing extra that falls
        // back to 0.
        int orderState = getIntent().getIntExtra("play_order_str", 0);
        layoutNoDataBtn.setVisibility(View.VISIBLE);
        if (orderState == 1) {
            // Boxing the drawable id sends it to Glide's resource-id overload, so Glide loads the
            // local mipmap.
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.pay_icon_succ)).into(layoutNoDataImg);
            layoutNoDataTv.setText("您的订单已成功支付");
            layoutNoDataBtn.setText("确认");
            layoutHeadTvTitle.setText("支付成功");
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.pay_icon_def)).into(layoutNoDataImg);
            layoutNoDataTv.setText("您的订单暂支付失败");
            layoutNoDataBtn.setText("重新支付");
            layoutHeadTvTitle.setText("支付失败");
        }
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
        // Views are bound only after super.onCreate returns, so code that touches the bound fields
        // must run after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_order_pay_succed;
    }

    @OnClick({R.id.layout_no_data_btn})
    public void onViewClicked() {
        // The order type comes from shared preferences, not from the intent. Only type 1 opens
        // IndexAc before this screen finishes; every other value just finishes, returning to the
        // screen below.
        int type = SPUtils.getInstance().getInt("play_order_type");
        if (type == 1) {
            Intent intent = new Intent(OrderPaySuccedAc.this, IndexAc.class);
            startActivity(intent);
        }
        finish();
    }
}
