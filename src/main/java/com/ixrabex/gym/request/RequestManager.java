/*
 * Builds one shared Retrofit client and the Api proxy made from it, which callers reach through
 * getInstance().getApi. The holder class defers construction until getInstance is first called,
 * and JVM class initialisation makes that happen once even across threads.
 */
package com.ixrabex.gym.request;

import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 请求类
 */
public class RequestManager {
    private Retrofit mRetrofit;
    public Api getApi;

    private static class RequestManagerHodler {
        private static RequestManager instance = new RequestManager();
    }

    private RequestManager() {
        // Must run before createRequestApi, which reads mRetrofit; swapping these two lines would
        // throw a NullPointerException.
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
        return mRetrofit.create(mClass);
    }

    private Retrofit createRetrofit() {
        // The base URL comes from the gym.api.url system property, with a fallback when it is
        // unset, and Retrofit rejects one not ending in a slash. Converters are tried in the order
        // added, so Scalars takes String and primitive bodies and Gson takes every other type,
        // such as the Map bodies and bean replies in Api.
        return new Retrofit.Builder()
                /// 服务器上
                .baseUrl(System.getProperty("gym.api.url", "https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(initOkhttpClient())
                .build();
    }


    private OkHttpClient initOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Log.e("网络请求--拦截器--", message));
        // 只记录请求行和响应行, 不输出可能含有验证码等敏感数据的报文内容
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        /*这里还有其他情况 有兴趣的可以查看*/

        builder.addInterceptor(loggingInterceptor);

        // 设置超时 这里为5分钟  可以根据项目需求进行设置
        builder.connectTimeout(5 * 60, TimeUnit.SECONDS)//连接
                .readTimeout(5 * 60, TimeUnit.SECONDS)//读
                .writeTimeout(5 * 60, TimeUnit.SECONDS);//写

        return builder.build();
    }
}
