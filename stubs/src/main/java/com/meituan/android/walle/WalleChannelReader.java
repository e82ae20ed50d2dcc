// Stand-in for the Walle channel reader (com.meituan.android.walle): the channel comes from the setting
// stub.walle.channel; without it, null, as for an APK that carries no channel.
package com.meituan.android.walle;

import android.content.Context;
import android.support.annotation.NonNull;

public final class WalleChannelReader {

    public static String getChannel(@NonNull Context context) {
        return System.getProperty("stub.walle.channel");
    }
}
