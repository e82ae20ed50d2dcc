/*
 * Shows the user's red-packet balance and lets them withdraw all of it to a linked account or move
 * all of it into their balance, with pull-to-refresh reloading the user profile. The money actions
 * read the profile JSON cached under "user_info" in SPUtils, and successful withdrawals and
 * transfers reload the profile into that cache, so the cache is the state the methods share.
 * Withdrawal runs payMode, then either userDeposit directly when an account id is cached, or an
 * authorization whose result arrives as a Message on mHandler, then userAuth, then getUserInfo2,
 * which re-caches the profile before calling userDeposit.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.zfb.AuthResult;
import com.ixrabex.gym.utlis.zfb.ZFBUtlis;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen built on BaseAc: setLayout supplies the layout and initView does the setup, while
 * initData and the two event hooks are left empty because this screen reacts to no events.
 */
public class MineDepositAc extends BaseAc {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated
     * MineDepositAc_ViewBinding and are null until then.
     */
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.mine_deposit_ll)
    LinearLayout mineDepositLl;
    @BindView(R.id.mine_red_deposit_tv_tag)
    TextView mineRedDepositTvTag;
    /**
     * Shows the red-packet amount followed by the "元" suffix; initView, from the cache, and
     * getUserInfo, from the server, both set it.
     */
    @BindView(R.id.mine_red_deposit_btn_tag)
    Button mineRedDepositBtnTag;
    @BindView(R.id.mian_deposit_refreshLayout)
    SmartRefreshLayout mianDepositRefreshLayout;
    @BindView(R.id.layout_head_update_name_alter)
    Button layoutHeadUpdateNameAlter;

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_deposit;
    }

    /**
     * Profile copy parsed from the "user_info" cache; it is overwritten on each read, and the
     * money methods parse the cache again rather than rely on this field.
     */
    private UserInfoBean.DataBean dataBean;
    private String TAG = "MineDepositAc";

    @Override
    protected void initView() {

        layoutHeadTvTitle.setText("红包提现");
        layoutHeadUpdateNameAlter.setText("提现记录");
        layoutHeadUpdateNameAlter.setVisibility(View.VISIBLE);
        layoutHeadUpdateNameAlter.setTextColor(Color.parseColor("#999999"));
        layoutHeadUpdateNameAlter.setTextSize(12);
        // Parses the cached profile; the null check leaves the button at its layout text when
        // nothing is cached or the string does not parse.
        dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (dataBean != null) {
            mineRedDepositBtnTag.setText(AppUtli.DistanceTwo(dataBean.getRedPacketMoney()) + "元");
        }
        // The cast picks the OnRefreshListener interface for the lambda, so each pull-down runs
        // getUserInfo.
        mianDepositRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout ->
                getUserInfo());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks up views in the window's decor view (see the ViewBinding constructor), so
        // it runs after super.onCreate.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * 获取更新后的用户数据
     */
    private void getUserInfo() {
        // Every request in this class sends the same two credentials, user_number and
        // token_number, read from SPUtils.
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(params).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestScceed(RequestBaseBean response) {
                // The refresh is finished in both the success and error handlers, so the pull-down
                // indicator stops whatever the outcome.
                mianDepositRefreshLayout.finishRefresh();
                if (response instanceof UserInfoBean) {
                    UserInfoBean bean = (UserInfoBean) response;
                    if (bean.getData() != null) {
                        // The new profile is cached before the label is updated, so later withdraw
                        // or transfer calls read the current amount.
                        SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(bean.getData()));
                        mineRedDepositBtnTag.setText(AppUtli.DistanceTwo(bean.getData().getRedPacketMoney()) + "元");
                    }
                }
            }

            @Override
            protected void onRequestErro(RequestBaseBean response) {
                mianDepositRefreshLayout.finishRefresh();
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected BaseAc onActicty() {
                return MineDepositAc.this;
            }
        });

    }

    /**
     * 获取更新后的用户数据
     */
    private void getUserInfo2() {
        // Same request as getUserInfo, but it touches no refresh layout and, once the profile is
        // stored, goes on to withdraw; it is reached only after userAuth gets the success message.
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(params).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestScceed(RequestBaseBean response) {
                Log.e("数据", "个人资料---" + response.toString());
                if (response instanceof UserInfoBean) {
                    UserInfoBean bean = (UserInfoBean) response;
                    if (bean.getData() != null) {
                        // Storing must come first because userDeposit reads the account id from
                        // the cache, and the newly bound id only arrives with this response.
                        SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(bean.getData()));
                        //认证成功后去提现
                        userDeposit();
                    }
                }
            }

            // On error nothing is shown and the withdrawal is not attempted.
            @Override
            protected void onRequestErro(RequestBaseBean response) {

            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected BaseAc onActicty() {
                return MineDepositAc.this;
            }
        });

    }

    /**
     * ButterKnife wires these four ids to this method; the back, transfer, withdraw and history
     * buttons each pick a branch by view id.
     */
    @OnClick({R.id.layout_head_btn_back, R.id.mine_red_deposit_balance_btn, R.id.mine_red_deposit_all_btn,R.id.layout_head_update_name_alter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.mine_red_deposit_balance_btn:
                openUnloadingBalanceDialog();
                break;
            case R.id.mine_red_deposit_all_btn:
                payMode();
                break;
                case R.id.layout_head_update_name_alter:
                    Intent mideIntent = new Intent(this, MineRechargeHistoryAc.class);
                    // The history screen receives history_type 3 as an extra.
                    mideIntent.putExtra("history_type", 3);
                    startActivity(mideIntent);
                    break;
            default:
                break;
        }
    }

    private void openUnloadingBalanceDialog() {
        // Only the OK button leads to transferToBalaner; cancel does nothing.
        DialogUtils.showConfirmAndCancel(mContext, "你确定要全部转存到余额吗？", "确定", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemOk() {
                transferToBalaner();
            }

            @Override
            public void onDialogItemCancel() {

            }
        });
    }

    /**
     * 红包提现有关
     */
    private void payMode() {

        // Builds a bottom sheet with a close icon and one payment option.
        dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        //创建Dialog
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        //加载弹窗布局
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_pay_mode, null);
        ImageView cancelImg = root.findViewById(R.id.withdraw_icon_pay_cl);
        LinearLayout zfbLl = root.findViewById(R.id.withdraw_icon_pay_ll);
        //设置图标点击事件
        cancelImg.setOnClickListener(v -> dialog.dismiss());
        //设置支付宝选项点击事件
        zfbLl.setOnClickListener(v -> {
            // The sheet is dismissed before any follow-up dialog opens.
            dialog.dismiss();
            // The cache is read again at click time, so a profile reloaded while the sheet was
            // open is used; when it is null the click does nothing more.
            dataBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
            //判断一下用户资料是否有值
            if (dataBean != null) {
                // A null id and an empty id both lead to the same binding prompt; only a non-empty
                // id goes straight to the withdrawal confirmation.
                if (dataBean.getZfbId() != null) {
                    if (!dataBean.getZfbId().equals("")) {
                        //如果我有支付宝id我就去提现
                        DialogUtils.showConfirmAndCancel(mContext, "确定要全部提现吗？", "确定", new DialogUtils.OnDialogItem() {
                            @Override
                            public void onDialogItemOk() {
                                //如果我有支付宝id我就去提现
                                userDeposit();
                            }

                            @Override
                            public void onDialogItemCancel() {

                            }
                        });
                    } else {
                        //如果我没有支付宝id我就去认证
                        DialogUtils.showConfirmAndCancel(mContext, "您将前往绑定支付宝？", "确定", new DialogUtils.OnDialogItem() {
                            // The authorization result comes back as a Message that is posted to
                            // mHandler, which acts only on what == 2.
                            @Override
                            public void onDialogItemOk() {
                                //支付宝认证
                                ZFBUtlis.zhbAuthorization(mContext, MineDepositAc.this, message -> mHandler.sendMessage(message));
                            }

                            @Override
                            public void onDialogItemCancel() {

                            }
                        });

                    }
                } else {
                    //如果我没有支付宝id我就去认证
                    DialogUtils.showConfirmAndCancel(mContext, "您将前往绑定支付宝？", "确定", new DialogUtils.OnDialogItem() {
                        @Override
                        public void onDialogItemOk() {
                            //支付宝认证
                            ZFBUtlis.zhbAuthorization(mContext, MineDepositAc.this, message -> mHandler.sendMessage(message));
                        }

                        @Override
                        public void onDialogItemCancel() {

                        }
                    });
                }
            }


        });

        dialog.setContentView(root);//将布局设置给Dialog
        Window dialogWindow = dialog.getWindow();//获取Dialog所在的窗体
        dialogWindow.setGravity(Gravity.BOTTOM);//设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获得窗体的属性
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        // The window spans the full screen width.
        lp.width = (int) mContext.getResources().getDisplayMetrics().widthPixels;//设置窗口宽度为充满全屏
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, so the layout reports its
        // natural height, which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; //设置本身透明度
        dialogWindow.setAttributes(lp);//将属性设置给窗体

        dialog.show();//显示对话框
    }

    /**
     * Withdraws the whole cached red-packet amount to the cached account id; both payMode and
     * getUserInfo2 call it, and it reads the cache with fastjson rather than GsonToBean.
     */
    final void userDeposit() {
        final UserInfoBean.DataBean bean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (bean != null) {
            // The formatted amount is parsed back to a number, so a string such as "0.00" gives
            // 0.0 and stops with a toast before any request; a non-numeric string would make
            // parseDouble throw NumberFormatException.
            double money = Double.parseDouble(AppUtli.DistanceTwo(bean.getRedPacketMoney()));
            if (money == 0) {
                ToastUtils.showShort("余额不足");
                return;
            }
            // The loading dialog opened here is closed in both the success and error handlers
            // below.
            showLoading("提现中",true);
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            // The amount is sent as the formatted string, not the parsed double, and the account
            // is the zfbId read from the cache.
            params.put("money", AppUtli.DistanceTwo(bean.getRedPacketMoney()));
            params.put("account", bean.getZfbId());
            params.put("payMethod", "1");
            RequestManager.getInstance().getApi.deposit(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected void onRequestScceed(RequestBaseBean response) {
                            dismissLoading();
                            DialogUtils.showOrderPayErroDialog(mContext, "提现成功", "确定", () -> {
                            });
                            // Reloads the profile so the label and cache show the amount left
                            // after the withdrawal.
                            getUserInfo();
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean response) {
                            dismissLoading();
                            // The server's message is shown as the failure text.
                            DialogUtils.showOrderPayErroDialog(mContext, response.getMsg(), "确定", () -> {
                            });
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected BaseAc onActicty() {
                            return MineDepositAc.this;
                        }

                    });
        }
    }


    /**
     * 红包提现有关; message 处理消息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 2 is handled; every other message is ignored.
            switch (msg.what) {
                case 2:
                    // msg.obj is cast to a string map without a check, so any other object would
                    // throw ClassCastException.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The loading dialog opened here is closed in userAuth's request
                        // callbacks.
                        showLoading("授权中",true);
                        // 将授权码交给后台认证
                        userAuth(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 给用户中心返回的认证码
     */
    private void userAuth(String authCode) {

        // An empty code returns before any request; a null code would throw NullPointerException
        // from equals.
        if (authCode.equals("")) return;
        //个人资料
        UserInfoBean.DataBean bean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // A missing profile cache also ends the flow without a request.
        if (bean == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("authCode", authCode);

        RequestManager.getInstance().getApi.userSesameAuth(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean response) {
                        dismissLoading();
                        // Only a response whose message text equals the literal success string
                        // goes on to getUserInfo2 and the withdrawal; any other message is shown
                        // as a toast.
                        if (response.getMsg().equals("认证成功")) {
                            getUserInfo2();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean response) {
                        dismissLoading();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected BaseAc onActicty() {
                        return MineDepositAc.this;
                    }
                });


    }

    /**
     * 转存至余额
     */
    private void transferToBalaner() {


        // Moves the whole red-packet amount into the balance; it is called only after the
        // confirmation in openUnloadingBalanceDialog.
        final UserInfoBean.DataBean bean = JSON.parseObject(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        if (bean != null) {
            double money = Double.parseDouble(AppUtli.DistanceTwo(bean.getRedPacketMoney()));
            if (money == 0) {
                ToastUtils.showShort("余额不足");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            // The amount goes through Double.toString, so 12.50 is sent as "12.5", unlike
            // userDeposit, which sends the formatted string.
            params.put("changeMoney", money+"");


            RequestManager.getInstance().getApi.transferToBalaner(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected void onRequestScceed(RequestBaseBean response) {
                            Log.e(TAG, "红包提现----" + response.toString());


                            // The server's message is shown, then the profile is reloaded so the
                            // label reflects the transfer.
                            ToastUtils.showShort(response.getMsg());
                            getUserInfo();


                        }

                        // A failed transfer shows nothing to the user.
                        @Override
                        protected void onRequestErro(RequestBaseBean response) {

                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected BaseAc onActicty() {
                            return MineDepositAc.this;
                        }

                    });

        }

    }
}
