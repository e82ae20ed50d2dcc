/*
 * Holds one image entry of a fitness venue as a serializable bean: an integer id, a URL string, an
 * integer type and a venue number kept as text, plus the code and msg fields inherited from
 * RequestBaseBean, which toString also prints.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * 健身房参数详情
 *
 */
public class FitnessImgsBean extends RequestBaseBean implements Serializable{

    /**
     * fitnessImgId : 1
     * fitnessImgType : 0
     * fitnessNumber : 0
     */

    private int fitnessImgId;
    private String fitnessImgUrl;
    private int fitnessImgType;
    /**
     * A String, so the value is stored exactly as given, including any leading zeros, and is
     * compared with equals rather than as a number.
     */
    private String fitnessNumber;

    public int getFitnessImgId() {
        return fitnessImgId;
    }

    public int getFitnessImgType() {
        return fitnessImgType;
    }

    public String getFitnessImgUrl() {
        return fitnessImgUrl;
    }

    public String getFitnessNumber() {
        return fitnessNumber;
    }

    public void setFitnessImgId(int fitnessImgId) {
        this.fitnessImgId = fitnessImgId;
    }

    public void setFitnessImgType(int fitnessImgType) {
        this.fitnessImgType = fitnessImgType;
    }

    public void setFitnessImgUrl(String fitnessImgUrl) {
        this.fitnessImgUrl = fitnessImgUrl;
    }

    public void setFitnessNumber(String fitnessNumber) {
        this.fitnessNumber = fitnessNumber;
    }

    @Override
    public String toString() {
        // Only the two String fields are wrapped in single quotes, so a null URL prints as 'null';
        // the inherited code and msg follow the bean's own fields.
        return "FitnessImgsBean{" +
                "fitnessImgId=" + fitnessImgId +
                ", fitnessImgUrl='" + fitnessImgUrl + '\'' +
                ", fitnessImgType=" + fitnessImgType +
                ", fitnessNumber='" + fitnessNumber + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
