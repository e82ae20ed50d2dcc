/*
 * Carries a login result: the user record as UserInfoBean.DataBean, a oneLogin flag, a randomCode
 * string and a separate userNumber, plus the inherited code and msg. All four fields are public,
 * so code can read or replace them without going through the accessors.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

public class LoginBean extends RequestBaseBean {

    /**
     * oneLogin : true
     * data : {"userId":1,"userNickname":"昵称","userNumber":"18070104210437"}
     * randomCode : abc
     * code : 0
     * msg : 成功
     */

    public boolean oneLogin;
    /**
     * Reuses UserInfoBean's nested record type, so a login result and a user-info result hold the
     * same kind of user object.
     */
    public UserInfoBean.DataBean data;
    public String randomCode;
    public String userNumber;

    public UserInfoBean.DataBean getData() {
        return data;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public boolean isOneLogin() {
        return oneLogin;
    }

    public void setData(UserInfoBean.DataBean data) {
        this.data = data;
    }

    public void setOneLogin(boolean oneLogin) {
        this.oneLogin = oneLogin;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "oneLogin=" + oneLogin +
                ", data=" + data +
                ", randomCode='" + randomCode + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
