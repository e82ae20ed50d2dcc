// Stand-in for the Baidu Map SDK's Overlay (the SDK is not served): something placed on the map,
// with the extra information the code attaches to it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
