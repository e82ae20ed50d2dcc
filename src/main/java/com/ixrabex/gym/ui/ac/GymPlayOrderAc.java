/*
 * Shows a checkout screen for one fitness activity and pays for it in one of three ways. initView
 * reads the gym, activity and purchased-service objects from the launching Intent and fills in the
 * order fields. It then works out the member discount from user info stored in SPUtils and picks a
 * starting payment method from the balance. Clicks on the three method rows set payMode, and the
 * pay button goes through a confirm dialog to userRecharge, which calls payZhiFu, payWechat or
 * payBalance. Each one posts the same form with the displayed price as the amount, and results
 * come back through request callbacks, mHandler or a sticky event.
 */
package com.ixrabex.gym.ui.ac;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.GymBuyServicesBean;
import com.ixrabex.gym.request.modle.PayOrderBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.base.ActivityTaskManager;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.zfb.PayResult;
import com.ixrabex.gym.utlis.zfb.ZFBUtlis;

import java.util.HashMap;
import java.util.Map;

/**
 *  购买
 */
public class GymPlayOrderAc extends BaseAc {
    @BindView(R.id.layout_head_post_send)
    Button layoutHeadPostSend;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.layout_head_tv_title_2)
    TextView layoutHeadTvTitle2;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;
    @BindView(R.id.play_order_tv_number)
    TextView playOrderTvNumber;
    @BindView(R.id.play_order_tv_name)
    TextView playOrderTvName;
    @BindView(R.id.play_order_tv_ad)
    TextView playOrderTvAd;
    @BindView(R.id.play_order_tv_ac)
    TextView playOrderTvAc;
    @BindView(R.id.play_order_tv_time)
    TextView playOrderTvTime;
    @BindView(R.id.play_order_tv_ac_tag)
    TextView playOrderTvAcTag;
    @BindView(R.id.play_order_tv_ac_money)
    TextView playOrderTvAcMoney;
    /**
     * Holds the user's balance as text; the balance checks parse this text back to a double, so it
     * must stay a plain number.
     */
    @BindView(R.id.ac_pay_order_tv_yue)
    TextView acPayOrderTvYue;
    @BindView(R.id.item_play_order_yue_ll_img)
    ImageView itemPlayOrderYueLlImg;
    @BindView(R.id.item_Play_order_yue_01_img_tag)
    ImageView itemPlayOrderYue01ImgTag;
    @BindView(R.id.item_play_order_yue_ll)
    LinearLayout itemPlayOrderYueLl;
    @BindView(R.id.item_play_order_wechat_rl_img)
    ImageView itemPlayOrderWechatRlImg;
    @BindView(R.id.item_play_order_wechat_rl)
    RelativeLayout itemPlayOrderWechatRl;
    /**
     * The payable amount after any discount. Its text feeds the discount saving, every balance
     * check and the money field sent to the server, so it must stay a plain number with no unit
     * appended.
     */
    @BindView(R.id.play_order_money)
    TextView playOrderMoney;
    @BindView(R.id.play_order_tv_huiyuan_money)
    TextView playOrderTvHuiyuanMoney;
    @BindView(R.id.item_play_order_zhifu_rl_img)
    ImageView itemPlayOrderZhifuRlImg;
    @BindView(R.id.item_play_order_zhifu_rl)
    RelativeLayout itemPlayOrderZhifuRl;
    /**
     * Selected payment method, sent to the server as payMethod: 1 is the zhifu row (payZhiFu), 2
     * the wechat row (payWechat), any other value the balance row (payBalance). It keeps the
     * default 1 if no user info is stored.
     */
    private int payMode=1;

    /**
     * The next three fields come from Intent extras in initView and are read again by every
     * payment method to build the request.
     */
    private FitnessActivitiesBean activitiesBean;
    private  FitnessBean fitnessBean;
    /**
     * Parsed from the JSON stored under "user_info"; userRecharge refuses to pay while it is null.
     */
    private UserInfoBean.DataBean userInfoBean;
    private GymBuyServicesBean.DataBean services;
    /**
     * What value mHandler expects in msg.what before it reads a payment result from msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;


    @Override
    protected int setLayout() {
        return R.layout.ac_play_order;
    }

    /**
     * Returning true asks the base class to register this screen on the event bus, which
     * receiveStickyEvent below relies on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // All three extras must be present; if any is missing the method returns early and leaves
        // the order views unfilled.
        fitnessBean = (FitnessBean) getIntent().getSerializableExtra("gym_details_data");
        activitiesBean = (FitnessActivitiesBean) getIntent().getSerializableExtra("gym_details_data_ac");
        services = (GymBuyServicesBean.DataBean) getIntent().getSerializableExtra("gym_details_data_servers");
        if (fitnessBean == null||activitiesBean==null||services==null){
            return;
        }

        playOrderTvNumber.setText("订单编号："+services.getBuyServiceNumber());
        playOrderTvName.setText(fitnessBean.getFitnessName());
        playOrderTvAd.setText(fitnessBean.getFitnessAddress());
        playOrderTvAc.setText(activitiesBean.getFitnessActivityName());

        // Shows the usable period as start and end times, each formatted by AppUtli.getTimeStr and
        // joined by a separator.
        playOrderTvTime.setText(AppUtli.getTimeStr(activitiesBean.getUseStartTime())+" 至 "+AppUtli.getTimeStr(activitiesBean.getUseStopTime()));
         // The weekday tag is only set when the week string is non-null and non-empty.
         if (activitiesBean.getFitnessWeek()!=null&&!activitiesBean.getFitnessWeek().equals("")){
             playOrderTvAcTag.setText("("+activitiesBean.getFitnessWeek()+"可用)");
         }

        playOrderTvAcMoney.setText(""+ AppUtli.DistanceTwo(activitiesBean.getFitnessActivityPrice()));

        layoutHeadTvTitle.setText("支付订单");
        if (activitiesBean.getFitnessActivityDescription()!=null&&!activitiesBean.getFitnessActivityDescription().equals("")){
            // Turns the literal two-character sequence backslash-n in the stored description into
            // real line breaks.
            playOrderTvAcDesc.setText(activitiesBean.getFitnessActivityDescription().replace("\\n","\n"));
        }

        userInfoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // Without user info, the balance, discount, price text and default selection below are all
        // skipped.
        if (userInfoBean!=null){
             acPayOrderTvYue.setText(AppUtli.DistanceTwo(userInfoBean.getBalance()));
            // Only VIP type 1 gets a discount; every other type pays the full activity price with
            // a saving of zero.
            if (userInfoBean.getVipType()==1){

                // Prices at or below 0.01 skip the discount and are charged in full.
                if (activitiesBean.getFitnessActivityPrice()<=0.01){
                    playOrderTvHuiyuanMoney.setText("0.00"+"元");
                    playOrderMoney.setText(AppUtli.DistanceTwo(activitiesBean.getFitnessActivityPrice())+"");
                }else if (userInfoBean.getLeaguerCardDiscount()!=0){
                    double leaguerCardDiscount=userInfoBean.getLeaguerCardDiscount();//折扣
                   //会员折扣后钱
                 double money=activitiesBean.getFitnessActivityPrice()*leaguerCardDiscount;
                  playOrderMoney.setText(AppUtli.DistanceTwo(money));
                 // The saving is worked out from the displayed, already formatted amount rather
                 // than the raw product. In the example above it is 100 minus 80, which keeps the
                 // shown saving consistent with the shown price.
                 double huiyuan=AppUtli.sub(activitiesBean.getFitnessActivityPrice(),Double.parseDouble(playOrderMoney.getText().toString()));
                 playOrderTvHuiyuanMoney.setText(AppUtli.DistanceTwo(huiyuan)+"元");
                }else{
                    playOrderTvHuiyuanMoney.setText("0.00"+"元");
                    playOrderMoney.setText(AppUtli.DistanceTwo(activitiesBean.getFitnessActivityPrice())+"");
                }
            }else{
                playOrderTvHuiyuanMoney.setText("0.00"+"元");
                playOrderMoney.setText(AppUtli.DistanceTwo(activitiesBean.getFitnessActivityPrice())+"");
            }
         // Preselects a method: if the balance cannot cover the displayed price the wechat row is
         // highlighted and payMode becomes 2, otherwise the balance row is highlighted and payMode
         // becomes 3.
         if (userInfoBean.getBalance()<Double.parseDouble(playOrderMoney.getText().toString())){
             payMode=2;
             Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderYueLlImg);
             Glide.with(mContext).load(R.mipmap.pay_icon_se).into(itemPlayOrderWechatRlImg);
             Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderZhifuRlImg);
         }else{
             Glide.with(mContext).load(R.mipmap.pay_icon_se).into(itemPlayOrderYueLlImg);
             Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderWechatRlImg);
             Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderZhifuRlImg);
             payMode=3;
         }
        }
        // For a zero amount only the balance row stays visible; the two external payment rows are
        // hidden.
        if (Double.parseDouble(playOrderMoney.getText().toString())==0){
            itemPlayOrderWechatRl.setVisibility(View.GONE);
            itemPlayOrderZhifuRl.setVisibility(View.GONE);
        }

    }
    /**
     * Bound like the other views and filled with the activity description in initView.
     */
    @BindView(R.id.play_order_tv_ac_desc) TextView playOrderTvAcDesc;


    @Override
    protected void initData() {

    }

    /**
     * Each method row swaps the selected and unselected icons so exactly one row appears chosen,
     * and sets payMode to match.
     */
    @OnClick({R.id.layout_head_btn_back, R.id.play_order_btn_pay,R.id.item_play_order_yue_ll,R.id.item_play_order_wechat_rl,R.id.item_play_order_zhifu_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.item_play_order_zhifu_rl:
                payMode=1;
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderYueLlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderWechatRlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_se).into(itemPlayOrderZhifuRlImg);
                break;
            case R.id.item_play_order_wechat_rl:
                payMode=2;
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderYueLlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_se).into(itemPlayOrderWechatRlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderZhifuRlImg);
                break;
            case R.id.item_play_order_yue_ll:
                payMode=3;
                Glide.with(mContext).load(R.mipmap.pay_icon_se).into(itemPlayOrderYueLlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderWechatRlImg);
                Glide.with(mContext).load(R.mipmap.pay_icon_d).into(itemPlayOrderZhifuRlImg);
                break;
            case R.id.play_order_btn_pay:
                String price=playOrderMoney.getText().toString();
                // With the balance method chosen, a low balance is caught here before the confirm
                // dialog ever opens.
                if (payMode==3){
                    if (Double.parseDouble(acPayOrderTvYue.getText().toString())<Double.parseDouble(price)){
                        ToastUtils.showShort("余额不足");
                        return;
                    }
                }
                openPayDialog();
                break;
        }
    }
    private void openPayDialog(){
        // Only the OK button goes on to payment; cancel just closes the dialog.
        DialogUtils.showConfirmAndCancel(mContext, "请确定订单信息", "确定支付", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemCancel() {
            }
            @Override
            public void onDialogItemOk() {
                Log.e("点击----","ok");
                userRecharge();
            }
        });
    }

    /**
     * Runs the payment result that ZFBUtlis sends back through the callback in payZhiFu. Message
     * handling happens on the thread this Handler was created on.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj must be the raw result string; PayResult splits it into the result text
                // and a status code.
                @SuppressWarnings("unchecked") PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success it records play_order_type 1, opens OrderPaySuccedAc with
                    // play_order_str 1, and then closes all activities that ActivityTaskManager
                    // tracks.
                    SPUtils.getInstance().put("play_order_type",1);
                    Intent intent = new Intent(GymPlayOrderAc.this, OrderPaySuccedAc.class);
                    intent.putExtra("play_order_str",1);
                    startActivity(intent);
                    ActivityTaskManager.finishAllActivity();

                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending status only shows a toast and leaves the screen open; any
                        // other status shows the failure dialog.
                        ToastUtils.showShort("支付确认中");
                    } else {
                        openPayErroDialog();
                    }
                }
            }
        }
    };

    private void openPayErroDialog(){

        // Confirming the failure dialog finishes this screen, so the user must start the order
        // again.
        DialogUtils.showOrderPayErroDialog(mContext,"支付订单失败请重新下单", "确定", () -> finish());
    }

    /**
     * Called after the user confirms. It routes on payMode and re-checks the balance for the
     * balance path, because payMode may have changed since the pay button check.
     */
    private void userRecharge() {
        if (userInfoBean == null) {
            ToastUtils.showShort("用户信息获取失败");
            return;
        }
        String price=playOrderMoney.getText().toString();
         if (payMode==1){
             payZhiFu();
         }else if (payMode==2){
             payWechat();
         }else{
             if (Double.parseDouble(acPayOrderTvYue.getText().toString())<Double.parseDouble(price)){
                 ToastUtils.showShort("余额不足");
                 return;
             }
             payBalance();
         }
    }


    @Override
    protected void receiveEvent(Event event) {

    }


    /**
     * Posts the order form and, on a PayOrderBean with non-null data, builds a PayReq from the
     * returned fields and hands it to the WeChat SDK. The outcome is not handled here; only a
     * sticky event with code -101 brings it back to this class.
     */
    private void payWechat() {
        showLoading("",false);
        Map map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // payMethod carries the payMode value (2 here), and orderType is fixed at "3" in all three
        // payment methods.
        map.put("payMethod", payMode + "");
        map.put("orderType", "3");
        // The amount is the displayed text, so the server gets the discounted price exactly as
        // shown.
        map.put("money", playOrderMoney.getText().toString());
        map.put("orderNumber", services.getBuyServiceNumber());
        map.put("vipType", userInfoBean.getVipType()+"");
        map.put("fitnessActivityId", activitiesBean.getFitnessActivityId()+"");//活动ID

        RequestManager.getInstance().getApi.payWeChatOrder(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return GymPlayOrderAc.this;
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
                        if (requestBaseBean instanceof PayOrderBean){
                            dismissLoading();
                            PayOrderBean payOrderBean= (PayOrderBean) requestBaseBean;
                             if(payOrderBean!=null&&payOrderBean.getData()!=null){
                                 // Recorded before the SDK call, because the success path of this
                                 // method does not come back through mHandler.
                                 SPUtils.getInstance().put("play_order_type",1);
                                 IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                                 api.registerApp("YOUR_WECHAT_APP_ID");
                                 PayReq request = new PayReq();
                                 request.appId = payOrderBean.getData().getAppid();
                                 request.partnerId = payOrderBean.getData().getPartnerid();
                                 request.prepayId = payOrderBean.getData().getPrepayid();
                                 request.nonceStr = payOrderBean.getData().getNoncestr();
                                 // The timestamp is sent as text, and packageValue is the fixed
                                 // value the PayReq expects.
                                 request.timeStamp = payOrderBean.getData().getTimestamp()+"";
                                 request.packageValue = "Sign=WXPay";
                                 request.sign = payOrderBean.getData().getSign();
                                 api.sendReq(request);
                             }
                        }
                    }
                });

    }

    /**
     * Posts the same form, then passes the returned msg string as the order string to
     * ZFBUtlis.payOrder. That call's callback forwards the result Message to mHandler.
     */
    private  void payZhiFu(){

        showLoading("",false);
        Map map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("payMethod", payMode + "");
        map.put("orderType", "3");
        map.put("money", playOrderMoney.getText().toString());
        map.put("orderNumber", services.getBuyServiceNumber());
        map.put("vipType", userInfoBean.getVipType()+"");
        map.put("fitnessActivityId", activitiesBean.getFitnessActivityId()+"");//活动ID

        RequestManager.getInstance().getApi.payZFBOrder(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return GymPlayOrderAc.this;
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
                        PayOrderBean payOrderBean= (PayOrderBean) requestBaseBean;
                        // Payment starts only when both the response and its msg are non-null;
                        // otherwise the loading view is dismissed and nothing else happens.
                        if (payOrderBean!=null){
                           if (payOrderBean.getMsg()!=null){
                               Log.e("支付宝返回参数---",payOrderBean.toString());
                               ZFBUtlis.payOrder(GymPlayOrderAc.this, payOrderBean.getMsg(), message -> mHandler.sendMessage(message));
                           }
                        }
                    }
                });

    }
     /**
      * Deducts the price from the balance on the server. Success goes straight to
      * OrderPaySuccedAc, and a request error shows the failure dialog.
      */
     private void payBalance(){
         String yue=acPayOrderTvYue.getText().toString();//余额
         String price=playOrderMoney.getText().toString();//价格
         if (Double.parseDouble(yue)<Double.parseDouble(price)){
             ToastUtils.showShort("余额不足");
             return;
         }
         // Here the loading view takes true as its second argument, while the two external methods
         // pass false.
         showLoading("支付中",true);
         Map map = new HashMap<>();
         map.put("userNumber", SPUtils.getInstance().getString("user_number"));
         map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
         map.put("payMethod", payMode + "");
         map.put("orderType", "3");
         map.put("money", playOrderMoney.getText().toString());
         map.put("orderNumber", services.getBuyServiceNumber());
         map.put("vipType", userInfoBean.getVipType()+"");
         map.put("fitnessActivityId", activitiesBean.getFitnessActivityId()+"");//活动ID
         RequestManager.getInstance().getApi.payBalanceOrder(map)
                 .compose(RxThreadUtlis.rxSchedulerHelper())
                 .subscribe(new RequestSubscribe() {
                     @Override
                     protected BaseAc onActicty() {
                         return GymPlayOrderAc.this;
                     }

                     @Override
                     protected boolean onRequestCancel() {
                         return false;
                     }

                     @Override
                     protected void onRequestErro(RequestBaseBean requestBaseBean) {
                         dismissLoading();openPayErroDialog();
                     }

                     @Override
                     protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                          // The success screen opens only for a PayOrderBean response; other
                          // response types leave the screen as it is.
                          if (requestBaseBean instanceof PayOrderBean){
                              dismissLoading();
                              PayOrderBean payOrderBean= (PayOrderBean) requestBaseBean;
                              if(payOrderBean!=null){
                                  SPUtils.getInstance().put("play_order_type",1);
                                  Intent intent = new Intent(GymPlayOrderAc.this, OrderPaySuccedAc.class);
                                  intent.putExtra("play_order_str",1);
                                  startActivity(intent);
                                  ActivityTaskManager.finishAllActivity();
                              }

                          }
                     }
                 });

     }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Code -101 means a failed payment reported through the event bus, so it opens the same
        // failure dialog as a failed result.
        if (event.getCode()==-101){
            openPayErroDialog();
        }
        // Removing the sticky event after reading it stops it from being delivered again to this
        // or a later subscriber.
        EventBusUtlis.removeStickyEvent(event);
    }
}
