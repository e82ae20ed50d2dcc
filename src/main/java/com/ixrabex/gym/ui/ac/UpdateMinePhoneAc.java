/*
 * Lets the user bind a new phone number through two flows that start in onViewClicked. The code
 * button calls checkPhone; if that succeeds, sendMsgCode runs, and if that succeeds, sendPhoneCode
 * starts a 60-second countdown. The confirm button calls checkPhoneCodeMsg; if that succeeds,
 * updatePhone opens a confirmation dialog that leads to updatePhoneInfo, which saves the returned
 * user data and closes the screen. Each step reads the phone field again, so every request sends
 * whatever is typed at that moment. countdownDisposable is the only state kept between calls, and
 * onDestroy disposes it.
 */
package com.ixrabex.gym.ui.ac;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.LoginBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.DialogUtils;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UpdateMinePhoneAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.update_mine_phone_code)
    Button updateMinePhoneCode;
    @BindView(R.id.update_mine_phone_input)
    EditText updateMinePhoneInput;
    @BindView(R.id.update_mine_code_input)
    EditText updateMineCodeInput;
    @BindView(R.id.ac_update_mine_phone_Ll)
    LinearLayout acUpdateMinePhoneLl;
    /**
     * The confirm button; updatePhone disables it while the confirmation dialog is open, and both
     * dialog callbacks enable it again.
     */
    @BindView(R.id.update_mine_phone_ok)
    Button layoutHeadUpdateNameAlter;

    /**
     * Holds the running countdown so onDestroy can stop it; otherwise the timer would keep calling
     * setText on this screen's button after the activity is gone.
     */
    private Disposable countdownDisposable;

    @Override
    protected int setLayout() {
        return R.layout.ac_update_mine_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the three clicks to onViewClicked through the
        // generated UpdateMinePhoneAc_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null until the first code has been sent, because only sendPhoneCode assigns it.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("绑定手机号");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @OnClick({R.id.layout_head_btn_back, R.id.update_mine_phone_code, R.id.update_mine_phone_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.update_mine_phone_code:
                checkPhone();
                break;
            case R.id.update_mine_phone_ok:
                checkPhoneCodeMsg();
                break;
        }
    }

    //检测是否能获取到验证码
    private void checkPhone() {
        String phone = updateMinePhoneInput.getText().toString().trim();

        // The text is trimmed first, so input made only of spaces is rejected here and no request
        // is sent.
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);


        // The result arrives through RequestSubscribe, and only a LoginBean result moves on to
        // sending the code; this screen adds no handling of its own for errors.
        RequestManager.getInstance()
                .getApi
                .checkPhone(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean data) {
                        if (data instanceof LoginBean) {
                            LoginBean loginBean = (LoginBean) data;
                            if (loginBean != null) {
                                sendMsgCode();
                            }
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean errorType) {

                    }

                    // Hands the enclosing activity to the base subscriber.
                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMinePhoneAc.this;
                    }
                });


    }

    //检测手机验证码是否一致
    private void checkPhoneCodeMsg() {
        String phone = updateMinePhoneInput.getText().toString().trim();
        String code = updateMineCodeInput.getText().toString().trim();

        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // The phone and the typed code are sent together, so the server checks the code against
        // that number.
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("checkCode", code);


        RequestManager.getInstance()
                .getApi
                .checkCode(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean data) {
                        // A LoginBean result counts as a match; nothing is changed yet, because
                        // updatePhone only asks the user to confirm.
                        if (data instanceof LoginBean) {
                            //验证码一致，则可以开始修改绑定手机了
                            updatePhone();
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean errorType) {

                    }

                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMinePhoneAc.this;
                    }
                });
    }


    //发送手机验证码
    private void sendMsgCode() {
        String phone = updateMinePhoneInput.getText().toString().trim();

        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);


        RequestManager.getInstance()
                .getApi
                .sendMsg(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    private LoginBean mLoginBean;

                    @Override
                    protected void onRequestScceed(RequestBaseBean data) {
                        if (data instanceof LoginBean) {

                            mLoginBean = (LoginBean) data;

                            // The countdown starts only after the server has answered the send
                            // request, and then the server's message is shown as a toast.
                            sendPhoneCode();

                            ToastUtils.showShort(mLoginBean.getMsg());
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean errorType) {

                    }

                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMinePhoneAc.this;
                    }
                });


    }

    //倒计时发送验证码
    private void sendPhoneCode() {

        String phone = updateMinePhoneInput.getText().toString().trim();

        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        // intervalRange emits the values 0 through 59, the first at once and then one per second;
        // with count 60 the label reads 60 on the first tick, 59 on the next, and 1 on the last,
        // which comes 59 seconds in.
        long count = 60;
        countdownDisposable = Observable.intervalRange(0L, (int) count, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) aLong -> {
                    updateMinePhoneCode.setEnabled(false);
                    updateMinePhoneCode.setText("重新获取(" + (count - aLong) + ")");
                })
                .doOnComplete(() -> {
                    updateMinePhoneCode.setText("重新获取验证码");
                    updateMinePhoneCode.setEnabled(true);
                }).subscribe();
    }

    //更新用户绑定手机号信息
    private void updatePhone() {
        // While the button is disabled, clicking it cannot start a second check as the dialog is
        // shown.
        layoutHeadUpdateNameAlter.setEnabled(false);
        openDailog();
    }



    //接口请求
    private void updatePhoneInfo() {
        String phone = updateMinePhoneInput.getText().toString().trim();

        if (phone.equals("")) {
            ToastUtils.showShort("请输入手机号信息");
            return;
        }
        // If the stored user info converts to no DataBean, the method returns without sending
        // anything.
        String user_info = SPUtils.getInstance().getString("user_info");

        UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) RequestToBean.GsonToBean(user_info, UserInfoBean.DataBean.class);

        if (dataBean == null)
            return;

        Map<String, String> params = new HashMap<>();
        // The user and token numbers are read from SPUtils storage; the update sends only these
        // two values plus the new phone.
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("phoneNumber", phone);


        RequestManager.getInstance()
                .getApi
                .updateUserMsg(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean data) {
                        if (data instanceof UserInfoBean) {
                            UserInfoBean userInfoBean = (UserInfoBean) data;
                            if (userInfoBean != null) {
                                ToastUtils.showShort(userInfoBean.getMsg());
                                // The returned user data replaces the stored user_info JSON before
                                // the screen closes, so later reads of that key get the server's
                                // copy.
                                SPUtils.getInstance().put("user_info", com.alibaba.fastjson.JSON.toJSONString(userInfoBean.getData()));
                                finish();
                            }
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean errorType) {

                    }

                    @Override
                    protected BaseAc onActicty() {
                        return UpdateMinePhoneAc.this;
                    }
                });
    }

    private void openDailog() {
        // Only the OK choice sends the update, and both choices enable the confirm button again
        // after updatePhone disabled it.
        DialogUtils.showConfirmAndCancel(mContext, "确认要绑定新手机吗？", "确定", new DialogUtils.OnDialogItem() {
            @Override
            public void onDialogItemOk() {
                layoutHeadUpdateNameAlter.setEnabled(true);
                updatePhoneInfo();
            }

            @Override
            public void onDialogItemCancel() {
                layoutHeadUpdateNameAlter.setEnabled(true);
            }
        });
    }
}
