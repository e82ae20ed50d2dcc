/*
 * Serializable bean for one fitness category, pairing an integer id with a display name and
 * carrying the inherited code and msg; GymIndexBean keeps a list of these in its fitnessType
 * field.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;

/**
 * 健身房参数详情
 *
 */
public class FitnessTypeBean extends RequestBaseBean implements Serializable{

    /**
     * fitnessTypeId : 7
     * fitnessTypeName : 键盘测试
     */

    private int fitnessTypeId;
    private String fitnessTypeName;

    public int getFitnessTypeId() {
        return fitnessTypeId;
    }

    public String getFitnessTypeName() {
        return fitnessTypeName;
    }

    public void setFitnessTypeId(int fitnessTypeId) {
        this.fitnessTypeId = fitnessTypeId;
    }

    public void setFitnessTypeName(String fitnessTypeName) {
        this.fitnessTypeName = fitnessTypeName;
    }

    @Override
    public String toString() {
        // Prints the id unquoted and the name in single quotes, then the inherited code and msg.
        return "FitnessTypeBean{" +
                "fitnessTypeId=" + fitnessTypeId +
                ", fitnessTypeName='" + fitnessTypeName + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
