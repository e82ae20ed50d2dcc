/*
 * Lists the orders passed in the intent, lets the user pick one, and requests a red packet for
 * that order. initView hands the orders list itself to QRCodeAdapter, so the entries initData
 * copies from the intent are the rows shown. A tap on a row stores selectOrder, which the
 * red-packet button requires before getRedPacket builds the request. That request combines the
 * stored user credentials, fitnessNumber and the order's buyServiceNumber. The answer comes back
 * through the anonymous RequestSubscribe, and a RedPacketBean result shows the amount in a dialog.
 */
package com.ixrabex.gym.ui.ac;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.QRCodeOrderBean;
import com.ixrabex.gym.request.modle.RedPacketBean;
import com.ixrabex.gym.ui.adapter.qrcode.QRCodeAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's orders at a scanned gym. The user picks the order being used and draws a red packet
 * for it. Started by QRCodeFr with the orders in "qrcode_order_info" and the gym's number in
 * "qrcode_order_info_id".
 */
public class QRCodeAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.qrcode_ll)
    LinearLayout qrcodeLl;
    @BindView(R.id.qrcode_ry)
    RecyclerView qrcodeRy;

    /**
     * This instance is the adapter's data, so it is filled in place and never replaced.
     */
    private List<QRCodeOrderBean.OrdersBean> orders = new ArrayList<>();
    private QRCodeAdapter adapter;
    /**
     * Null until the user taps an order.
     */
    private QRCodeOrderBean.OrdersBean selectOrder;
    /**
     * Read from the "qrcode_order_info_id" extra and sent as fitnessNumber with every red-packet
     * request; it is null when the extra is absent.
     */
    private String fitnessNumber;

    @Override
    protected int setLayout() {
        return R.layout.ac_qrcode;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // Unchecked cast: the extra must be a serialised list of OrdersBean. A missing extra gives
        // null, which leaves orders empty.
        List<QRCodeOrderBean.OrdersBean> list = (List<QRCodeOrderBean.OrdersBean>) getIntent().getSerializableExtra("qrcode_order_info");
        if (list != null) {
            orders.addAll(list);
        }
        fitnessNumber = getIntent().getStringExtra("qrcode_order_info_id");
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("选择订单");
        qrcodeRy.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QRCodeAdapter(R.layout.item_qrcode, orders, mContext);
        // The tapped row becomes selectOrder, and its position and the select flag are passed on
        // to the adapter.
        adapter.setOnClickItem((data, postion) -> {
            selectOrder = data;
            adapter.setPostionList(postion);
            adapter.setSelect(true);
        });
        qrcodeRy.setAdapter(adapter);
    }

    @OnClick({R.id.layout_head_btn_back, R.id.qrcode_btn_get_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.qrcode_btn_get_red:
                // getRedPacket reads selectOrder.getBuyServiceNumber(), so it is reached only
                // after a row has been tapped.
                if (selectOrder == null) {
                    ToastUtils.showShort("请选择订单");
                } else {
                    getRedPacket();
                }
                break;
        }
    }

    /**
     * Draws a red packet for the selected order.
     */
    private void getRedPacket() {
        // Both onRequestErro and onRequestScceed dismiss this loading view, so it does not outlive
        // the request.
        showLoading("", false);
        Map<String, String> params = new HashMap<>();
        // The user and token numbers are read from SPUtils under "user_number" and "token_number"
        // at the moment of the request.
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("fitnessNumber", fitnessNumber);
        params.put("buyServiceNumber", selectOrder.getBuyServiceNumber());
        Log.e("领取红包传参---", "fitnessNumber=" + fitnessNumber + ", buyServiceNumber=" + selectOrder.getBuyServiceNumber());
        // The call passes through RxThreadUtlis.rxSchedulerHelper before subscribing, and its
        // outcome arrives in the callbacks below.
        RequestManager.getInstance().getApi.getRandomRedPacket(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return QRCodeAc.this;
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
                        // A successful result of any other type only dismisses the loading view
                        // and shows no dialog.
                        if (requestBaseBean instanceof RedPacketBean) {
                            RedPacketBean bean = (RedPacketBean) requestBaseBean;
                            // The screen closes once the user has seen the amount.
                            DialogUtils.showOrderPayErroDialog(mContext, "恭喜获得红包" + AppUtli.DistanceTwo(bean.getData()) + "元", "确定", () -> finish());
                        }
                    }
                });
    }

    /**
     * These BaseAc event hooks are left empty because this screen reacts to no events.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
