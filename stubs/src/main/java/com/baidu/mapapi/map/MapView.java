// Stand-in for the Baidu Map SDK's MapView (the SDK is not served and renders natively): a plain
// frame that draws no map. It owns one BaiduMap; a tap on it goes to that map's click listeners,
// and the map's shown info window is its only child.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap baiduMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public static void setMapCustomEnable(boolean enable) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            baiduMap.onTap(Math.round(event.getX()), Math.round(event.getY()));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
