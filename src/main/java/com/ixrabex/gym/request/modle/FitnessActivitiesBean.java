/*
 * Holds one activity record as flat fields plus the code and msg inherited from RequestBaseBean,
 * so the class works both as a standalone response and as an element of FitnessBean's
 * fitnessActivities list. It relies on the implicit no-argument constructor: fields are filled
 * through setters and read through getters, with no checks or conversion. The times, the week
 * value and the fitnessNumber identifier are raw strings, and the price is a double.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * 健身房活动类
 */

public class FitnessActivitiesBean extends RequestBaseBean implements Serializable {


    /**
     * fitnessActivityId :1
     * fitnessActivityName : String,
     * fitnessActivityType : int,
     * fitnessWeek : String,
     * fitnessActivityPrice : double,
     * groundStartTime : String,
     * groundStopTime : String,
     * useStartTime : String,
     * useStopTime : String,
     * fitnessActiveNum : int,
     * fitnessNumber : String,
     * fitnessActivityDescription : String
     */

    private int fitnessActivityId;
    private String fitnessActivityName;
    private int fitnessActivityType;
    private String fitnessWeek;
    /**
     * A double, so decimal amounts are inexact in binary: 0.1 + 0.2 gives 0.30000000000000004, and
     * sums or equality checks on prices need rounding or a tolerance.
     */
    private double fitnessActivityPrice;
    /**
     * The four time values are unparsed strings; nothing here checks their format or that a start
     * comes before its stop.
     */
    private String groundStartTime;
    private String groundStopTime;
    private String useStartTime;
    private String useStopTime;
    /**
     * An int that reads 0 when unset, with no lower or upper bound enforced.
     */
    private int fitnessActiveNum;
    /**
     * A string link value; nothing here checks it against the fitnessNumber of any enclosing
     * FitnessBean.
     */
    private String fitnessNumber;
    private String fitnessActivityDescription;

    public int getFitnessActivityId() {
        return fitnessActivityId;
    }

    public String getFitnessActivityName() {
        return fitnessActivityName;
    }

    public int getFitnessActivityType() {
        return fitnessActivityType;
    }

    public String getFitnessWeek() {
        return fitnessWeek;
    }

    public double getFitnessActivityPrice() {
        return fitnessActivityPrice;
    }

    public String getGroundStartTime() {
        return groundStartTime;
    }

    public String getGroundStopTime() {
        return groundStopTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseStopTime() {
        return useStopTime;
    }

    public int getFitnessActiveNum() {
        return fitnessActiveNum;
    }

    public String getFitnessNumber() {
        return fitnessNumber;
    }

    public String getFitnessActivityDescription() {
        return fitnessActivityDescription;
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

    public void setFitnessWeek(String fitnessWeek) {
        this.fitnessWeek = fitnessWeek;
    }

    public void setFitnessActivityPrice(double fitnessActivityPrice) {
        this.fitnessActivityPrice = fitnessActivityPrice;
    }

    public void setGroundStartTime(String groundStartTime) {
        this.groundStartTime = groundStartTime;
    }

    public void setGroundStopTime(String groundStopTime) {
        this.groundStopTime = groundStopTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setUseStopTime(String useStopTime) {
        this.useStopTime = useStopTime;
    }

    public void setFitnessActiveNum(int fitnessActiveNum) {
        this.fitnessActiveNum = fitnessActiveNum;
    }

    public void setFitnessNumber(String fitnessNumber) {
        this.fitnessNumber = fitnessNumber;
    }

    public void setFitnessActivityDescription(String fitnessActivityDescription) {
        this.fitnessActivityDescription = fitnessActivityDescription;
    }

    @Override
    public String toString() {
        // Prints every field and then the inherited code and msg; a null string field still gets
        // quotes, so an unset week shows as fitnessWeek='null'.
        return "FitnessActivitiesBean{" +
                "fitnessActivityId=" + fitnessActivityId +
                ", fitnessActivityName='" + fitnessActivityName + '\'' +
                ", fitnessActivityType=" + fitnessActivityType +
                ", fitnessWeek='" + fitnessWeek + '\'' +
                ", fitnessActivityPrice=" + fitnessActivityPrice +
                ", groundStartTime='" + groundStartTime + '\'' +
                ", groundStopTime='" + groundStopTime + '\'' +
                ", useStartTime='" + useStartTime + '\'' +
                ", useStopTime='" + useStopTime + '\'' +
                ", fitnessActiveNum=" + fitnessActiveNum +
                ", fitnessNumber='" + fitnessNumber + '\'' +
                ", fitnessActivityDescription='" + fitnessActivityDescription + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
