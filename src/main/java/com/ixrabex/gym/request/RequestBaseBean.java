/*
 * Holds the status code and message that each response bean in the model package inherits, then
 * adds its own data field to. Because this base class is Serializable, code and msg are written
 * out along with a subclass's fields.
 */
package com.ixrabex.gym.request;

import java.io.Serializable;

/**
 * 返回数据的基类
 * code : 0
 * msg : 成功
 */
public class RequestBaseBean implements Serializable {

    protected int code;
    protected String msg;

    /**
     * The empty constructor lets a bean be created blank and then filled field by field.
     */
    public RequestBaseBean() {
    }

    public RequestBaseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RequestBaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
