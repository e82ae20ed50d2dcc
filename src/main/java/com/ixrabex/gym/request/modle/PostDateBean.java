/*
 * Reply bean whose data is a list of FindHotDateBean.DataBean.DataListBean entries, reusing that
 * nested type instead of declaring its own. Its toString prints the list, code and msg.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class PostDateBean extends RequestBaseBean {


    List<FindHotDateBean.DataBean.DataListBean> data;

    public List<FindHotDateBean.DataBean.DataListBean> getData() {
        return data;
    }

    public void setData(List<FindHotDateBean.DataBean.DataListBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PostDateBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
