// Stand-in for the Baidu Map SDK's BitmapDescriptor (the SDK is not served): an icon, kept as the
// resource id it comes from; nothing is decoded.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
