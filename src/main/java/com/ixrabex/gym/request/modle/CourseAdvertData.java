package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * Adverts of the course page, in the same shape as the home page banners.
 *
 * data : [{"advertId":1,"advertImg":"http://...","advertUrl":"...","advertUrlType":"2"}]
 */
public class CourseAdvertData extends RequestBaseBean {

    private List<ActivitiesBean> data;

    public List<ActivitiesBean> getData() {
        return data;
    }

    public void setData(List<ActivitiesBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseAdvertData{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
