/*
 * Application subclass that installs MultiDex in attachBaseContext, before onCreate runs. onCreate
 * then creates and registers the WeChat API handle, stores the application as a static context,
 * and initializes the utility library, the Baidu map SDK, Bugly crash reporting and
 * FileDownloader.
 */
package com.ixrabex.gym.ui.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application.
 */
public class BaseApp extends Application {
    public static Context mContext;

    /**
     * Static handle, null until onCreate calls registerToWX.
     */
    public static IWXAPI mWxApi;

    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, "", false);
        mWxApi.registerApp("");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here because attachBaseContext runs before onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerToWX();
        // Static, so code elsewhere can use the application context after onCreate.
        mContext = this;
        //注册工具类
        Utils.init(this);
        SDKInitializer.initialize(this);
        CrashReport.initCrashReport(getApplicationContext(), "", true);
        FileDownloader.setup(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
