package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * Answer of getRandomRedPacket: data is the amount drawn, in yuan.
 *
 * data : 1.25
 */
public class RedPacketBean extends RequestBaseBean {

    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedPacketBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
