/*
 * Plain holder of one latitude and longitude pair as doubles. Because it is Serializable, it can
 * travel in a Bundle or as extra data.
 */
package com.ixrabex.gym.request.modle;

import java.io.Serializable;

/**
 * 地图标注点: a gym's position on the map (Baidu coordinates), carried in its marker's extra
 * info.
 */
public class MapBean implements Serializable {

    /**
     * latitude : 30.6634
     * longitude : 104.0722
     */

    private double latitude;
    private double longitude;

    /**
     * There is no empty constructor, so every point is made with both values, latitude first, for
     * example (30.6634, 104.0722).
     */
    public MapBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "MapBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
