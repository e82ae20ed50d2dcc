/*
 * Groups the lists one response carries: fitness categories as FitnessTypeBean, and banner and
 * nearby entries as ActivitiesBean, alongside the inherited code and msg.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * description:首页数据
 */
public class GymIndexBean extends RequestBaseBean{
    private List<FitnessTypeBean> fitnessType;
    /**
     * Banners and nearby share the ActivitiesBean element type, so any method taking a
     * List<ActivitiesBean> accepts either list.
     */
    private List<ActivitiesBean> banners;
    private List<ActivitiesBean> nearby;
    private List<FitnessBean> fitness;

    /**
     * Returns the stored list reference itself, so a caller's changes to it show in this bean;
     * null when never set.
     */
    public List<ActivitiesBean> getBanners() {
        return banners;
    }

    public List<FitnessTypeBean> getFitnessType() {
        return fitnessType;
    }

    public List<ActivitiesBean> getNearby() {
        return nearby;
    }

    public void setBanners(List<ActivitiesBean> banners) {
        this.banners = banners;
    }

    public void setFitnessType(List<FitnessTypeBean> fitnessType) {
        this.fitnessType = fitnessType;
    }

    public void setNearby(List<ActivitiesBean> nearby) {
        this.nearby = nearby;
    }

    @Override
    public String toString() {
        // Each list prints through List.toString, which calls every element's toString in order.
        return "GymIndexBean{" +
                "fitnessType=" + fitnessType +
                ", banners=" + banners +
                ", nearby=" + nearby +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
