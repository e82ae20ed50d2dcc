// Stand-in for the Baidu Map SDK's Projection (the SDK is not served): converts between map points
// and MapView pixels with a plain linear projection around the map's centre at its zoom
// (256 * 2^zoom pixels for 360 degrees).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getStatus();
        MapView view = map.getMapView();
        double scale = pixelsPerDegree(status.zoom);
        long x = Math.round(view.getWidth() / 2.0 + (latLng.longitude - status.target.longitude) * scale);
        long y = Math.round(view.getHeight() / 2.0 - (latLng.latitude - status.target.latitude) * scale);
        return new Point((int) x, (int) y);
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getStatus();
        MapView view = map.getMapView();
        double scale = pixelsPerDegree(status.zoom);
        return new LatLng(status.target.latitude - (point.y - view.getHeight() / 2.0) / scale,
                status.target.longitude + (point.x - view.getWidth() / 2.0) / scale);
    }
}
