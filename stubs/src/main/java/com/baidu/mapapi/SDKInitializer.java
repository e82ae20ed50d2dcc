// Stand-in for the Baidu Map SDK's SDKInitializer (the SDK is not served and needs its native
// engine): there is no engine to start, so initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
