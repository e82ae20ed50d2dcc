// Stand-in for the Baidu Map SDK's BaiduMap (the SDK is not served and renders natively): it
// draws nothing. It keeps the status (target and zoom), the overlays and the shown info window,
// and calls the listeners the code sets: a status change made by the code reports start, change
// and finish; a tap on the MapView goes to the marker under it, or else to the map click listener.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** The reason a status change reports when the code, not a gesture, made it. */
    private static final int REASON_DEVELOPER_CHANGE = 3;
    /** How near (in pixels) a tap must fall to a marker's point to hit it. */
    private static final int MARKER_HIT_RADIUS = 48;

    private final MapView mapView;
    private final Projection projection = new Projection(this);
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int type) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        MapStatus status = update.applyTo(mapStatus);
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus, REASON_DEVELOPER_CHANGE);
        }
        mapStatus = status;
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(status);
            onMapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    MapStatus getStatus() {
        return mapStatus;
    }

    MapView getMapView() {
        return mapView;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    /** Shows the window's view in the MapView, in place of the window shown before. */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        View view = window.view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public Projection getProjection() {
        return projection;
    }

    /** A tap at (x, y) on the MapView: the topmost marker within reach, or the map itself. */
    void onTap(int x, int y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                if (Math.abs(p.x - x) <= MARKER_HIT_RADIUS && Math.abs(p.y - y) <= MARKER_HIT_RADIUS) {
                    if (onMarkerClickListener != null) {
                        onMarkerClickListener.onMarkerClick((Marker) overlay);
                    }
                    return;
                }
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
