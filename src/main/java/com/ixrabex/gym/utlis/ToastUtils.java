/*
 * Shows a short toast through the application context held in BaseApp, so no activity is needed.
 */
package com.ixrabex.gym.utlis;

import android.widget.Toast;

import com.ixrabex.gym.ui.base.BaseApp;

public class ToastUtils {
    public static void showShort(String content) {
        Toast.makeText(BaseApp.mContext, content, Toast.LENGTH_SHORT).show();
    }
}
