/*
 * Response wrapper whose payload is a list of app-message entries, each a DataBean with an int id
 * and four String fields. The status code and message come from the inherited RequestBaseBean
 * fields, which toString reads directly alongside the list.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class AppMsgBean extends RequestBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getData; null is accepted and kept.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // An unset list prints as data=null; otherwise the list's own toString runs, which calls
        // DataBean.toString for each element in turn.
        return "AppMsgBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested, so entries can be built without an outer AppMsgBean instance.
     */
    public static class DataBean {

        private int appMsgId;
        private String appMsgVersion;
        private String appMsgPeople;
        private String appMsgPhone;
        private String appMsgIntroduce;

        public int getAppMsgId() {
            return appMsgId;
        }

        public String getAppMsgVersion() {
            return appMsgVersion;
        }

        public String getAppMsgPeople() {
            return appMsgPeople;
        }

        public String getAppMsgPhone() {
            return appMsgPhone;
        }

        public String getAppMsgIntroduce() {
            return appMsgIntroduce;
        }

        public void setAppMsgId(int appMsgId) {
            this.appMsgId = appMsgId;
        }

        public void setAppMsgVersion(String appMsgVersion) {
            this.appMsgVersion = appMsgVersion;
        }

        public void setAppMsgPeople(String appMsgPeople) {
            this.appMsgPeople = appMsgPeople;
        }

        public void setAppMsgPhone(String appMsgPhone) {
            this.appMsgPhone = appMsgPhone;
        }

        public void setAppMsgIntroduce(String appMsgIntroduce) {
            this.appMsgIntroduce = appMsgIntroduce;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "appMsgId=" + appMsgId +
                    ", appMsgVersion='" + appMsgVersion + '\'' +
                    ", appMsgPeople='" + appMsgPeople + '\'' +
                    ", appMsgPhone='" + appMsgPhone + '\'' +
                    ", appMsgIntroduce='" + appMsgIntroduce + '\'' +
                    '}';
        }
    }
}
