// Stand-in for utilcode (com.blankj.utilcode.util): ConvertUtils, dp to pixels on the system display.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
