/*
 * Holds one map search result built on the Baidu map SDK's LatLng: a city, a coordinate, a key
 * string and an address. The constructor takes all four, the setters can replace each one later,
 * and pt is also public.
 */
package com.ixrabex.gym.request.modle;

import com.baidu.mapapi.model.LatLng;

public class MapPoiResult {
    private String city;
    public LatLng pt;
    private String key;
    private String address;


    /**
     * No argument is checked, so any of them may be null; toString then prints null for that
     * field.
     */
    public MapPoiResult(String city, LatLng pt, String key, String address) {
        this.city = city;
        this.pt = pt;
        this.key = key;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getKey() {
        return key;
    }

    public LatLng getPt() {
        return pt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPt(LatLng pt) {
        this.pt = pt;
    }

    @Override
    public String toString() {
        return "MapPoiResult{" +
                "city='" + city + '\'' +
                ", pt=" + pt +
                ", key='" + key + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
