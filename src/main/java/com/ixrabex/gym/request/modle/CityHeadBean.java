/*
 * Header item for an index-bar city list, holding a list of city names and the floating-header
 * tag, with its index letter supplied directly rather than derived.
 */
package com.ixrabex.gym.request.modle;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CityHeadBean extends BaseIndexPinyinBean {

    private List<String> cityList;
    private String suspensionTag;

    public CityHeadBean() {
    }

    /**
     * The index tag goes straight to the base class, since isNeedToPinyin returns false and
     * getTarget supplies no text to derive one from.
     */
    public CityHeadBean(List<String> cityList, String suspensionTag, String baseIndexTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    public CityHeadBean setCityList(List<String> cityList) {
        this.cityList = cityList;
        return this;
    }

    public CityHeadBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }
}
