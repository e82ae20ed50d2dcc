package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * Answer of getAttention: whether the user already follows the other user.
 *
 * data : 1
 *
 * data is 1 when the user follows, any other value when not.
 */
public class AttentinBean extends RequestBaseBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AttentinBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
