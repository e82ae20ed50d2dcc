/*
 * Lists recharge options returned with the inherited code and msg. Each DataBean pairs an amount
 * and its id with a nested GiveListBean and a card record whose type, VipBean.DataBean, is reused
 * from another bean. Values are stored as set with no checks, and toString recurses from the outer
 * bean down through each option.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class RechargeBean extends RequestBaseBean {

    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RechargeBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * giveListId is a plain int held apart from the giveList object, so setting one never changes
     * the other.
     */
    public static class DataBean {

        private int chargeMoneyId;
        /**
         * chargeMoney and the nested giveMoney are doubles, so decimal amounts are held
         * approximately and adding them can leave tiny fractional errors.
         */
        private double chargeMoney;
        private int giveListId;
        /**
         * giveCardId is typed Object, so its runtime type depends on what was stored, and callers
         * must check it before casting; toString prints it through that object's own toString.
         */
        private Object giveCardId;
        private GiveListBean giveList;
        private VipBean.DataBean leaguerCard;

        public double getChargeMoney() {
            return chargeMoney;
        }

        public int getChargeMoneyId() {
            return chargeMoneyId;
        }

        public Object getGiveCardId() {
            return giveCardId;
        }

        public GiveListBean getGiveList() {
            return giveList;
        }

        public int getGiveListId() {
            return giveListId;
        }

        public VipBean.DataBean getLeaguerCard() {
            return leaguerCard;
        }

        public void setChargeMoney(double chargeMoney) {
            this.chargeMoney = chargeMoney;
        }

        public void setChargeMoneyId(int chargeMoneyId) {
            this.chargeMoneyId = chargeMoneyId;
        }

        public void setGiveCardId(Object giveCardId) {
            this.giveCardId = giveCardId;
        }

        public void setGiveList(GiveListBean giveList) {
            this.giveList = giveList;
        }

        public void setGiveListId(int giveListId) {
            this.giveListId = giveListId;
        }

        public void setLeaguerCard(VipBean.DataBean leaguerCard) {
            this.leaguerCard = leaguerCard;
        }

        /**
         * The nested giveList prints through GiveListBean.toString below, and any null nested
         * object prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chargeMoneyId=" + chargeMoneyId +
                    ", chargeMoney=" + chargeMoney +
                    ", giveListId=" + giveListId +
                    ", giveCardId=" + giveCardId +
                    ", giveList=" + giveList +
                    ", leaguerCard=" + leaguerCard +
                    '}';
        }

        /**
         * Nested record of an id, an amount and a description, with its own toString.
         */
        public static class GiveListBean {

            private int giveId;
            private double giveMoney;
            private String giveDescription;

            public String getGiveDescription() {
                return giveDescription;
            }

            public int getGiveId() {
                return giveId;
            }

            public double getGiveMoney() {
                return giveMoney;
            }

            public void setGiveDescription(String giveDescription) {
                this.giveDescription = giveDescription;
            }

            public void setGiveId(int giveId) {
                this.giveId = giveId;
            }

            public void setGiveMoney(double giveMoney) {
                this.giveMoney = giveMoney;
            }

            @Override
            public String toString() {
                return "GiveListBean{" +
                        "giveId=" + giveId +
                        ", giveMoney=" + giveMoney +
                        ", giveDescription='" + giveDescription + '\'' +
                        '}';
            }
        }

    }
}
