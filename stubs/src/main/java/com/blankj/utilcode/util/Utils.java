// Stand-in for utilcode (com.blankj.utilcode.util): Utils keeps the Application that the other utils work on.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    public static void init(Application app) {
        Utils.app = app;
    }

    public static Application getApp() {
        return app;
    }
}
