package com.ixrabex.gym.utlis.zfb;

import android.text.TextUtils;

/**
 * 支付宝支付结果. Parses the string PayTask.pay returns, e.g.
 * "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid, 8000 waiting for confirmation, anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * The text between the braces of key={value}.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
