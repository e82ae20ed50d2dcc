/*
 * Wraps the list of opened cities from the server's answer. Each CityBean in data is both a city
 * record and a row of the indexed city list.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * The opened cities.
 *
 * data : [{"cityId":1,"cityName":"成都市","longitude":104.06584,"latitude":30.65742}]
 */
public class CitysBean extends RequestBaseBean {

    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CitysBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
