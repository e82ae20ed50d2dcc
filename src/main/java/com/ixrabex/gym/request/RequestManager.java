package com.ixrabex.gym.request;

import android.util.Log;

import c.Retrofit;
import c.a.a.StringConverterFactory;
import c.b.a.GsonConverterFactory;
import c.b.b.CallAdapterFactory;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.a.HttpLoggingInterceptor;

/**
 * 请求类
 */
public class RequestManager {
    private Retrofit mRetrofit;
    /**
     * Public and non-final, and shared by every caller of the singleton.
     */
    public Api getApi;

    /**
     * The instance is created on the first getInstance() call. JVM class initialization makes that
     * creation happen once, even across threads.
     */
    private static class RequestManagerHodler {
        private static RequestManager instance = new RequestManager();
    }

    private RequestManager() {
        // Must run before createRequestApi, which reads mRetrofit.
        mRetrofit = createRetrofit();
        getApi = createRequestApi(Api.class);
    }

    public static RequestManager getInstance() {
        return RequestManagerHodler.instance;
    }

    /**
     * 创建我们的请求api 接口
     *
     * @param mClass
     * @param <T>
     * @return
     */
    private <T> T createRequestApi(Class<T> mClass) {
        return mRetrofit.a(mClass);
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                /// 服务器上
                .a("https://api.example/")
                .a(StringConverterFactory.a())
                .a(CallAdapterFactory.a())
                .a(GsonConverterFactory.a(new Gson()))
                .a(initOkhttpClient())
                .a();
    }


    /**
     * Builds a new client on every call. The constructor calls it only once, through
     * createRetrofit.
     */
    private OkHttpClient initOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Log.e("网络请求--拦截器--", message));
        // 只记录请求行和响应行, 不输出可能含有验证码等敏感数据的报文内容
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BASIC);
        /*这里还有其他情况 有兴趣的可以查看*/

        builder.a(loggingInterceptor);

        // 设置超时 这里为5分钟  可以根据项目需求进行设置
        builder.a(5 * 60, TimeUnit.SECONDS)//连接
                .b(5 * 60, TimeUnit.SECONDS)//读
                .c(5 * 60, TimeUnit.SECONDS);//写

        return builder.a();
    }
}
