/*
 * Holds a history of payment records: a count, a list of DataBean rows and the inherited code and
 * msg. Each row mixes three groups of fields in one flat object, recharge fields (payRecharge*,
 * rechargeNumber, payMoney), card purchase fields (payCard*, buyCardNumber, leaguerCardId) and
 * put-forward fields (putForward*), along with the user number. The count is stored as given and
 * is not tied to data.size(); the sample has a count of 1 with one row, but nothing here enforces
 * that.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class HistoryBean extends RequestBaseBean {


    /**
     * count : 1
     * data : [{"payRechargeId":11,"payRechargeTime":"2019-04-29 14:17:42","payRechargeNum":"LZ20190428W9QuSo",
     * "payRechargeMethod":0,"payRechargeType":0,"rechargeNumber":"18080420105605","payMoney":100.0,"payCardId":5,
     * "payCardTime":"2019-04-29 14:17:42","payCardNum":null,"payCardMethod":0,"payCardType":0,
     * "buyCardNumber":"18080420105605","leaguerCardId":1,"putForwardId":0,"putForwardNumber":"",
     * "putForwardNum":"","putForwardType":0,"putForwardMoney":0,"putForwardTime":0,"userNumber":"18080420105605"}]
     * code : 0
     * msg : 成功
     */

    private int count;
    /**
     * Null until set, so a caller iterating it should check for null as well as for an empty list.
     */
    private List<DataBean> data;



    public int getCount() {
        return count;
    }



    public List<DataBean> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the history. This class does not implement Serializable, unlike the nested bean
     * in GymBuyServicesBean, so a row cannot go through Java serialization as it stands.
     */
    public static class DataBean {
        /**
         * payRechargeId : 11
         * payRechargeTime : 2019-04-29 14:17:42
         * payRechargeNum : LZ20190428W9QuSo
         * payRechargeMethod : 0
         * payRechargeType : 0
         * rechargeNumber : 18080420105605
         * payMoney : 100.0
         * payCardId : 5
         * payCardTime : 2019-04-29 14:17:42
         * payCardNum : null
         * payCardMethod : 0
         * payCardType : 0
         * buyCardNumber : 18080420105605
         * leaguerCardId : 1
         * putForwardId : 0
         * putForwardNumber :
         * putForwardNum :
         * putForwardType : 0
         * putForwardMoney : 0.0
         * putForwardTime : 0
         * userNumber : 18080420105605
         */

        private int payRechargeId;
        /**
         * Timestamps here are plain strings that nothing parses, so sorting by them compares text,
         * which matches time order only while every value uses the same zero-padded year-month-day
         * hour:minute:second layout as the sample.
         */
        private String payRechargeTime;
        private String payRechargeNum;
        /**
         * Method and type codes are bare ints with no constants defined here; a value that was
         * never set and an explicit 0 both read as 0.
         */
        private int payRechargeMethod;
        private int payRechargeType;
        /**
         * Kept as a String, like buyCardNumber and userNumber, so these identifiers keep any
         * leading zeros and must be compared with equals.
         */
        private String rechargeNumber;
        /**
         * A double, so summing several amounts can pick up binary rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004. Round or format before showing a total.
         */
        private double payMoney;
        private int payCardId;
        private String payCardTime;
        /**
         * Typed Object and null in the sample; its getter returns whatever was set, so callers
         * must check for null and for its runtime type.
         */
        private Object payCardNum;
        private int payCardMethod;
        private int payCardType;
        private String buyCardNumber;
        private int leaguerCardId;
        private int putForwardId;
        private String putForwardNumber;
        private String putForwardNum;
        private int putForwardType;
        /**
         * Also a double, like payMoney; a zero amount reads back and prints as 0.0.
         */
        private double putForwardMoney;
        /**
         * Text, like the other time fields, so it follows the same string-ordering rule as
         * payRechargeTime.
         */
        private String putForwardTime;
        private String userNumber;

        public int getPayRechargeId() {
            return payRechargeId;
        }

        public String getPayRechargeTime() {
            return payRechargeTime;
        }

        public String getPayRechargeNum() {
            return payRechargeNum;
        }

        public int getPayRechargeMethod() {
            return payRechargeMethod;
        }

        public int getPayRechargeType() {
            return payRechargeType;
        }

        public String getRechargeNumber() {
            return rechargeNumber;
        }

        /**
         * Returns the primitive value, 0.0 when it was never set.
         */
        public double getPayMoney() {
            return payMoney;
        }

        public int getPayCardId() {
            return payCardId;
        }

        public String getPayCardTime() {
            return payCardTime;
        }

        /**
         * May return null; cast only after an instanceof check.
         */
        public Object getPayCardNum() {
            return payCardNum;
        }

        public int getPayCardMethod() {
            return payCardMethod;
        }

        public int getPayCardType() {
            return payCardType;
        }

        public String getBuyCardNumber() {
            return buyCardNumber;
        }

        public int getLeaguerCardId() {
            return leaguerCardId;
        }

        public int getPutForwardId() {
            return putForwardId;
        }

        public String getPutForwardNumber() {
            return putForwardNumber;
        }

        public String getPutForwardNum() {
            return putForwardNum;
        }

        public int getPutForwardType() {
            return putForwardType;
        }

        public double getPutForwardMoney() {
            return putForwardMoney;
        }

        public String getPutForwardTime() {
            return putForwardTime;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setPayRechargeId(int payRechargeId) {
            this.payRechargeId = payRechargeId;
        }

        public void setPayRechargeTime(String payRechargeTime) {
            this.payRechargeTime = payRechargeTime;
        }

        public void setPayRechargeNum(String payRechargeNum) {
            this.payRechargeNum = payRechargeNum;
        }

        public void setPayRechargeMethod(int payRechargeMethod) {
            this.payRechargeMethod = payRechargeMethod;
        }

        public void setPayRechargeType(int payRechargeType) {
            this.payRechargeType = payRechargeType;
        }

        public void setRechargeNumber(String rechargeNumber) {
            this.rechargeNumber = rechargeNumber;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayCardId(int payCardId) {
            this.payCardId = payCardId;
        }

        public void setPayCardTime(String payCardTime) {
            this.payCardTime = payCardTime;
        }

        public void setPayCardNum(Object payCardNum) {
            this.payCardNum = payCardNum;
        }

        public void setPayCardMethod(int payCardMethod) {
            this.payCardMethod = payCardMethod;
        }

        public void setPayCardType(int payCardType) {
            this.payCardType = payCardType;
        }

        public void setBuyCardNumber(String buyCardNumber) {
            this.buyCardNumber = buyCardNumber;
        }

        public void setLeaguerCardId(int leaguerCardId) {
            this.leaguerCardId = leaguerCardId;
        }

        public void setPutForwardId(int putForwardId) {
            this.putForwardId = putForwardId;
        }

        public void setPutForwardNumber(String putForwardNumber) {
            this.putForwardNumber = putForwardNumber;
        }

        public void setPutForwardNum(String putForwardNum) {
            this.putForwardNum = putForwardNum;
        }

        public void setPutForwardType(int putForwardType) {
            this.putForwardType = putForwardType;
        }

        public void setPutForwardMoney(double putForwardMoney) {
            this.putForwardMoney = putForwardMoney;
        }

        public void setPutForwardTime(String putForwardTime) {
            this.putForwardTime = putForwardTime;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order. String fields are wrapped in single quotes
            // except putForwardTime, payCardNum prints as null when unset, and doubles always show
            // a decimal point, so 100 prints as 100.0.
            return "DataBean{" +
                    "payRechargeId=" + payRechargeId +
                    ", payRechargeTime='" + payRechargeTime + '\'' +
                    ", payRechargeNum='" + payRechargeNum + '\'' +
                    ", payRechargeMethod=" + payRechargeMethod +
                    ", payRechargeType=" + payRechargeType +
                    ", rechargeNumber='" + rechargeNumber + '\'' +
                    ", payMoney=" + payMoney +
                    ", payCardId=" + payCardId +
                    ", payCardTime='" + payCardTime + '\'' +
                    ", payCardNum=" + payCardNum +
                    ", payCardMethod=" + payCardMethod +
                    ", payCardType=" + payCardType +
                    ", buyCardNumber='" + buyCardNumber + '\'' +
                    ", leaguerCardId=" + leaguerCardId +
                    ", putForwardId=" + putForwardId +
                    ", putForwardNumber='" + putForwardNumber + '\'' +
                    ", putForwardNum='" + putForwardNum + '\'' +
                    ", putForwardType=" + putForwardType +
                    ", putForwardMoney=" + putForwardMoney +
                    ", putForwardTime=" + putForwardTime +
                    ", userNumber='" + userNumber + '\'' +
                    '}';
        }
    }
}
