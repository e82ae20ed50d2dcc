/*
 * Plain holder of the WeChat user fields. It has only getters and setters, no constructor of its
 * own and no toString, so printing one shows only the default Object text.
 */
package com.ixrabex.gym.request.modle;

/**
 * 微信用户信息: WeChat's sns/userinfo answer, cached as JSON under "wx_user_info" by
 * WXEntryActivity.
 */
public class WXUserInfo {

    /**
     * openid : o...
     * nickname : ...
     * sex : 1
     * city : ...
     * headimgurl : http://...
     * unionid : u...
     */

    private String openid;
    private String nickname;
    /**
     * sex stays the integer code as received; nothing here maps it to text.
     */
    private int sex;
    private String city;
    private String headimgurl;
    /**
     * openid and unionid are stored exactly as received; this class neither checks nor compares
     * them.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
