/*
 * Maps a payment answer: code and msg come from RequestBaseBean, and data is a DataBean holding
 * the payment fields, all kept as strings. Nothing here checks, signs or combines the fields; a
 * caller copies them out through the getters. toString prints every field, sign included.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * Answer of a payment request. For WeChat data holds the fields of the PayReq; for Alipay
 * msg holds the signed order string; for the balance only the answer itself counts.
 *
 * data : {"appid":"wx...","partnerid":"...","prepayid":"...","noncestr":"...","timestamp":"1533000000",
 *         "package":"Sign=WXPay","sign":"..."}
 */
public class PayOrderBean extends RequestBaseBean {

    /**
     * Null when the answer carries no data object, as for the payment routes that use msg only, so
     * check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayOrderBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * The "package" value is always "Sign=WXPay"; the payer sets it itself.
     */
    public static class DataBean {

        /**
         * The field names match the JSON keys in the sample one to one. Renaming one breaks that
         * match for any parser that maps by name.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String rather than a number, as it appears quoted in the sample, so it is
         * passed on exactly as received.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
