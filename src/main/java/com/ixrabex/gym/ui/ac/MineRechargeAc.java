/*
 * Lets the user pick a recharge amount from a server list, choose Alipay or WeChat and start a
 * payment order for it. initData loads the options into a two-column grid and preselects the first
 * one; a tapped item replaces rechargeData, which userRecharge requires before the confirm dialog
 * calls payZhiFu or payWechat according to payMode. Both pay methods post the same parameter map:
 * the Alipay order string is paid on a worker thread whose result comes back through mHandler, and
 * the WeChat prepay fields go out through the WeChat SDK. Each onResume refetches the balance and
 * caches it under "user_info", and a sticky event with code -101 shows the failure dialog.
 */
package com.ixrabex.gym.ui.ac;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.PayOrderBean;
import com.ixrabex.gym.request.modle.RechargeBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.mine.MineRechargeAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.zfb.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRechargeAc extends BaseAc {
    /**
     * Message code that tags the Alipay result posted from the pay thread, so that mHandler can
     * tell it apart; any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.mine_recharge_tv_money)
    TextView mineRechargeTvMoney;
    @BindView(R.id.mine_recharge_ry)
    RecyclerView mineRechargeRy;
    @BindView(R.id.mine_recharge_tv_pay_mode_zhifubao)
    RelativeLayout mineRechargeTvPayModeZhifubao;
    @BindView(R.id.mine_recharge_tv_pay_mode_wechat)
    RelativeLayout mineRechargeTvPayModeWechat;
    @BindView(R.id.ac_mine_recharge_tv_money_tag)
    TextView mineRechargeTvMoneyTag;
    @BindView(R.id.ac_mine_recharge_img_zhifubao)
    ImageView imgZhiFuBao;
    @BindView(R.id.ac_mine_recharge_img_wechat)
    ImageView imgWeChat;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;

    private MineRechargeAdapter adapter;
    /**
     * Backing list for the grid; the adapter gets this same reference when it is built and again
     * through setData after each list reply.
     */
    private List<RechargeBean.DataBean> list = new ArrayList<>();
    private String TAG = "MineRechargeAc";

    private UserInfoBean.DataBean user;
    /**
     * The selected recharge option. It stays null until a non-empty list arrives or an item is
     * tapped. userRecharge stops while it is null, and both pay methods read it directly, so they
     * depend on that check.
     */
    private RechargeBean.DataBean rechargeData = null;

    /**
     * 1 means Alipay and any other value means WeChat; setIconImg draws from it, the confirm
     * dialog dispatches on it and it is sent as payMethod.
     */
    private int payMode = 2;//默认为微信支付

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_recharge;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers through MineRechargeAc_ViewBinding, which
        // looks the views up from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again whenever the screen comes back to
        // the front, for example after returning from the payment success screen.
        getUserInfo();
    }

    @Override
    protected void initData() {
        getRechargeList();
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("充值");
        layoutHeadUpdateNameAlter.setText("充值记录");
        layoutHeadUpdateNameAlter.setVisibility(View.VISIBLE);
        layoutHeadUpdateNameAlter.setTextColor(Color.parseColor("#999999"));
        layoutHeadUpdateNameAlter.setTextSize(12);

        // Draws the icons for the default payMode before any pay-mode row has been tapped.
        setIconImg();

        // Shows the cached balance at once, before getUserInfo replies; setUserInfo skips a null
        // result.
        user = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        setUserInfo(user);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        adapter = new MineRechargeAdapter(R.layout.item_mine_recharge, list);
        // Highlights the tapped position, makes that item the selection and shows its amount
        // formatted by AppUtli.DistanceTwo.
        adapter.setOnClickItem((map, pos) -> {
            adapter.setChangeBackgroundColor(pos);
            rechargeData = map;
            if (rechargeData != null) {
                mineRechargeTvMoneyTag.setText("" + AppUtli.DistanceTwo(rechargeData.getChargeMoney()));
            }
        });
        mineRechargeRy.setLayoutManager(layoutManager);
        mineRechargeRy.setAdapter(adapter);

        // The key defaults to 0 while it is unset, and the dialog's OK button stores 1, so the
        // description opens by itself only until the user has confirmed it once.
        int rechargeInt = SPUtils.getInstance().getInt("mine_recharge_desc", 0);
        if (rechargeInt == 0) {
            openDescDailog();
        }
    }

    /**
     * 获取会员充值列表
     */
    private void getRechargeList() {
        // Error replies are ignored, so the grid keeps whatever it showed before.
        RequestManager.getInstance().getApi.getRechargeList().compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return MineRechargeAc.this;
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
                if (requestBaseBean instanceof RechargeBean) {
                    RechargeBean rechargeBean = (RechargeBean) requestBaseBean;
                    if (rechargeBean != null) {
                        // Cleared before the new items are added, so that repeated loads do not
                        // pile up duplicate entries.
                        list.clear();
                        // Preselects the first option so the user can recharge without tapping. An
                        // empty reply leaves rechargeData null, and userRecharge then shows its
                        // prompt.
                        rechargeData = !rechargeBean.getData().isEmpty() ? rechargeBean.getData().get(0) : null;
                        if (rechargeData != null)
                            mineRechargeTvMoneyTag.setText("" + AppUtli.DistanceTwo(rechargeData.getChargeMoney()));
                        list.addAll(rechargeBean.getData());
                        adapter.setData(list);
                    }
                }
            }
        });
    }

    /**
     * 查询个人资料
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        // Both values come from SharedPreferences through SPUtils and identify the session to the
        // server.
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));

        RequestManager.getInstance().getApi.getUserInfo(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
            @Override
            protected Activity onActicty() {
                return MineRechargeAc.this;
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
                Log.e("数据", "个人资料---" + requestBaseBean.toString());
                if (requestBaseBean instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) requestBaseBean;
                    if (userInfoBean.getData() != null) {
                        // Caches the fresh profile as JSON, and initView reads it back on the next
                        // launch, before the network reply arrives.
                        SPUtils.getInstance().put("user_info", JSON.toJSONString(userInfoBean.getData()));
                        setUserInfo(userInfoBean.getData());
                    }
                }
            }
        });
    }

    /**
     * 选中支付图标
     */
    private void setIconImg() {
        RequestBuilder<Drawable> mIconAlipay;
        RequestBuilder<Drawable> mIconWeChat;
        // With payMode 1 the Alipay image gets pay_icon_se and the WeChat image gets pay_icon_d;
        // with any other value the two images swap.
        if (payMode == 1) {
            mIconAlipay = Glide.with(mContext).load(R.mipmap.pay_icon_se);
            mIconAlipay.into(imgZhiFuBao);

            mIconWeChat = Glide.with(mContext).load(R.mipmap.pay_icon_d);
            mIconWeChat.into(imgWeChat);
        } else {
            mIconAlipay = Glide.with(mContext).load(R.mipmap.pay_icon_se);
            mIconAlipay.into(imgWeChat);

            mIconWeChat = Glide.with(mContext).load(R.mipmap.pay_icon_d);
            mIconWeChat.into(imgZhiFuBao);
        }
    }

    /**
     * Shows a centred, full-width dialog with the recharge terms. OK stores the mine_recharge_desc
     * flag and dismisses it. Tapping the terms row opens GymActivitiesAc with a page URL and the
     * id "2", and the dialog stays open behind it.
     */
    private void openDescDailog() {
        Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_mine_recharge_desc, null);

        Button btnOk = (Button) root.findViewById(R.id.item_mine_recharge_desc_btn_ok);
        LinearLayout tiaokuanLl = (LinearLayout) root.findViewById(R.id.item_mine_recharge_desc_tiaokuan_ll);

        btnOk.setOnClickListener(v -> {
            SPUtils.getInstance().put("mine_recharge_desc", 1);
            mCameraDialog.dismiss();
        });

        tiaokuanLl.setOnClickListener(v -> {
            Intent intent = new Intent(this, GymActivitiesAc.class);
            intent.putExtra("gym_details_url", "http://manager.gym.example:8080/" +
                    "views/html/recharge_association/recharge_association.html");
            intent.putExtra("gym_details_id_1", "2");
            startActivity(intent);
        });


        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        int x = 0;
        int y = 0;
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = x;// 新位置X坐标
        lp.y = y; // 新位置Y坐标
        // The width is the full screen width in pixels.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 in both directions, so the measured
        // height is the content's natural height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(UserInfoBean.DataBean userInfo) {
        // A null profile, such as when nothing is cached yet, leaves the balance text unchanged.
        if (userInfo != null) {
            mineRechargeTvMoney.setText("余额：" + AppUtli.DistanceTwo(userInfo.getBalance()) + "元");
        }
    }

    /**
     * 用户充值
     */
    private void userRecharge() {
        // Guards both pay paths, which read rechargeData without checking it.
        if (rechargeData == null) {
            ToastUtils.showShort("请选择充值卡");
            return;
        }
        openPayDialog();
    }

    /**
     * 打开充值订单信息对话框
     */
    private void openPayDialog() {
        // Cancel only closes the dialog. OK reads payMode at the moment it is tapped, so a mode
        // change made before confirming still takes effect.
        DialogUtils.showConfirmAndCancel(mContext, "请确定订单信息", "确定支付", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemCancel() {

            }

            @Override
            public void onDialogItemOk() {
                if (payMode == 1) {
                    payZhiFu();
                } else {
                    payWechat();
                }
            }
        });
    }

    /**
     * 充值失败弹窗
     */
    private void openPayErroDialog() {
        // The button's callback is empty, so tapping it only closes the dialog.
        DialogUtils.showOrderPayErroDialog(mContext, "充值失败请重新充值", "确定", () -> {

        });
    }

    /**
     * 支付宝充值
     */
    private void payZhiFu() {
        // The loading view is dismissed on error and on every success reply. A reply without an
        // order string shows the failure dialog.
        showLoading("", false);
        // Builds the order request. Every value is sent as a string, numbers included.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("payMethod", payMode + "");//支付方式，1-支付宝，2-微信
        map.put("orderType", 1 + "");//订单类型：充值订单
        map.put("money", "" + rechargeData.getChargeMoney());//订单金额
        map.put("chargeMoneyId", "" + rechargeData.getChargeMoneyId());//充值金额id
        // Sends the give rule's id, or "0" when the option has no give rule.
        map.put("giveId", rechargeData.getGiveList() != null ? "" + rechargeData.getGiveList().getGiveId() : "0");//赠送规则id
        //会员卡id，没有设置0
        if (rechargeData.getLeaguerCard() != null) {
            // Sends the card's id as a string; when the option has no card object, "0" is sent
            // instead.
            map.put("leaguerCardId", "" + (rechargeData.getLeaguerCard().getLeaguerCardId() != 0 ?
                    rechargeData.getLeaguerCard().getLeaguerCardId() : 0) + "");
        } else {
            map.put("leaguerCardId", "0");
        }

        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("支付宝支付--传参--", logMap.toString());
        RequestManager.getInstance().getApi.payZFBOrder(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return MineRechargeAc.this;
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
                // Casts the reply directly to PayOrderBean and does not check its type first.
                PayOrderBean orderBean = (PayOrderBean) requestBaseBean;
                // A non-null msg is treated as the Alipay order string. A null bean or a null msg
                // hides the loading view and shows the failure dialog.
                if (orderBean != null && orderBean.getMsg() != null) {
                    dismissLoading();
                    Log.e("支付宝返回参数---", orderBean.toString());
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                            // thread, and its result string is posted to mHandler for the UI work.
                            PayTask alipay = new PayTask(MineRechargeAc.this);
                            String result = alipay.pay(orderBean.getMsg(), true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    dismissLoading();
                    openPayErroDialog();
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的结果信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Stores 3 under play_order_type before the success screen opens, and
                        // passes play_order_str 1 to that screen.
                        SPUtils.getInstance().put("play_order_type", 3);

                        Intent intent = new Intent(MineRechargeAc.this, OrderPaySuccedAc.class);
                        intent.putExtra("play_order_str", 1);
                        startActivity(intent);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付确认中");
                        } else {
                            // 其他值就可以断定为支付失败
                            openPayErroDialog();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信充值
     */
    private void payWechat() {
        // Uses the same loading view and the same parameter map as the Alipay path; only the
        // endpoint and the reply handling differ.
        showLoading("", false);
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("payMethod", payMode + "");//支付方式，1-支付宝，2-微信
        map.put("orderType", 1 + "");//订单类型：充值订单
        map.put("money", "" + rechargeData.getChargeMoney());//订单金额
        map.put("chargeMoneyId", "" + rechargeData.getChargeMoneyId());//充值金额id
        map.put("giveId", rechargeData.getGiveList() != null ? "" + rechargeData.getGiveList().getGiveId() : "0");//赠送规则id
        if (rechargeData.getLeaguerCard() != null) {
            map.put("leaguerCardId", "" + (rechargeData.getLeaguerCard().getLeaguerCardId() != 0 ?
                    rechargeData.getLeaguerCard().getLeaguerCardId() : 0) + "");//会员卡id，没有设置0
        } else {
            map.put("leaguerCardId", "0");
        }

        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("购买会员参数----", logMap.toString());
        RequestManager.getInstance().getApi.payWeChatOrder(map).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return MineRechargeAc.this;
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
                // Only PayOrderBean replies are handled; a reply of any other type is ignored.
                if (requestBaseBean instanceof PayOrderBean) {
                    PayOrderBean payOrderBean = (PayOrderBean) requestBaseBean;
                    Log.e("支付---", payOrderBean.toString());
                    if (payOrderBean != null && payOrderBean.getData() != null) {
                        // Unlike the Alipay path, which writes play_order_type only after a
                        // success status, this path writes it before the request is handed to
                        // WeChat.
                        SPUtils.getInstance().put("play_order_type", 3);

                        dismissLoading();
                        // A fresh IWXAPI is created and registered on each payment, right before
                        // sendReq.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                        api.registerApp("WX_APP_ID");

                        PayReq req = new PayReq();
                        req.appId = payOrderBean.getData().getAppid();
                        req.partnerId = payOrderBean.getData().getPartnerid();
                        req.prepayId = payOrderBean.getData().getPrepayid();
                        req.nonceStr = payOrderBean.getData().getNoncestr();
                        // The timestamp is turned into a string because the PayReq fields are
                        // strings.
                        req.timeStamp = payOrderBean.getData().getTimestamp() + "";
                        // This fixed package value is part of the WeChat app-pay request; every
                        // other field comes from the server's prepay data.
                        req.packageValue = "Sign=WXPay";
                        req.sign = payOrderBean.getData().getSign();
                        // sendReq gives no payment outcome back to this method.
                        api.sendReq(req);
                    } else {
                        dismissLoading();
                        openPayErroDialog();
                    }
                }
            }
        });
    }

    /**
     * 事件订阅
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    /**
     * 事件订阅
     */
    @Override
    protected void receiveStickyEvent(Event event) {
        // Only code -101 has an action here, which is to show the failure dialog; other codes are
        // ignored.
        switch (event.getCode()) {
            case -101:
                openPayErroDialog();
                break;
        }
        // Every sticky event is removed after it is handled, so it is not delivered again on a
        // later subscription.
        EventBusUtlis.removeStickyEvent(event);
    }

    /**
     * Click routes for the header, the pay-mode rows, the description icon and the recharge
     * button, all bound through MineRechargeAc_ViewBinding.
     */
    @OnClick({R.id.layout_head_btn_back, R.id.layout_head_update_name_alter, R.id.mine_recharge_tv_pay_mode_zhifubao,
            R.id.mine_recharge_tv_pay_mode_wechat, R.id.mine_recharge_img_desc, R.id.ac_mine_recharge_btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.mine_recharge_tv_pay_mode_zhifubao:
                // Changing the mode only redraws the icons; the chosen mode is used when OK is
                // tapped in the confirm dialog.
                payMode = 1;
                setIconImg();
                break;
            case R.id.layout_head_update_name_alter:
                Intent mineRecharge = new Intent(this, MineRechargeHistoryAc.class);
                // Opens the history screen with history_type 1.
                mineRecharge.putExtra("history_type", 1);
                startActivity(mineRecharge);
                break;
            case R.id.mine_recharge_tv_pay_mode_wechat:
                payMode = 2;
                setIconImg();
                break;
            case R.id.mine_recharge_img_desc:
                openDescDailog();
                break;
            case R.id.ac_mine_recharge_btn_recharge:
                userRecharge();
                break;
        }
    }
}
