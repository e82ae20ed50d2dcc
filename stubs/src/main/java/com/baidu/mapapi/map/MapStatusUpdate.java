// Stand-in for the Baidu Map SDK's MapStatusUpdate (the SDK is not served): a change of the map's
// status, applied at once by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    /** The status that follows from the current one. */
    MapStatus applyTo(MapStatus current) {
        if (status == null) {
            return new MapStatus(target, current.zoom);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
