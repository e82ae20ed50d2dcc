// Stand-in for the Baidu Map SDK's BitmapDescriptor (the SDK is not served): an icon; nothing is
// decoded or drawn.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
