package com.ixrabex.gym.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrabex.gym.request.modle.WXUserInfo;
import com.ixrabex.gym.ui.base.BaseApp;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录、分享回调. WeChat starts this activity with the answer to a SendAuth.Req (LoginAc,
 * UpdateMineInfoAc) or to a share (ShareUtlis).
 * A granted login posts sticky event 11, exchanges the code for an access token, stores the
 * user's WeChat profile as JSON under "wx_user_info" and then posts sticky event 12, which
 * LoginAc and UpdateMineInfoAc answer by reading that profile. Any other answer only closes this
 * screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * The WeChat app keys; the app id is the one BaseApp registers.
     */
    private static final String WX_APP_ID = "";
    private static final String WX_APP_SECRET = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!BaseApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!BaseApp.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "type=" + baseResp.getType() + " errCode=" + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            //授权成功，登录中
            EventBusUtlis.sendStickyEvent(new Event<>(11));
            getUserInfo(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }

    /**
     * 用code换取access_token，再获取微信用户信息. Runs on OkHttp's threads; this screen is already
     * closed when the answers come.
     */
    private void getUserInfo(String code) {
        // WeChat's API base URL; the setting gym.wx.api.url points it elsewhere.
        String wxApiUrl = System.getProperty("gym.wx.api.url", "https://api.weixin.qq.com/");
        OkHttpClient client = new OkHttpClient();
        Request tokenRequest = new Request.Builder()
                .url(wxApiUrl + "sns/oauth2/access_token?appid=" + WX_APP_ID + "&secret=" + WX_APP_SECRET
                        + "&code=" + code + "&grant_type=authorization_code")
                .build();
        client.newCall(tokenRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "access_token---" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject token = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (token == null || !token.has("access_token") || !token.has("openid")) {
                    Log.e(TAG, "access_token---" + token);
                    return;
                }
                Request userRequest = new Request.Builder()
                        .url(wxApiUrl + "sns/userinfo?access_token=" + token.get("access_token").getAsString()
                                + "&openid=" + token.get("openid").getAsString())
                        .build();
                client.newCall(userRequest).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "userinfo---" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body().string();
                        WXUserInfo userInfo = new Gson().fromJson(json, WXUserInfo.class);
                        if (userInfo == null || userInfo.getOpenid() == null) {
                            Log.e(TAG, "userinfo---" + json);
                            return;
                        }
                        SPUtils.getInstance().put("wx_user_info", json);
                        EventBusUtlis.sendStickyEvent(new Event<>(12));
                    }
                });
            }
        });
    }
}
