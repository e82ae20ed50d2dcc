/*
 * Holds one gym device: an id, a name, a description, a type number and an image URL. The bean
 * extends RequestBaseBean, so each device also carries code and msg, which toString prints after
 * the device fields. Serializable also comes from the base class, so the explicit implements only
 * restates it.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * One device of a gym.
 *
 * deviceID : 1
 * deviceName : 跑步机
 * deviceDescrip : 仅5.0系统以上安全使用
 * deviceType : 0
 * deviceImg : http://...
 *
 * Serializable, because the gym that holds it travels in an Intent.
 */
public class DeviceListsBean extends RequestBaseBean implements Serializable {

    /**
     * A String, even though the example value is the number 1, so compare it with equals rather
     * than as a number.
     */
    private String deviceID;
    private String deviceName;
    private String deviceDescrip;
    /**
     * An int, 0 in the example; the bean attaches no meaning to the value and returns it as sent.
     */
    private int deviceType;
    private String deviceImg;

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceDescrip() {
        return deviceDescrip;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceDescrip(String deviceDescrip) {
        this.deviceDescrip = deviceDescrip;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }

    @Override
    public String toString() {
        // Ends with the inherited code and msg, which are usually unset on a device taken from a
        // list.
        return "DeviceListsBean{" +
                "deviceID='" + deviceID + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceDescrip='" + deviceDescrip + '\'' +
                ", deviceType=" + deviceType +
                ", deviceImg='" + deviceImg + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
