/*
 * Holds a list of card records together with the inherited code and msg. Each DataBean entry is a
 * flat record of one card's id, name, money, description, discount and day count, read and written
 * through plain accessors. No field is checked or derived, and the outer toString reaches each
 * entry's text through the list.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * 会员卡类型
 */

public class VipBean extends RequestBaseBean {


    /**
     * Null until setData is called; the getter hands back this same list, so adding or removing
     * entries through it changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike UserInfoBean.DataBean, this nested type does not extend RequestBaseBean, so entries
     * carry no code or msg of their own.
     */
    public static class DataBean {
        /**
         * leaguerCardId : 1
         * leaguerCardName : 会员卡测试
         * leaguerCardMoney : 10000
         * leaguerCardDescription : 会员卡测试detail
         * leaguerCardDiscount : 100
         * leaguerCardDay : 10
         */

        private int leaguerCardId;
        private String leaguerCardName;
        /**
         * Money and discount are doubles, so the sample value 10000 from the comment above prints
         * as leaguerCardMoney=10000.0 in toString.
         */
        private double leaguerCardMoney;
        private String leaguerCardDescription;
        private double leaguerCardDiscount;
        /**
         * Stored as a plain int with no lower bound, so a zero or negative day count is kept as
         * given.
         */
        private int leaguerCardDay;

        public int getLeaguerCardId() {
            return leaguerCardId;
        }

        public void setLeaguerCardId(int leaguerCardId) {
            this.leaguerCardId = leaguerCardId;
        }

        public String getLeaguerCardName() {
            return leaguerCardName;
        }

        public void setLeaguerCardName(String leaguerCardName) {
            this.leaguerCardName = leaguerCardName;
        }

        public double getLeaguerCardMoney() {
            return leaguerCardMoney;
        }

        public void setLeaguerCardMoney(double leaguerCardMoney) {
            this.leaguerCardMoney = leaguerCardMoney;
        }

        public String getLeaguerCardDescription() {
            return leaguerCardDescription;
        }

        public void setLeaguerCardDescription(String leaguerCardDescription) {
            this.leaguerCardDescription = leaguerCardDescription;
        }

        public double getLeaguerCardDiscount() {
            return leaguerCardDiscount;
        }

        public void setLeaguerCardDiscount(double leaguerCardDiscount) {
            this.leaguerCardDiscount = leaguerCardDiscount;
        }

        public int getLeaguerCardDay() {
            return leaguerCardDay;
        }

        public void setLeaguerCardDay(int leaguerCardDay) {
            this.leaguerCardDay = leaguerCardDay;
        }

        @Override
        public String toString() {
            // Lists all six fields in declaration order, quoting only the two String fields; a
            // null name prints as leaguerCardName='null'.
            return "DataBean{" +
                    "leaguerCardId=" + leaguerCardId +
                    ", leaguerCardName='" + leaguerCardName + '\'' +
                    ", leaguerCardMoney=" + leaguerCardMoney +
                    ", leaguerCardDescription='" + leaguerCardDescription + '\'' +
                    ", leaguerCardDiscount=" + leaguerCardDiscount +
                    ", leaguerCardDay=" + leaguerCardDay +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints data through the list's own toString, or data=null when unset, then the inherited
        // code and msg.
        return "VipBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
