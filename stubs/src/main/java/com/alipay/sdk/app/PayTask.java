// Stand-in for the Alipay SDK's PayTask (the SDK is not served; the real one hands the order to
// Alipay): a payment service this machine cannot reach, so every payment ends not completed. pay
// returns at once, with no screen, resultStatus 6001 (the user left the payment); never 9000 (paid)
// or 8000 (pending).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
