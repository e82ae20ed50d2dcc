// Stand-in for the Baidu Location SDK's LocationClient (the SDK is not served; the real one reads
// GPS, cells and Wi-Fi). The position is a device this machine lacks, so start() delivers one fix
// read from the setting stub.baidu.location ("latitude,longitude,city,POI name[,POI name...]",
// BD-09; default "22.5431,114.0579,深圳市,市民中心") to each registered listener, posted on the
// main thread. stop() cancels a fix not yet delivered; a later start() delivers again. As with the
// real client, the city comes only when the option asks for the address, and the POI list only
// when it asks for POIs.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String SETTING = "stub.baidu.location";
    static final String DEFAULT_FIX = "22.5431,114.0579,深圳市,市民中心";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean pending;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            pending = false;
            BDLocation location = readFix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!pending) {
            pending = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        handler.removeCallbacks(deliver);
        pending = false;
    }

    private BDLocation readFix() {
        String[] parts = System.getProperty(SETTING, DEFAULT_FIX).split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.isNeedAddress && parts.length > 2) {
            location.city = parts[2].trim();
        }
        if (option.isNeedLocationPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (int i = 3; i < parts.length; i++) {
                pois.add(new Poi(parts[i].trim()));
            }
            location.poiList = pois;
        }
        return location;
    }
}
