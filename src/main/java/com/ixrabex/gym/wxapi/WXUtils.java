/*
 * Checks whether WeChat is installed by asking the package manager for com.tencent.mm: a found
 * package gives true, a NameNotFoundException gives false.
 */
package com.ixrabex.gym.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信工具类
 */
public class WXUtils {

    /**
     * 判断微信客户端是否安装: true when the package com.tencent.mm is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
