/*
 * Reports whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException means it is not installed.
 */
package com.ixrabex.gym.utlis.map;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 地图工具类
 */
public class MapUtlis {

    /**
     * 判断手机是否安装了该应用: true when the package is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
