/*
 * Wraps one purchase record: the outer bean adds the inherited code and msg, and the nested
 * DataBean carries the record's fields. Every field shown as null in the sample above is typed
 * Object, so its getter hands back an Object that callers must test with instanceof before
 * casting. Both classes implement Serializable, so a whole instance, nested record included, can
 * go through Java serialization as one object graph.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * description:订单详情
 */
public class GymBuyServicesBean extends RequestBaseBean implements Serializable {

    /**
     * data : {"buyServiceId":null,"buyServiceNumber":"18080325180731_1d12pt","buyServiceTime":"2018-08-03 25:18:07","fitnessActivityId":1,"userNumber":"18070319010833","buyServiceType":0,"fitnessActivityType":null,"fitnessActivityName":null,"useStartTime":null,"useStopTime":null,"fitnessNumber":null,"fitnessName":null,"fitnessAddress":null,"payServiceMoney":null}
     */

        private DataBean data;

        /**
         * Null unless setData has been called, so check it before reading nested values.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

    @Override
    public String toString() {
        // The nested DataBean is printed through its own toString, so an unset record shows as
        // data=null.
        return "GymBuyServicesBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * The outer bean holds a field of this type, so this class must be Serializable too, or
     * writing a GymBuyServicesBean with non-null data throws NotSerializableException. Each Object
     * field must also hold a serializable value at that moment for the write to succeed.
     */
    public static class DataBean implements Serializable{
            /**
             * buyServiceId : null
             * buyServiceNumber : 18080325180731_1d12pt
             * buyServiceTime : 2018-08-03 25:18:07
             * fitnessActivityId : 1
             * userNumber : 18070319010833
             * buyServiceType : 0
             * fitnessActivityType : null
             * fitnessActivityName : null
             * useStartTime : null
             * useStopTime : null
             * fitnessNumber : null
             * fitnessName : null
             * fitnessAddress : null
             * payServiceMoney : null
             */

            private Object buyServiceId;
            private String buyServiceNumber;
            /**
             * A timestamp kept as plain text; nothing here parses or checks it, so any date
             * handling is up to the caller.
             */
            private String buyServiceTime;
            /**
             * A primitive, so a value that was never set reads as 0 rather than null.
             */
            private int fitnessActivityId;
            private String userNumber;
            /**
             * Defaults to 0, which is also the sample value, so an unset field and an explicit 0
             * cannot be told apart.
             */
            private int buyServiceType;
            /**
             * This and the Object fields below accept any value and their getters return it
             * unchanged, so a number stored here may come back as an Integer, a Double or a
             * String, depending on what was set.
             */
            private Object fitnessActivityType;
            private Object fitnessActivityName;
            private Object useStartTime;
            private Object useStopTime;
            private Object fitnessNumber;
            private Object fitnessName;
            private Object fitnessAddress;
            /**
             * Untyped amount with no numeric getter, so the caller must convert it before doing
             * any arithmetic.
             */
            private Object payServiceMoney;

        /**
         * Returns an Object that can be null, so unlike the int id in MineOrderBean.DataBean it
         * can signal an absent id.
         */
        public Object getBuyServiceId() {
            return buyServiceId;
        }

        public String getBuyServiceNumber() {
            return buyServiceNumber;
        }

        public String getBuyServiceTime() {
            return buyServiceTime;
        }

        public int getFitnessActivityId() {
            return fitnessActivityId;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public int getBuyServiceType() {
            return buyServiceType;
        }

        public Object getFitnessActivityType() {
            return fitnessActivityType;
        }

        public Object getFitnessActivityName() {
            return fitnessActivityName;
        }

        public Object getUseStartTime() {
            return useStartTime;
        }

        public Object getUseStopTime() {
            return useStopTime;
        }

        public Object getFitnessNumber() {
            return fitnessNumber;
        }

        public Object getFitnessName() {
            return fitnessName;
        }

        public Object getFitnessAddress() {
            return fitnessAddress;
        }

        public Object getPayServiceMoney() {
            return payServiceMoney;
        }

        public void setBuyServiceId(Object buyServiceId) {
            this.buyServiceId = buyServiceId;
        }

        public void setBuyServiceNumber(String buyServiceNumber) {
            this.buyServiceNumber = buyServiceNumber;
        }

        public void setBuyServiceTime(String buyServiceTime) {
            this.buyServiceTime = buyServiceTime;
        }

        public void setFitnessActivityId(int fitnessActivityId) {
            this.fitnessActivityId = fitnessActivityId;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setBuyServiceType(int buyServiceType) {
            this.buyServiceType = buyServiceType;
        }

        public void setFitnessActivityType(Object fitnessActivityType) {
            this.fitnessActivityType = fitnessActivityType;
        }

        public void setFitnessActivityName(Object fitnessActivityName) {
            this.fitnessActivityName = fitnessActivityName;
        }

        public void setUseStartTime(Object useStartTime) {
            this.useStartTime = useStartTime;
        }

        public void setUseStopTime(Object useStopTime) {
            this.useStopTime = useStopTime;
        }

        public void setFitnessNumber(Object fitnessNumber) {
            this.fitnessNumber = fitnessNumber;
        }

        public void setFitnessName(Object fitnessName) {
            this.fitnessName = fitnessName;
        }

        public void setFitnessAddress(Object fitnessAddress) {
            this.fitnessAddress = fitnessAddress;
        }

        public void setPayServiceMoney(Object payServiceMoney) {
            this.payServiceMoney = payServiceMoney;
        }

        @Override
        public String toString() {
            // String fields are quoted; Object fields print through their own toString, so a null
            // shows as null and any other value appears without quotes.
            return "DataBean{" +
                    "buyServiceId=" + buyServiceId +
                    ", buyServiceNumber='" + buyServiceNumber + '\'' +
                    ", buyServiceTime='" + buyServiceTime + '\'' +
                    ", fitnessActivityId=" + fitnessActivityId +
                    ", userNumber='" + userNumber + '\'' +
                    ", buyServiceType=" + buyServiceType +
                    ", fitnessActivityType=" + fitnessActivityType +
                    ", fitnessActivityName=" + fitnessActivityName +
                    ", useStartTime=" + useStartTime +
                    ", useStopTime=" + useStopTime +
                    ", fitnessNumber=" + fitnessNumber +
                    ", fitnessName=" + fitnessName +
                    ", fitnessAddress=" + fitnessAddress +
                    ", payServiceMoney=" + payServiceMoney +
                    '}';
        }
    }
}
