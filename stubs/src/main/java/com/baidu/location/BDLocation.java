// Stand-in for the Baidu Location SDK's BDLocation (the SDK is not served): one fix. A location not
// filled in has no coordinates (Double.MIN_VALUE), no city and no POI list.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String city;
    List<Poi> poiList;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
