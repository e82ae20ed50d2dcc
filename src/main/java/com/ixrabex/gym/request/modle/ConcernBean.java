package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * Result of an action (follow, like, comment, collect, upload, text review).
 *
 * data : 文本校验通过
 *
 * For an upload data is the file's URL, for a text review the verdict; the other actions
 * only read msg.
 */
public class ConcernBean extends RequestBaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ConcernBean{" +
                "data='" + data + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
