/*
 * Holds one record with scalar fields for identifiers, business times, contact strings and
 * coordinates, plus a nested FitnessTypeBean and lists of FitnessImgsBean, FitnessActivitiesBean
 * and DeviceListsBean. It inherits code and msg from RequestBaseBean, and FitnessDetalisBean wraps
 * one instance as its data, so callers may see these fields either at the top level or one level
 * down. Values enter through setters and leave through getters with no validation. toString
 * expands every nested bean through its own toString.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class FitnessBean extends RequestBaseBean implements Serializable {

    /**
     * fitnessId : 1
     * fitnessNumber : fitnessNumber
     * fitnessName : 4545
     * fitnessCity : 2
     * startBusiness : 2018-04-17T15:08:44.000+0800
     * stopBusiness : 2018-04-17T15:08:46.000+0800
     * stateBusiness : 2
     * fitnessTypeId : 3
     * fitnessAddress : 4546
     * fitnessContacts : 455
     * fitnessPhone : 445
     * fitnessIndexImg : 45
     * fitnessButtName : 4454
     * fitnessButtPhone : 4544
     * fitnessLongitude : 12.5
     * fitnessLatitude : 12.5
     * fitnessDescription : 45
     * distance : 10.0
     * fitnessType : {"fitnessTypeId":1,"fitnessTypeName":"标准健身房"}
     * fitnessImgs : [{"fitnessImgId":1,"fitnessImgUrl":"string","fitnessNumber":"fitnessNumber"}]
     * fitnessActivities : []
     * deviceLists : [{"deviceID":"1","deviceName":"跑步机","deviceDescrip":"仅5.0系统以上安全使用","deviceType":0}]
     */

    private int fitnessId;
    /**
     * A string identifier separate from the int fitnessId; nothing here checks it against the
     * fitnessNumber carried by each activity in fitnessActivities.
     */
    private String fitnessNumber;
    private String fitnessName;
    private int fitnessCity;
    /**
     * startBusiness and stopBusiness are raw strings; callers must parse them before comparing or
     * formatting times.
     */
    private String startBusiness;
    private String stopBusiness;
    /**
     * stateBusiness, fitnessCity and fitnessTypeId are ints, so each reads 0 when absent.
     */
    private int stateBusiness;
    /**
     * Held beside the nested fitnessType object, but nothing keeps the two in step: setting one
     * leaves the other unchanged.
     */
    private int fitnessTypeId;
    private String fitnessAddress;
    private String fitnessContacts;
    private String fitnessPhone;
    private String fitnessIndexImg;
    private String fitnessButtName;
    private String fitnessButtPhone;
    /**
     * Longitude, latitude and distance are doubles that default to 0.0, so a record without a
     * location reads as 0.0, 0.0 rather than failing.
     */
    private double fitnessLongitude;
    private double fitnessLatitude;
    private String fitnessDescription;
    /**
     * Stored as given; nothing in this class computes it from the coordinates.
     */
    private double distance;
    private FitnessTypeBean fitnessType;
    private List<FitnessImgsBean> fitnessImgs;
    /**
     * Each element is a full FitnessActivitiesBean, which extends RequestBaseBean, so every
     * activity also carries its own code and msg fields.
     */
    private List<FitnessActivitiesBean> fitnessActivities;
    /**
     * All three lists are kept by reference and are null until set; their setters replace the list
     * whole.
     */
    private List<DeviceListsBean> deviceLists;

    public int getFitnessId() {
        return fitnessId;
    }

    public String getFitnessNumber() {
        return fitnessNumber;
    }

    public String getFitnessName() {
        return fitnessName;
    }

    public int getFitnessCity() {
        return fitnessCity;
    }

    public String getStartBusiness() {
        return startBusiness;
    }

    public String getStopBusiness() {
        return stopBusiness;
    }

    public int getStateBusiness() {
        return stateBusiness;
    }

    public int getFitnessTypeId() {
        return fitnessTypeId;
    }

    public String getFitnessAddress() {
        return fitnessAddress;
    }

    public String getFitnessContacts() {
        return fitnessContacts;
    }

    public String getFitnessPhone() {
        return fitnessPhone;
    }

    public String getFitnessIndexImg() {
        return fitnessIndexImg;
    }

    public String getFitnessButtName() {
        return fitnessButtName;
    }

    public String getFitnessButtPhone() {
        return fitnessButtPhone;
    }

    public double getFitnessLongitude() {
        return fitnessLongitude;
    }

    public double getFitnessLatitude() {
        return fitnessLatitude;
    }

    public String getFitnessDescription() {
        return fitnessDescription;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this record too.
     */
    public FitnessTypeBean getFitnessType() {
        return fitnessType;
    }

    public List<FitnessImgsBean> getFitnessImgs() {
        return fitnessImgs;
    }

    public List<FitnessActivitiesBean> getFitnessActivities() {
        return fitnessActivities;
    }

    public List<DeviceListsBean> getDeviceLists() {
        return deviceLists;
    }

    public void setFitnessId(int fitnessId) {
        this.fitnessId = fitnessId;
    }

    public void setFitnessNumber(String fitnessNumber) {
        this.fitnessNumber = fitnessNumber;
    }

    public void setFitnessName(String fitnessName) {
        this.fitnessName = fitnessName;
    }

    public void setFitnessCity(int fitnessCity) {
        this.fitnessCity = fitnessCity;
    }

    public void setStartBusiness(String startBusiness) {
        this.startBusiness = startBusiness;
    }

    public void setStopBusiness(String stopBusiness) {
        this.stopBusiness = stopBusiness;
    }

    public void setStateBusiness(int stateBusiness) {
        this.stateBusiness = stateBusiness;
    }

    public void setFitnessTypeId(int fitnessTypeId) {
        this.fitnessTypeId = fitnessTypeId;
    }

    public void setFitnessAddress(String fitnessAddress) {
        this.fitnessAddress = fitnessAddress;
    }

    public void setFitnessContacts(String fitnessContacts) {
        this.fitnessContacts = fitnessContacts;
    }

    public void setFitnessPhone(String fitnessPhone) {
        this.fitnessPhone = fitnessPhone;
    }

    public void setFitnessIndexImg(String fitnessIndexImg) {
        this.fitnessIndexImg = fitnessIndexImg;
    }

    public void setFitnessButtName(String fitnessButtName) {
        this.fitnessButtName = fitnessButtName;
    }

    public void setFitnessButtPhone(String fitnessButtPhone) {
        this.fitnessButtPhone = fitnessButtPhone;
    }

    public void setFitnessLongitude(double fitnessLongitude) {
        this.fitnessLongitude = fitnessLongitude;
    }

    public void setFitnessLatitude(double fitnessLatitude) {
        this.fitnessLatitude = fitnessLatitude;
    }

    public void setFitnessDescription(String fitnessDescription) {
        this.fitnessDescription = fitnessDescription;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFitnessType(FitnessTypeBean fitnessType) {
        this.fitnessType = fitnessType;
    }

    public void setFitnessImgs(List<FitnessImgsBean> fitnessImgs) {
        this.fitnessImgs = fitnessImgs;
    }

    public void setFitnessActivities(List<FitnessActivitiesBean> fitnessActivities) {
        this.fitnessActivities = fitnessActivities;
    }

    public void setDeviceLists(List<DeviceListsBean> deviceLists) {
        this.deviceLists = deviceLists;
    }

    @Override
    public String toString() {
        // Expands fitnessType and the three lists through their toString methods, so one record
        // with many images and devices yields a long single line; the inherited code and msg come
        // last.
        return "FitnessBean{" +
                "fitnessId=" + fitnessId +
                ", fitnessNumber='" + fitnessNumber + '\'' +
                ", fitnessName='" + fitnessName + '\'' +
                ", fitnessCity=" + fitnessCity +
                ", startBusiness='" + startBusiness + '\'' +
                ", stopBusiness='" + stopBusiness + '\'' +
                ", stateBusiness=" + stateBusiness +
                ", fitnessTypeId=" + fitnessTypeId +
                ", fitnessAddress='" + fitnessAddress + '\'' +
                ", fitnessContacts='" + fitnessContacts + '\'' +
                ", fitnessPhone='" + fitnessPhone + '\'' +
                ", fitnessIndexImg='" + fitnessIndexImg + '\'' +
                ", fitnessButtName='" + fitnessButtName + '\'' +
                ", fitnessButtPhone='" + fitnessButtPhone + '\'' +
                ", fitnessLongitude=" + fitnessLongitude +
                ", fitnessLatitude=" + fitnessLatitude +
                ", fitnessDescription='" + fitnessDescription + '\'' +
                ", distance=" + distance +
                ", fitnessType=" + fitnessType +
                ", fitnessImgs=" + fitnessImgs +
                ", fitnessActivities=" + fitnessActivities +
                ", deviceLists=" + deviceLists +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
