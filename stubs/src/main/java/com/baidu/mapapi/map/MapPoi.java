// Stand-in for the Baidu Map SDK's MapPoi (the SDK is not served): a point of interest on the map
// tiles. This map draws no tiles, so none is ever clicked.
package com.baidu.mapapi.map;

public final class MapPoi {
}
