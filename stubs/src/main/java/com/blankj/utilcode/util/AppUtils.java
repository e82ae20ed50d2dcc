// Stand-in for utilcode (com.blankj.utilcode.util): AppUtils, the app's version name from the package manager.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    /** The manifest's versionName, "" when unknown. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
