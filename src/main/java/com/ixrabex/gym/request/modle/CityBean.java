package com.ixrabex.gym.request.modle;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One opened city, and a row of the city list.
 *
 * cityId : 1
 * cityName : 成都市
 * longitude : 104.06584
 * latitude : 30.65742
 */
public class CityBean extends BaseIndexPinyinBean {

    private int cityId;
    private String cityName;
    private double longitude;
    private double latitude;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * The list is indexed by the city name.
     */
    @Override
    public String getTarget() {
        return cityName;
    }

    /**
     * Every city row belongs to the section of the opened cities, so no new title bar is
     * drawn above it.
     */
    @Override
    public String getSuspensionTag() {
        return "已开通城市";
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
