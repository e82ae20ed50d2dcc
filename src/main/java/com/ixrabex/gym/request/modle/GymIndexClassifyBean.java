package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * One page of the gyms of a query; count is the number of gyms in all.
 *
 * count : 25
 * data : [{...FitnessBean...}]
 */
public class GymIndexClassifyBean extends RequestBaseBean {

    private int count;
    private List<FitnessBean> data;

    public int getCount() {
        return count;
    }

    public List<FitnessBean> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<FitnessBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GymIndexClassifyBean{" +
                "count=" + count +
                ", data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
