// Stand-in for the Alipay SDK's AuthTask (the SDK is not served; the real one asks Alipay to sign
// the user in): a sign-in service this machine cannot reach, so every authorisation ends not
// completed: resultStatus 6001 and an empty result (no auth code).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "操作已经取消。");
        result.put("result", "");
        return result;
    }
}
