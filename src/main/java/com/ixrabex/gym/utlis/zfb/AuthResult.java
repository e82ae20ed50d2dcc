package com.ixrabex.gym.utlis.zfb;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果. Reads the map AuthTask.authV2 returns (resultStatus, result, memo); result is
 * "key=value&key=value..." with result_code (200 = granted) and auth_code (what the server
 * checks). resultStatus 9000 with result_code 200 means authorised.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes around each value of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
            if (value.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
