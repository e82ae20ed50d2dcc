/*
 * Carries a user-profile response. The outer bean adds one nested DataBean to the code and msg
 * that RequestBaseBean supplies. DataBean is a flat holder of profile, account, location,
 * membership and device fields, each reached through its own getter and setter. Nothing is checked
 * or derived: a setter stores what it is given and the matching getter returns it unchanged. Both
 * classes override toString, and the outer one embeds the inner one's text, so one call prints the
 * whole record.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * description ：用户信息
 */
public class UserInfoBean extends RequestBaseBean {


    /**
     * Stays null until setData is called; meanwhile toString prints data=null rather than failing,
     * because string concatenation turns a null reference into the text null.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so fields changed on it through its setters
     * are seen through this bean as well.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, a DataBean can be built and filled without an outer UserInfoBean, which is how
     * UserOtherInfoBean holds one. It extends RequestBaseBean and so also carries code and msg,
     * though its own toString prints neither.
     */
    public static class DataBean extends RequestBaseBean {

        /**
         * Numeric fields start at 0 or 0.0 and String fields at null until their setters run, so
         * an unset number looks the same as a real zero.
         */
        private int userId;
        private String userNumber;
        private String phoneNumber;
        /**
         * Held as a plain int code; no value is checked or mapped here, so any int, including a
         * negative one, is stored as given.
         */
        private int sex;
        private String nickName;
        private String headImg;
        /**
         * Dates and times such as this one, createTime and vipEndTime are raw strings; no parsing
         * or format check happens in this class.
         */
        private String birthday;
        private String openId;
        private String qqId;
        private String unionid;
        private String zfbId;
        private String createTime;
        private String city;
        /**
         * Longitude and latitude are doubles stored without range checks, so values outside the
         * usual geographic bounds are kept as passed.
         */
        private double longitude;
        private double latitude;
        private int userType;
        private String backgroundImg;
        /**
         * Money amounts here and in redPacketMoney are binary doubles, so a value like 0.1 is held
         * only approximately, and whole numbers print with a fraction, e.g. 10 appears as
         * balance=10.0 in toString.
         */
        private double balance;
        /**
         * 会员折扣
         */
        private double leaguerCardDiscount;
        private double redPacketMoney;
        private String vipEndTime;
        private int vipType;
        private String realName;
        private String idCard;
        private int sesameScore;
        private int sesameAuth;
        private String tokenNumber;
        private String introduction;
        private int isAnExcuse;
        /**
         * Typed as Object, so any value can be set; a caller must cast what getStartAnExcuse
         * returns, and toString prints it through its own toString, or null when unset.
         */
        private Object startAnExcuse;
        private int dayAnExcuse;
        private String checkCode;
        private String oneLogin;
        private String appChannel;
        private String phoneBrand;
        private String phoneType;
        private String appSystemVersion;
        private String appSystem;

        /**
         * Getters from here on return the field directly; the String and Object getters return
         * null when the matching setter was never called or was given null.
         */
        public int getUserId() {
            return userId;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getSex() {
            return sex;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getOpenId() {
            return openId;
        }

        public String getQqId() {
            return qqId;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getZfbId() {
            return zfbId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCity() {
            return city;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getUserType() {
            return userType;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public double getBalance() {
            return balance;
        }

        public double getLeaguerCardDiscount() {
            return leaguerCardDiscount;
        }

        public double getRedPacketMoney() {
            return redPacketMoney;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public int getVipType() {
            return vipType;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getSesameScore() {
            return sesameScore;
        }

        public int getSesameAuth() {
            return sesameAuth;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsAnExcuse() {
            return isAnExcuse;
        }

        public Object getStartAnExcuse() {
            return startAnExcuse;
        }

        public int getDayAnExcuse() {
            return dayAnExcuse;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public String getOneLogin() {
            return oneLogin;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getPhoneBrand() {
            return phoneBrand;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public String getAppSystemVersion() {
            return appSystemVersion;
        }

        public String getAppSystem() {
            return appSystem;
        }

        /**
         * Setters from here on assign the argument with no check or copy, and all of them return
         * void, so calls cannot be chained.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setZfbId(String zfbId) {
            this.zfbId = zfbId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        /**
         * Takes any double, including values above 100 or below zero; nothing in this class limits
         * the discount to a range.
         */
        public void setLeaguerCardDiscount(double leaguerCardDiscount) {
            this.leaguerCardDiscount = leaguerCardDiscount;
        }

        public void setRedPacketMoney(double redPacketMoney) {
            this.redPacketMoney = redPacketMoney;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setSesameScore(int sesameScore) {
            this.sesameScore = sesameScore;
        }

        public void setSesameAuth(int sesameAuth) {
            this.sesameAuth = sesameAuth;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsAnExcuse(int isAnExcuse) {
            this.isAnExcuse = isAnExcuse;
        }

        /**
         * Accepts any object, including null, and stores the reference as is, so later changes to
         * a mutable object passed in are also seen through this bean.
         */
        public void setStartAnExcuse(Object startAnExcuse) {
            this.startAnExcuse = startAnExcuse;
        }

        public void setDayAnExcuse(int dayAnExcuse) {
            this.dayAnExcuse = dayAnExcuse;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public void setOneLogin(String oneLogin) {
            this.oneLogin = oneLogin;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setPhoneBrand(String phoneBrand) {
            this.phoneBrand = phoneBrand;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public void setAppSystemVersion(String appSystemVersion) {
            this.appSystemVersion = appSystemVersion;
        }

        public void setAppSystem(String appSystem) {
            this.appSystem = appSystem;
        }

        /**
         * Builds one line from every field: String values are wrapped in single quotes, numbers
         * and the Object field are printed bare, and a null String appears as 'null'. For userId 7
         * and nothing else set, the text starts DataBean{userId=7, userNumber='null', ...}.
         * leaguerCardDiscount comes last rather than in declaration order, and the inherited code
         * and msg are left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "userId=" + userId +
                    ", userNumber='" + userNumber + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", sex=" + sex +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", openId='" + openId + '\'' +
                    ", qqId='" + qqId + '\'' +
                    ", unionid='" + unionid + '\'' +
                    ", zfbId='" + zfbId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", city='" + city + '\'' +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", userType=" + userType +
                    ", backgroundImg='" + backgroundImg + '\'' +
                    ", balance=" + balance +
                    ", redPacketMoney=" + redPacketMoney +
                    ", vipEndTime='" + vipEndTime + '\'' +
                    ", vipType=" + vipType +
                    ", realName='" + realName + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", sesameScore=" + sesameScore +
                    ", sesameAuth=" + sesameAuth +
                    ", tokenNumber='" + tokenNumber + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", isAnExcuse=" + isAnExcuse +
                    ", startAnExcuse=" + startAnExcuse +
                    ", dayAnExcuse=" + dayAnExcuse +
                    ", checkCode='" + checkCode + '\'' +
                    ", oneLogin='" + oneLogin + '\'' +
                    ", appChannel='" + appChannel + '\'' +
                    ", phoneBrand='" + phoneBrand + '\'' +
                    ", phoneType='" + phoneType + '\'' +
                    ", appSystemVersion='" + appSystemVersion + '\'' +
                    ", appSystem='" + appSystem + '\'' +
                    ", leaguerCardDiscount=" + leaguerCardDiscount +
                    '}';
        }
    }

    /**
     * Prints data through DataBean.toString, or data=null when none was set, then ends with the
     * inherited code and msg, e.g. ", code=0, msg='ok'}". It reads code and msg directly, so
     * RequestBaseBean must keep those fields visible to subclasses.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
