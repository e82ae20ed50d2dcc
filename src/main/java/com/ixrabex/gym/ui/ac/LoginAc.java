/*
 * Login screen offering phone plus SMS code or WeChat authorisation. Phone flow: sendMsgCode asks
 * the server for a code, stores the reply in mLoginBean and starts a 60-step countdown on the send
 * button. phoneLogin then refuses to run until that reply exists and calls checkCode. A first-time
 * user goes to SelectSexAc; otherwise a second phoneLogin request saves user_info, token_number
 * and user_number and opens IndexAc. WeChat flow: wxLogin sends an auth request, and the screen
 * resumes through sticky events, where code 11 shows a loading dialog and code 12 runs
 * wxcheckLogin, which reads "wx_user_info" from SPUtils and makes the same check-then-login pair
 * of requests. A looping GIF background starts and stops with the activity lifecycle.
 */
package com.ixrabex.gym.ui.ac;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.LoginBean;
import com.ixrabex.gym.request.modle.WXUserInfo;
import com.ixrabex.gym.ui.base.ActivityTaskManager;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.BaseApp;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.wxapi.WXUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class LoginAc extends BaseAc {
    private static final String TAG = "LoginAc";
    @BindView(R.id.login_et_input_phone)
    EditText loginEtInputPhone;
    @BindView(R.id.login_tv_send_code)
    TextView loginTvSendCode;
    @BindView(R.id.login_et_input_code)
    EditText loginEtInputCode;
    @BindView(R.id.login_bg_img_gif)
    GifImageView loginBgImgGif;
    @BindView(R.id.login_tv_send_code_ll)
    LinearLayout login_tv_send_code_ll;

    /**
     * Reused for the SelectSexAc launches; the success paths to IndexAc use a local Intent
     * instead.
     */
    private Intent intent;
    private GifDrawable drawable;
    /**
     * Null until a code has been sent successfully, and replaced on each resend. Its isOneLogin
     * flag chooses the branch in phoneLogin, so the latest send decides whether the user counts as
     * new.
     */
    private LoginBean mLoginBean;
    private boolean isLocation=false;
    /**
     * Held so onDestroy can stop the countdown from touching views after the screen is gone.
     */
    private Disposable mCountDownDisposable;

    @OnClick({R.id.login_img_wechat, R.id.login_next_btn, R.id.login_tv_send_code_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_img_wechat:
                wxLogin();
                break;
            case R.id.login_next_btn:
                phoneLogin();
                break;
            case R.id.login_tv_send_code_ll:
                sendMsgCode();
                break;
        }
    }

    /*
     * 手机号登录
     * */
    private void phoneLogin() {
        String phone = loginEtInputPhone.getText().toString().trim();
        String code = loginEtInputCode.getText().toString().trim();

        // Checks run in order: phone empty, phone format, code empty, code sent. The first failure
        // shows its toast and no request is made.
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
        } else if (!AppUtli.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
        } else if (mLoginBean != null) {
            /**
             * 请求第一步判断验证码是否正确
             * */
            showLoading("登录中", true);
            Map<String, String> map = new HashMap<>();
            map.put("phoneNumber", phone);
            map.put("checkCode", code);
            // First step only verifies the code. The flow continues only when the reply is a
            // LoginBean with code 1.
            RequestManager.getInstance().getApi.checkCode(map)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return LoginAc.this;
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
                            if (requestBaseBean instanceof LoginBean) {
                                LoginBean loginBean = (LoginBean) requestBaseBean;
                                if (requestBaseBean.getCode() == 1) {
                                    // The new-user flag comes from the earlier send-code reply in
                                    // mLoginBean. The userNumber used below comes from this check
                                    // reply in loginBean.
                                    if (mLoginBean.isOneLogin()) {//是第一次登录
                                        dismissLoading();
                                        intent = new Intent(LoginAc.this, SelectSexAc.class);
                                        // SelectSexAc receives the phone, the code and type "1",
                                        // so it can complete registration itself.
                                        intent.putExtra("login_phone_number", phone);//传电话值
                                        intent.putExtra("login_type", "1");//手机号登录传1，微信登录传2
                                        intent.putExtra("login_phone_code", code);//验证吗
                                        startActivity(intent);
                                    } else {//不是首次登录直接登录走下一步登录
                                        /**
                                         * 登录第二步发送后台登录
                                         * 如果不是首次登录则填写相关的信息就直接就行登录。
                                         * */
                                        Map<String, String> map = new HashMap<>();
                                        map.put("phoneNumber", phone);
                                        map.put("checkCode", code);
                                        // This branch is reached only when isOneLogin is false, so
                                        // the value sent is always the string "false".
                                        map.put("oneLogin", mLoginBean.isOneLogin() + "");
                                        map.put("userNumber", loginBean.getUserNumber());
                                        RequestManager.getInstance().getApi.phoneLogin(map)
                                                .compose(RxThreadUtlis.rxSchedulerHelper())
                                                .subscribe(new RequestSubscribe() {
                                                    @Override
                                                    protected BaseAc onActicty() {
                                                        return LoginAc.this;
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
                                                        if (requestBaseBean instanceof LoginBean) {
                                                            LoginBean login = (LoginBean) requestBaseBean;
                                                            // A reply without data adds nothing and leaves the
                                                            // loading dialog up; only a full reply saves
                                                            // credentials.
                                                            if (login != null && login.getData() != null) {
                                                                /*
                                                                 * 登录成功，保存个人信息及userNumber和tokenNumber。
                                                                 * */
                                                                SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(login.getData()));
                                                                SPUtils.getInstance().put("token_number", login.getData().getTokenNumber());
                                                                SPUtils.getInstance().put("user_number", login.getData().getUserNumber());

                                                                Intent intent = new Intent(LoginAc.this, IndexAc.class);
                                                                startActivity(intent);
                                                                // Finishing after starting IndexAc removes the login
                                                                // screen from the back stack.
                                                                finish();
                                                                dismissLoading();
                                                                ToastUtils.showShort("登录成功");
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Reached when phone and code are filled in but no code has been sent yet, since
            // mLoginBean is still null.
            ToastUtils.showShort("请输入正确验证码");
        }
    }

    /*
     * 发送验证码
     * */
    private void sendMsgCode() {
        String s = loginEtInputPhone.getText().toString().trim();
        if (s.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
        } else if (!AppUtli.isMobileNO(s)) {
            ToastUtils.showShort("亲，请输入正确的手机号~");
        } else {
            // Disabled at once so repeated taps cannot send several requests. It is re-enabled on
            // request error or when the countdown completes.
            login_tv_send_code_ll.setEnabled(false);
            Map<String, String> map = new HashMap<>();
            map.put("phoneNumber", s);
            RequestManager.getInstance().getApi.sendMsg(map)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return LoginAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean requestBaseBean) {
                            login_tv_send_code_ll.setEnabled(true);
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                            if (requestBaseBean instanceof LoginBean) {
                                // Stored before the countdown starts; phoneLogin depends on this
                                // value.
                                mLoginBean = (LoginBean) requestBaseBean;
                                sendMsgCodeTime();
                                ToastUtils.showShort(mLoginBean.getMsg());
                            }
                        }
                    });
        }
    }


    private void sendMsgCodeTime() {
        // Emits 0 to 59, the first at once and then one per second on RxJava's default interval
        // scheduler. observeOn moves the updates to the main thread. The label runs from "60s…"
        // (aLong 0) down to "1s…" (aLong 59). Completion follows the last value straight away and
        // restores the text, colour and button.
        mCountDownDisposable = Observable.intervalRange(0L, 60, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) aLong -> {
                    loginTvSendCode.setTextColor(getResources().getColor(R.color.colorGray_01));
                    loginTvSendCode.setText((60 - aLong) + "s获取验证码");
                })
                .doOnComplete(() -> {
                    loginTvSendCode.setText("获取验证码");
                    loginTvSendCode.setTextColor(getResources().getColor(R.color.colorGreen_1));
                    login_tv_send_code_ll.setEnabled(true);
                })
                .subscribe();
    }

    /*
     * 微信登录
     * */
    private void wxLogin() {
        if (!WXUtils.isWeixinAvilible(mContext)) {
            ToastUtils.showShort("你还没有安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope. The reply is not handled in this class; this screen
            // continues only when sticky events 11 and 12 arrive.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            BaseApp.mWxApi.sendReq(req);
        }
    }

    private void wxcheckLogin() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Depends on another component having stored the WeChat user as JSON under "wx_user_info"
        // before event 12. When parsing gives null, no request is sent.
        WXUserInfo userInfo = gson.fromJson(SPUtils.getInstance().getString("wx_user_info"), WXUserInfo.class);
        if (userInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("openId", userInfo.getOpenid());
            map.put("unionid", userInfo.getUnionid());
            Log.e("检查微信是否是第一次登录-----", map.toString());
            RequestManager.getInstance().getApi.checkWeChatLogin(map)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return LoginAc.this;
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
                            if (requestBaseBean instanceof LoginBean) {
                                LoginBean loginBean = (LoginBean) requestBaseBean;
                                // Unlike the phone flow, the new-user flag here is read from this
                                // check reply itself.
                                if (loginBean.oneLogin) {//是否是第一次登录
                                    dismissLoading();
                                    intent = new Intent(LoginAc.this, SelectSexAc.class);
                                    // A new WeChat user goes to SelectSexAc with type "2" only,
                                    // with no phone or code extras.
                                    intent.putExtra("login_type", "2");//手机号登录传1，微信登录传2
                                    startActivity(intent);
                                } else {
                                    /*
                                     * 发起微信登录请求
                                     * */
                                    Map<String, String> map = new HashMap<>();
                                    map.put("oneLogin", "false");
                                    map.put("openId", userInfo.getOpenid());
                                    // The login request combines the stored openid and unionid
                                    // with the userNumber from the check reply.
                                    map.put("userNumber", loginBean.getUserNumber());
                                    map.put("unionid", userInfo.getUnionid());
                                    Log.e("微信登录-----", map.toString());
                                    RequestManager.getInstance().getApi.weChatLogin(map)
                                            .compose(RxThreadUtlis.rxSchedulerHelper())
                                            .subscribe(new RequestSubscribe() {
                                                @Override
                                                protected BaseAc onActicty() {
                                                    return LoginAc.this;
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
                                                    if (requestBaseBean instanceof LoginBean) {
                                                        LoginBean login = (LoginBean) requestBaseBean;
                                                        if (login != null && login.getData() != null) {
                                                            /*
                                                             * 登录成功，保存个人信息及userNumber和tokenNumber。
                                                             * */
                                                            Log.e("微信登录",login.toString());
                                                            SPUtils.getInstance().put("user_info", RequestToBean.GsonToString(login.getData()));
                                                            SPUtils.getInstance().put("token_number", login.getData().getTokenNumber());
                                                            SPUtils.getInstance().put("user_number", login.getData().getUserNumber());

                                                            Intent intent = new Intent(LoginAc.this, IndexAc.class);
                                                            startActivity(intent);
                                                            finish();
                                                            ToastUtils.showShort("登录成功");
                                                            dismissLoading();
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event delivery. The WeChat flow relies on
        // receiveStickyEvent being called.
        return true;
    }

    @Override
    protected void initData() {
        ActivityTaskManager.finishAllActivity(LoginAc.class);
    }

    @Override
    protected void initView() {
        try {
            drawable = new GifDrawable(getResources(), R.mipmap.login_bg_d);
            drawable.setLoopCount(65535);
            loginBgImgGif.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_login;
    }

    @Override
    protected void receiveEvent(Event event) {
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Code 11 shows the loading dialog and code 12 starts the WeChat account check. Any other
        // code is only removed.
        switch (event.getCode()) {
            case 11:
                showLoading("登录中", true);
                break;
            case 12:
                wxcheckLogin();
                break;
        }

        // Sticky events persist until removed, so removing each one stops it from being delivered
        // again, for example on a later registration.
        EventBusUtlis.removeStickyEvent(event);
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
    protected void onResume() {
        super.onResume();
        // Starting here and in onRestart is guarded by isRunning, so the animation is never
        // started twice.
        if (drawable != null && !drawable.isRunning()) {
            drawable.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (drawable != null && !drawable.isRunning()) {
            drawable.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopped whenever the screen is no longer visible, and started again by onRestart or
        // onResume.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the countdown stops further emissions, so doOnNext and doOnComplete cannot
        // update views of the destroyed activity.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }
}
