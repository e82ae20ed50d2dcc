/*
 * Turns any failure of a request into a ResponeThrowable that carries one numeric category and a
 * short Chinese message for display. retrofitException tests the throwable's type in a fixed order
 * and takes the first match. The original throwable stays attached as the cause.
 */
package com.ixrabex.gym.request;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 请求异常 分类
 */
public class RetrofitException {
    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 协议出错 */
    public static final int HTTP_ERROR = 1003;
    /** 证书出错 */
    public static final int SSL_ERROR = 1005;

    public static ResponeThrowable retrofitException(Throwable e) {
        ResponeThrowable ex;
        // ServerException is tested first and keeps the server's own code and message.
        // String.valueOf turns a null message into the text "null".
        if (e instanceof ServerException) {
            ex = new ResponeThrowable(e, ((ServerException) e).code);
            ex.message = String.valueOf(e.getMessage());
        } else if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            // The HTTP status is appended, so a 404 reads "网络错误 404".
            ex.message = "网络错误 " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else {
            // Anything else falls through to here, including a null e, because null fails every
            // instanceof test.
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * The readable text is in the public message field. getMessage() still returns the wrapped
     * cause's text, because the constructor passes only the cause to Exception.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
