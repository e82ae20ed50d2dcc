package com.ixrabex.gym.utlis.zfb;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付、授权. Both calls block inside the Alipay SDK, so each runs on its own thread and
 * hands its answer to the callback on that thread, as a Message: what 1 with the pay result
 * string (read with PayResult), what 2 with the auth result map (read with AuthResult). The
 * callers pass it on to a main-thread Handler.
 */
public class ZFBUtlis {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The Alipay app keys of the sign-in request.
     */
    private static final String APPID = "";
    private static final String PID = "";

    /**
     * 支付宝支付
     *
     * @param orderInfo the signed order string the server returned
     */
    public static void payOrder(Activity activity, String orderInfo, OnZfbResult callback) {
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            String result = payTask.pay(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            callback.onResult(msg);
        }).start();
    }

    /**
     * 支付宝授权: asks Alipay for an auth code of the user.
     */
    public static void zhbAuthorization(Context context, Activity activity, OnZfbResult callback) {
        String authInfo = buildAuthInfo();
        new Thread(() -> {
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            callback.onResult(msg);
        }).start();
    }

    /**
     * The sign-in request, its keys in alphabetical order; target_id tells one request from
     * another.
     */
    private static String buildAuthInfo() {
        return "apiname=com.alipay.account.auth"
                + "&app_id=" + APPID
                + "&app_name=mc"
                + "&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + PID
                + "&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie"
                + "&target_id=" + System.currentTimeMillis();
    }

    public interface OnZfbResult {
        void onResult(Message message);
    }
}
