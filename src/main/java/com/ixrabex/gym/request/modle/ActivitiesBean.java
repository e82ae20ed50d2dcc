/*
 * Plain mutable data holder for one advert record: thirteen private fields, each exposed through a
 * matching getter and setter, plus a toString that prints every field. Nothing here validates,
 * converts or links values, so any rule about them lives with the code that fills or reads the
 * bean. A new instance starts with 0 in every int field and null in every String field until
 * setters run.
 */
package com.ixrabex.gym.request.modle;

public class ActivitiesBean {

    private int advertId;
    private int advertSort;
    private String advertName;
    /**
     * advertAddress and advertCity are ints, so an absent value cannot be told apart from a real
     * 0, unlike the String fields where absence shows as null.
     */
    private int advertAddress;
    private String advertImg;
    private int advertCity;
    private String advertUrl;
    private String advertUrlType;
    /**
     * The three time fields are raw strings; nothing here parses them, so comparing or ordering
     * start and end times needs the caller to parse them first.
     */
    private String advertCreateTime;
    private String advertStartTime;
    private String advertEndTime;
    private String advertCreateMan;
    private String deleteTag;

    public int getAdvertId() {
        return advertId;
    }

    public int getAdvertSort() {
        return advertSort;
    }

    public String getAdvertName() {
        return advertName;
    }

    public int getAdvertAddress() {
        return advertAddress;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public int getAdvertCity() {
        return advertCity;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getAdvertUrlType() {
        return advertUrlType;
    }

    public String getAdvertCreateTime() {
        return advertCreateTime;
    }

    public String getAdvertStartTime() {
        return advertStartTime;
    }

    public String getAdvertEndTime() {
        return advertEndTime;
    }

    public String getAdvertCreateMan() {
        return advertCreateMan;
    }

    public String getDeleteTag() {
        return deleteTag;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public void setAdvertSort(int advertSort) {
        this.advertSort = advertSort;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public void setAdvertAddress(int advertAddress) {
        this.advertAddress = advertAddress;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public void setAdvertCity(int advertCity) {
        this.advertCity = advertCity;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public void setAdvertUrlType(String advertUrlType) {
        this.advertUrlType = advertUrlType;
    }

    public void setAdvertCreateTime(String advertCreateTime) {
        this.advertCreateTime = advertCreateTime;
    }

    public void setAdvertStartTime(String advertStartTime) {
        this.advertStartTime = advertStartTime;
    }

    public void setAdvertEndTime(String advertEndTime) {
        this.advertEndTime = advertEndTime;
    }

    public void setAdvertCreateMan(String advertCreateMan) {
        this.advertCreateMan = advertCreateMan;
    }

    public void setDeleteTag(String deleteTag) {
        this.deleteTag = deleteTag;
    }

    /**
     * String fields are wrapped in single quotes and ints are not; a fresh bean prints as
     * ActivitiesBean{advertId=0, advertSort=0, advertName='null', ... deleteTag='null'}, because
     * concatenating a null String yields the text null.
     */
    @Override
    public String toString() {
        return "ActivitiesBean{" +
                "advertId=" + advertId +
                ", advertSort=" + advertSort +
                ", advertName='" + advertName + '\'' +
                ", advertAddress=" + advertAddress +
                ", advertImg='" + advertImg + '\'' +
                ", advertCity=" + advertCity +
                ", advertUrl='" + advertUrl + '\'' +
                ", advertUrlType='" + advertUrlType + '\'' +
                ", advertCreateTime='" + advertCreateTime + '\'' +
                ", advertStartTime='" + advertStartTime + '\'' +
                ", advertEndTime='" + advertEndTime + '\'' +
                ", advertCreateMan='" + advertCreateMan + '\'' +
                ", deleteTag='" + deleteTag + '\'' +
                '}';
    }
}
