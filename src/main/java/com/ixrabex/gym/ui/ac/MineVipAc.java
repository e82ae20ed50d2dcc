/*
 * Runs the screen for buying a membership card: it loads the card list into a two-column grid,
 * tracks the chosen card and a payment mode, and after a confirm dialog sends an order by one of
 * three payment paths. The chosen card's price is written into acMineVipTvMoney, and that label
 * text is what every payment path reads back as the order amount. Mode 1 passes the server reply
 * to ZFBUtlis and gets the result back through mHandler. Mode 2 sends a PayReq through the WeChat
 * SDK. Mode 3, or a zero amount, pays from the cached balance.
 */
package com.ixrabex.gym.ui.ac;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.PayOrderBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.request.modle.VipBean;
import com.ixrabex.gym.ui.adapter.mine.MineVipAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.zfb.PayResult;
import com.ixrabex.gym.utlis.zfb.ZFBUtlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseAc for mContext, showLoading/dismissLoading, the setLayout/initView/initData hooks
 * and EventBus delivery to receiveEvent and receiveStickyEvent.
 */
public class MineVipAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.mine_vip_mode_ry)
    RecyclerView mineVipModeRy;
    @BindView(R.id.mine_vip_tv_pay_mode_zhifubao_img)
    ImageView imgZhiFuBao;
    @BindView(R.id.mine_vip_tv_pay_mode_wechat_img)
    ImageView imgWeChat;
    @BindView(R.id.mine_vip_tv_pay_mode_yue_img)
    ImageView imgYue;
    @BindView(R.id.ac_mine_vip_tv_money)
    TextView acMineVipTvMoney;
    @BindView(R.id.ac_mine_btn_get_vip)
    Button acMineBtnGetVip;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;


    /**
     * Created in initView; the card-list reply calls adapter.setData, so initView must have run
     * before that reply arrives.
     */
    private MineVipAdapter adapter;
    /**
     * Starts on the balance path, and the value is sent unchanged as payMethod in every order
     * request.
     */
    private int payMode = 3;//支付方式 1 支付宝 2 微信 3余额

    /**
     * The same instance is handed to the adapter's constructor and later refilled in place, so the
     * grid and this field always hold the same list object.
     */
    private List<VipBean.DataBean> list = new ArrayList<>();
    private String TAG = "MineVipAc";
    /**
     * The card to buy; null means nothing is selected and userRecharge refuses to open the pay
     * dialog. The list load sets it to the first card, and a grid tap replaces it.
     */
    private VipBean.DataBean leaguerCardBean = null;

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_vip;
    }

    @Override
    protected void onCreate(Bundle inStance) {
        super.onCreate(inStance);
        // Fills the @BindView fields and wires the @OnClick handler through MineVipAc_ViewBinding;
        // those fields are null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getVipData();
    }

    private void getVipData() {
        // A failed request is ignored, so the grid keeps whatever it showed before.
        RequestManager.getInstance().getApi.getChargeGiveList()
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe(){

                    @Override
                    protected void onRequestErro(RequestBaseBean erro) {

                    }

                    @Override
                    protected BaseAc onActicty() {
                        return MineVipAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        if (bean instanceof VipBean) {
                            VipBean vipBean = (VipBean) bean;
                            Log.e(TAG, "数据---会员卡列表---"+vipBean.toString());
                            if (vipBean != null) {
                                // Preselects the first card so Buy works without a tap; an empty
                                // list gives null and leaves the price label as it was.
                                leaguerCardBean = vipBean.getData().isEmpty() ? null : vipBean.getData().get(0);
                                if (leaguerCardBean != null) {
                                    // This formatted text is later parsed back with
                                    // Double.parseDouble as the order amount, so the formatter's
                                    // output must stay numeric.
                                    acMineVipTvMoney.setText("" + AppUtli.DistanceTwo(leaguerCardBean.getLeaguerCardMoney()));
                                }
                                // Cleared before refilling so a repeated load does not duplicate
                                // cards; null entries are skipped, but the preselection above
                                // still uses raw index 0.
                                list.clear();
                                for (int i = 0; i < vipBean.getData().size(); i++) {
                                    if (vipBean.getData().get(i) != null) {
                                        list.add(vipBean.getData().get(i));
                                    }
                                }
                                adapter.setData(list);

                            }
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    @Override
    protected void initView() {
        // Turns the header's right-hand button into a small grey link to the purchase history
        // screen.
        layoutHeadUpdateNameAlter.setText("购买记录");
        layoutHeadUpdateNameAlter.setVisibility(View.VISIBLE);
        layoutHeadUpdateNameAlter.setTextColor(Color.parseColor("#999999"));
        layoutHeadUpdateNameAlter.setTextSize(12);

        acMineBtnGetVip.setText("立即购买");
        layoutHeadTvTitle.setText("购买会员卡");
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        adapter = new MineVipAdapter(R.layout.item_mine_vip, list);
        // A tap highlights cell i, makes that card the selection and shows its price, which the
        // next purchase will charge.
        adapter.setOnClickItem((subscribRecordBean, i) -> {
            adapter.setChangeColor(i);
            leaguerCardBean = subscribRecordBean;
            if (leaguerCardBean != null) {
                acMineVipTvMoney.setText("" + AppUtli.DistanceTwo(leaguerCardBean.getLeaguerCardMoney()));
            }
        });
        mineVipModeRy.setLayoutManager(manager);
        mineVipModeRy.setAdapter(adapter);

        // Draws the initial selection mark for the default mode 3 before any tap.
        setIconImg();
    }

    @OnClick({R.id.layout_head_btn_back, R.id.ac_mine_btn_get_vip,
            R.id.layout_head_update_name_alter,
            R.id.mine_vip_tv_pay_mode_wechat, R.id.mine_vip_tv_pay_mode_zhifubao, R.id.mine_vip_tv_pay_mode_yue})
    public void onClick(View v) {
        // The three payment rows only change payMode and redraw the marks; nothing is sent until
        // the buy button is pressed.
        switch (v.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.ac_mine_btn_get_vip:         //立即购买
                userRecharge();
                break;
            case R.id.layout_head_update_name_alter:
                Intent intent = new Intent(this, MineRechargeHistoryAc.class);
                intent.putExtra("history_type", 2);
                startActivity(intent);
                break;
            case R.id.mine_vip_tv_pay_mode_wechat:
                payMode = 2;
                setIconImg();
                break;
            case R.id.mine_vip_tv_pay_mode_zhifubao:
                payMode = 1;
                setIconImg();
                break;
            case R.id.mine_vip_tv_pay_mode_yue:
                payMode = 3;
                setIconImg();
                break;
        }
    }

    /**
     * Gives the selected image to exactly one of the three icons and the default image to the
     * other two; a payMode outside 1 to 3 leaves all icons unchanged.
     */
    private void setIconImg() {
        if (payMode == 1) {
            Glide.with(mContext).load(R.mipmap.pay_icon_se).into(imgZhiFuBao);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgWeChat);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgYue);
        } else if (payMode == 2) {
            Glide.with(mContext).load(R.mipmap.pay_icon_se).into(imgWeChat);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgZhiFuBao);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgYue);
        } else if (payMode == 3) {
            Glide.with(mContext).load(R.mipmap.pay_icon_se).into(imgYue);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgZhiFuBao);
            Glide.with(mContext).load(R.mipmap.pay_icon_d).into(imgWeChat);
        }
    }

    /**
     * Checks only that a card is selected; the amount is checked later, inside the dialog.
     */
    private void userRecharge() {
        if (leaguerCardBean == null) {
            ToastUtils.showShort("请选择会员卡");
            return;
        }
        openPayDialog();
    }

    private void openPayDialog() {
        DialogUtils.showConfirmAndCancel(mContext,
                "请确定订单信息",
                "确定支付",
                new DialogUtils.OnDialogItem() {
                    @Override
                    public void onDialogItemOk() {
                        // For example, a label of 0.00 parses to 0 and goes to payBalance whatever
                        // payMode is, while 99.00 with mode 2 goes to payWechat.
                        double money = Double.parseDouble(acMineVipTvMoney.getText().toString());
                        if (money != 0) {
                            if (payMode == 1) {
                                payZhiFu();
                                return;
                            } else if (payMode == 2) {
                                payWechat();
                                return;
                            }
                        }
                        // 余额支付，或金额为 0 时
                        payBalance();
                    }

                    @Override
                    public void onDialogItemCancel() {

                    }
                });
    }

    /**
     * Shared failure notice with an empty button callback; it is opened by a failed balance order,
     * a failed result from the mode-1 path and sticky event -101.
     */
    private void openPayErroDialog() {
        DialogUtils.showOrderPayErroDialog(mContext,
                "购买失败请重新购买",
                "确定",
                () -> {

                });
    }

    /**
     * 余额支付
     */
    private void payBalance() {
        // Reads the cached user JSON from SPUtils; if there is none, it returns without any
        // message to the user.
        UserInfoBean.DataBean userInfo = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (userInfo == null) {
            return;
        }

        String money = acMineVipTvMoney.getText().toString();
        // Compares against the cached balance, not a fresh one: with a balance of 50 and a price
        // of 99.00 it shows a toast and sends no request.
        if (userInfo.getBalance() < Double.parseDouble(money)) {
            ToastUtils.showShort("余额不足");
            return;
        }
        // Dismissed in onRequestErro or when a PayOrderBean reply arrives.
        showLoading("支付中", true);
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("payMethod", payMode + "");               //支付方式 1 支付宝 2 微信 3余额  购买会员卡
        params.put("orderType", "2");               //订单类型 2 会员卡
        params.put("money", money);               //订单金额

        // Cannot be null here, because userRecharge returns early when no card is selected.
        params.put("leaguerCardId", "" + leaguerCardBean.getLeaguerCardId());

        RequestManager.getInstance().getApi.payBalanceOrder(params).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return MineVipAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean erro) {
                dismissLoading();
                openPayErroDialog();
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                if (bean instanceof PayOrderBean) {
                    PayOrderBean success = (PayOrderBean) bean;
                    if (success == null) {
                        return;
                    }

                    dismissLoading();
                    // Stores order type 2, matching the orderType sent above, before opening the
                    // success screen.
                    SPUtils.getInstance().put("play_order_type", 2);
                    Intent intent = new Intent(MineVipAc.this, OrderPaySuccedAc.class);
                    intent.putExtra("play_order_str", 1);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 微信支付
     */
    private void payWechat() {
        // Unlike the balance path, this sends the label amount with no local check and leaves the
        // charge to the payment flow.
        String money = acMineVipTvMoney.getText().toString();
        showLoading("", false);
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("payMethod", payMode + "");               //支付方式 1 支付宝 2 微信 3余额  购买会员卡
        params.put("orderType", "2");               //订单类型 2 会员卡
        params.put("money", money);               //订单金额

        params.put("leaguerCardId", "" + leaguerCardBean.getLeaguerCardId());
        RequestManager.getInstance().getApi.payWeChatOrder(params).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {

            @Override
            protected void onRequestErro(RequestBaseBean erro) {
                dismissLoading();
            }

            @Override
            protected BaseAc onActicty() {
                return MineVipAc.this;
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                if (bean instanceof PayOrderBean) {
                    PayOrderBean success = (PayOrderBean) bean;
                    Log.e("支付---", success.toString());
                    dismissLoading();
                    // The spinner is dismissed before the null check, so an empty reply still
                    // clears it.
                    if (success == null || success.getData() == null) {
                        return;
                    }
                    SPUtils.getInstance().put("play_order_type", 2);
                  
                    // Registers the app and builds the request from the signed fields the server
                    // returned; the outcome of sendReq is not reported back to this method.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = success.getData().getAppid();
                    request.partnerId = success.getData().getPartnerid();
                    request.prepayId = success.getData().getPrepayid();
                    request.nonceStr = success.getData().getNoncestr();
                    // The server's timestamp is turned into a string because PayReq fields are
                    // strings.
                    request.timeStamp = "" + success.getData().getTimestamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign = success.getData().getSign();
                    api.sendReq(request);

                }
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }


        });

    }

    /**
     * 支付宝支付
     */
    private void payZhiFu() {
        String money = acMineVipTvMoney.getText().toString();
        showLoading("", false);
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("payMethod", payMode + "");          //支付方式 1 支付宝 2 微信 3余额  购买会员卡
        params.put("orderType", "2");               //订单类型 2 会员卡
        params.put("money", money);               //订单金额

        params.put("leaguerCardId", "" + leaguerCardBean.getLeaguerCardId());
        RequestManager.getInstance().getApi.payZFBOrder(params).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return MineVipAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean erro) {

                dismissLoading();
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                dismissLoading();
                // The order string for the payment call travels in the reply's msg field; a
                // missing msg ends the flow after the spinner is gone.
                PayOrderBean success = (PayOrderBean) bean;
                if (success == null || success.getMsg() == null) {
                    return;
                }

                // The payment result is posted to mHandler, so handling happens on the thread that
                // created the handler and not on the thread that delivers the callback.
                ZFBUtlis.payOrder(MineVipAc.this, success.getMsg(), message -> {
                    mHandler.sendMessage(message);
                });
            }


        });

    }

    /**
     * handleMessage acts only on messages whose what equals this value; any other message is
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result string in PayResult; the decision below depends only on
                    // its status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Records the same order type as the balance path before opening the
                        // success screen with the same extra.
                        SPUtils.getInstance().put("play_order_type", 2);
                        Intent intent = new Intent(MineVipAc.this, OrderPaySuccedAc.class);
                        intent.putExtra("play_order_str", 1);
                        startActivity(intent);

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending status only shows a toast; it neither opens the success
                            // screen nor reports failure.
                            ToastUtils.showShort("支付确认中");

                        } else {
                            // 其他值判断为支付失败
                            openPayErroDialog();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to EventBus delivery so receiveStickyEvent gets events posted before this screen
        // registered.
        return true;
    }

    @Override
    protected void receiveEvent(Event eventMsg) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Only code -101 has a handler here; any other sticky event is dropped without effect.
        if (event.getCode() == -101) {
            openPayErroDialog();
        }
        // Removed in every case so the same sticky event is not delivered again the next time this
        // screen registers.
        EventBusUtlis.removeStickyEvent(event);
    }

}
