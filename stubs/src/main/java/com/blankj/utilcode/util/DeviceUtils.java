// Stand-in for utilcode (com.blankj.utilcode.util): DeviceUtils, the device's maker, model and Android version.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The model with all white space removed, "" if unknown. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.replaceAll("\\s", "");
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
