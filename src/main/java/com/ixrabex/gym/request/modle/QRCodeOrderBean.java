/*
 * Holds a list of order records returned alongside the inherited code and msg, with each
 * OrdersBean a flat record of order, activity and site fields. Both the outer bean and OrdersBean
 * implement Serializable, so a whole instance can be written with Java serialization as one
 * object. Times are held as unparsed Strings, the price as a double and useTime as an untyped
 * Object. The outer class has no toString, so printing it gives only its class name and hash,
 * while OrdersBean prints every field.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also serializes the orders list and each entry, so every value reachable
 * from them must be serializable. With no serialVersionUID declared, the runtime derives one from
 * the class shape, and adding or removing a field makes earlier serialized forms unreadable.
 */
public class QRCodeOrderBean extends RequestBaseBean implements Serializable {

    /**
     * Null until setOrders runs. The getter returns the same list reference, not a copy.
     */
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean implements Serializable {

        private int buyServiceId;
        private String buyServiceNumber;
        /**
         * buyServiceTime, useStartTime and useStopTime stay as Strings, so any ordering or
         * comparison of them needs parsing by the caller.
         */
        private String buyServiceTime;
        private int fitnessActivityId;
        private String userNumber;
        private int buyServiceType;
        /**
         * useTime is typed Object, so callers must cast it to use it. Whatever value is stored
         * there must itself be Serializable, or writing an OrdersBean throws
         * NotSerializableException.
         */
        private Object useTime;
        private int fitnessActivityType;
        private String fitnessWeek;
        private String fitnessActivityName;
        private String useStartTime;
        private String useStopTime;
        private String fitnessNumber;
        private String fitnessName;
        private String fitnessAddress;
        /**
         * payServiceMoney is a binary double, so amounts like 0.1 are stored approximately, and
         * sums or equality checks on it can be off by tiny fractions.
         */
        private double payServiceMoney;

        public int getBuyServiceId() {
            return buyServiceId;
        }

        public String getBuyServiceNumber() {
            return buyServiceNumber;
        }

        public String getBuyServiceTime() {
            return buyServiceTime;
        }

        public int getBuyServiceType() {
            return buyServiceType;
        }

        public int getFitnessActivityId() {
            return fitnessActivityId;
        }

        public String getFitnessActivityName() {
            return fitnessActivityName;
        }

        public int getFitnessActivityType() {
            return fitnessActivityType;
        }

        public String getFitnessAddress() {
            return fitnessAddress;
        }

        public String getFitnessName() {
            return fitnessName;
        }

        public String getFitnessNumber() {
            return fitnessNumber;
        }

        public String getFitnessWeek() {
            return fitnessWeek;
        }

        public double getPayServiceMoney() {
            return payServiceMoney;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseStopTime() {
            return useStopTime;
        }

        public Object getUseTime() {
            return useTime;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setBuyServiceId(int buyServiceId) {
            this.buyServiceId = buyServiceId;
        }

        public void setBuyServiceNumber(String buyServiceNumber) {
            this.buyServiceNumber = buyServiceNumber;
        }

        public void setBuyServiceTime(String buyServiceTime) {
            this.buyServiceTime = buyServiceTime;
        }

        public void setBuyServiceType(int buyServiceType) {
            this.buyServiceType = buyServiceType;
        }

        public void setFitnessActivityId(int fitnessActivityId) {
            this.fitnessActivityId = fitnessActivityId;
        }

        public void setFitnessActivityName(String fitnessActivityName) {
            this.fitnessActivityName = fitnessActivityName;
        }

        public void setFitnessActivityType(int fitnessActivityType) {
            this.fitnessActivityType = fitnessActivityType;
        }

        public void setFitnessAddress(String fitnessAddress) {
            this.fitnessAddress = fitnessAddress;
        }

        public void setFitnessName(String fitnessName) {
            this.fitnessName = fitnessName;
        }

        public void setFitnessNumber(String fitnessNumber) {
            this.fitnessNumber = fitnessNumber;
        }

        public void setFitnessWeek(String fitnessWeek) {
            this.fitnessWeek = fitnessWeek;
        }

        public void setPayServiceMoney(double payServiceMoney) {
            this.payServiceMoney = payServiceMoney;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }

        public void setUseStopTime(String useStopTime) {
            this.useStopTime = useStopTime;
        }

        public void setUseTime(Object useTime) {
            this.useTime = useTime;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        /**
         * Prints all sixteen fields in declaration order; useTime is rendered through the toString
         * of whatever runtime object it holds.
         */
        @Override
        public String toString() {
            return "OrdersBean{" +
                    "buyServiceId=" + buyServiceId +
                    ", buyServiceNumber='" + buyServiceNumber + '\'' +
                    ", buyServiceTime='" + buyServiceTime + '\'' +
                    ", fitnessActivityId=" + fitnessActivityId +
                    ", userNumber='" + userNumber + '\'' +
                    ", buyServiceType=" + buyServiceType +
                    ", useTime=" + useTime +
                    ", fitnessActivityType=" + fitnessActivityType +
                    ", fitnessWeek='" + fitnessWeek + '\'' +
                    ", fitnessActivityName='" + fitnessActivityName + '\'' +
                    ", useStartTime='" + useStartTime + '\'' +
                    ", useStopTime='" + useStopTime + '\'' +
                    ", fitnessNumber='" + fitnessNumber + '\'' +
                    ", fitnessName='" + fitnessName + '\'' +
                    ", fitnessAddress='" + fitnessAddress + '\'' +
                    ", payServiceMoney=" + payServiceMoney +
                    '}';
        }
    }
}
