/*
 * Wraps one FitnessBean as data beside the inherited code and msg; the field has package access,
 * so same-package classes can bypass the accessors.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * 健身房详情类
 */

public class FitnessDetalisBean extends RequestBaseBean implements Serializable {
    FitnessBean data;

    public FitnessBean getData() {
        return data;
    }

    public void setData(FitnessBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FitnessDetalisBean{" +
                "data=" + data +
                '}';
    }
}
