/*
 * Holds a list of purchase records with a count and the inherited code and msg. Each DataBean row
 * gives the purchase id and number, the activity it was bought for, the venue, the valid period
 * and the prices. The keys shared with GymBuyServicesBean.DataBean have concrete types here, an
 * int id, String times and double amounts, and extra fields hold the week days, original cost,
 * discount and description.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class MineOrderBean extends RequestBaseBean {

    /**
     * count : 1
     * data : [{"buyServiceId":null,"buyServiceNumber":"18070912063067_1d12pt","buyServiceTime":"2018-07-09 18:06:30","fitnessActivityId":1,"userNumber":"18070319010833","buyServiceType":0,"useTime":1,"fitnessActivityType":0,"fitnessWeek":"0,1,2,3,4,5,6","fitnessActivityName":"年卡会员","useStartTime":null,"useStopTime":null,"fitnessNumber":"18061310065608","payServiceMoney":100,"originalCost":100,"discount":1,"fitnessActivityDescription":"价格便宜，请大家多多来捧场。"}]
     * code : 0
     * msg : 成功
     */

    private int count;
    /**
     * Null until set; check it before iterating.
     */
    private List<DataBean> data;

    /**
     * Stored as given; nothing checks it against data.size().
     */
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

    @Override
    public String toString() {
        return "MineOrderBean{" +
                "count=" + count +
                ", data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * One purchase row. This class does not implement Serializable, unlike
     * GymBuyServicesBean.DataBean, so rows cannot go through Java serialization as they stand.
     */
    public static class DataBean {
        /**
         * buyServiceId : null
         * buyServiceNumber : 18070912063067_1d12pt
         * buyServiceTime : 2018-07-09 18:06:30
         * fitnessActivityId : 1
         * userNumber : 18070319010833
         * buyServiceType : 0
         * useTime : 1
         * fitnessActivityType : 0
         * fitnessWeek : 0,1,2,3,4,5,6
         * fitnessActivityName : 年卡会员
         * useStartTime : null
         * useStopTime : null
         * fitnessNumber : 18061310065608
         * payServiceMoney : 100.0
         * originalCost : 100.0
         * discount : 1.0
         * fitnessActivityDescription : 价格便宜，请大家多多来捧场。
         */

        private int buyServiceId;
        private String buyServiceNumber;
        private String buyServiceTime;
        private int fitnessActivityId;
        private String userNumber;
        private int buyServiceType;
        /**
         * Held as text, so any count in it must be parsed by the caller. Integer.parseInt("1")
         * gives 1, while a non-numeric string or null throws NumberFormatException.
         */
        private String useTime;
        private int fitnessActivityType;
        /**
         * Several day numbers in one comma-separated string, as in the sample. Splitting
         * "0,1,2,3,4,5,6" on "," gives seven entries, but an empty string splits into one empty
         * entry, so that case must be handled before parsing each entry as an int.
         */
        private String fitnessWeek;
        private String fitnessActivityName;
        /**
         * Null in the sample; both period fields stay null until set, and toString prints them
         * quoted as 'null'.
         */
        private String useStartTime;
        private String useStopTime;
        private String fitnessNumber;
        /**
         * FitnessName and fitnessAddress do not appear in the sample above, so they stay null
         * unless set.
         */
        private String fitnessName;
        private String fitnessAddress;
        /**
         * PayServiceMoney, originalCost and discount are doubles. In the sample the paid amount
         * equals originalCost times discount (100.0 * 1.0 = 100.0), but nothing here computes or
         * checks that relation.
         */
        private double payServiceMoney;
        private double originalCost;
        private double discount;
        private String fitnessActivityDescription;

        /**
         * Returns 0 when the id was never set, since the field is a primitive int.
         */
        public int getBuyServiceId() {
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

        public String getUseTime() {
            return useTime;
        }

        public int getFitnessActivityType() {
            return fitnessActivityType;
        }

        /**
         * Returns the raw comma-separated string; no splitting happens here.
         */
        public String getFitnessWeek() {
            return fitnessWeek;
        }

        public String getFitnessActivityName() {
            return fitnessActivityName;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseStopTime() {
            return useStopTime;
        }

        public String getFitnessNumber() {
            return fitnessNumber;
        }

        public String getFitnessName() {
            return fitnessName;
        }

        public String getFitnessAddress() {
            return fitnessAddress;
        }

        public double getPayServiceMoney() {
            return payServiceMoney;
        }

        public double getOriginalCost() {
            return originalCost;
        }

        /**
         * Returns 0.0 when never set, so multiplying originalCost by it would give 0.0 rather than
         * the original cost.
         */
        public double getDiscount() {
            return discount;
        }

        public String getFitnessActivityDescription() {
            return fitnessActivityDescription;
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

        public void setFitnessActivityId(int fitnessActivityId) {
            this.fitnessActivityId = fitnessActivityId;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setBuyServiceType(int buyServiceType) {
            this.buyServiceType = buyServiceType;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public void setFitnessActivityType(int fitnessActivityType) {
            this.fitnessActivityType = fitnessActivityType;
        }

        public void setFitnessWeek(String fitnessWeek) {
            this.fitnessWeek = fitnessWeek;
        }

        public void setFitnessActivityName(String fitnessActivityName) {
            this.fitnessActivityName = fitnessActivityName;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }

        public void setUseStopTime(String useStopTime) {
            this.useStopTime = useStopTime;
        }

        public void setFitnessNumber(String fitnessNumber) {
            this.fitnessNumber = fitnessNumber;
        }

        public void setFitnessName(String fitnessName) {
            this.fitnessName = fitnessName;
        }

        public void setFitnessAddress(String fitnessAddress) {
            this.fitnessAddress = fitnessAddress;
        }

        public void setPayServiceMoney(double payServiceMoney) {
            this.payServiceMoney = payServiceMoney;
        }

        public void setOriginalCost(double originalCost) {
            this.originalCost = originalCost;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setFitnessActivityDescription(String fitnessActivityDescription) {
            this.fitnessActivityDescription = fitnessActivityDescription;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order; useTime is a String but appears without
            // quotes, while the other String fields are quoted.
            return "DataBean{" +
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
                    ", originalCost=" + originalCost +
                    ", discount=" + discount +
                    ", fitnessActivityDescription='" + fitnessActivityDescription + '\'' +
                    '}';
        }
    }
}
