package com.ixrabex.gym.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.ui.ac.OrderPaySuccedAc;
import com.ixrabex.gym.ui.base.ActivityTaskManager;
import com.ixrabex.gym.ui.base.BaseApp;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调. WeChat starts this activity with the answer to the PayReq sent by
 * GymPlayOrderAc, MineVipAc or MineRechargeAc, which stored "play_order_type" before sending.
 * A paid answer opens OrderPaySuccedAc as the Alipay path does; any other one posts sticky event
 * -101, on which the paying screen shows its payment-failed dialog.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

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
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                Intent intent = new Intent(this, OrderPaySuccedAc.class);
                intent.putExtra("play_order_str", 1);
                startActivity(intent);
                // A paid gym order closes the order screens, as GymPlayOrderAc does itself.
                if (SPUtils.getInstance().getInt("play_order_type") == 1) {
                    ActivityTaskManager.finishAllActivity();
                }
            } else {
                //支付失败或取消
                EventBusUtlis.sendStickyEvent(new Event<>(-101));
            }
        }
        finish();
    }
}
