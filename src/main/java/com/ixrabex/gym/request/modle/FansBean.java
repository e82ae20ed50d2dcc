/*
 * Holds a list of users, each with a userNumber key, a nickname and an avatar URL. The same shape
 * serves for followed users and for followers, so nothing in the bean itself tells which of the
 * two an answer is.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * Followed users or followers.
 *
 * data : [{"userNumber":"U1002","nickName":"...","headImg":"http://..."}]
 */
public class FansBean extends RequestBaseBean {

    /**
     * Null until set. A missing list and an empty list are different cases for a caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FansBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {

        /**
         * The user's string key, such as "U1002", in the same form as commentUser and
         * classUpdateId in the course beans.
         */
        private String userNumber;
        private String nickName;
        private String headImg;

        public String getUserNumber() {
            return userNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        @Override
        public String toString() {
            // Prints the key, name and avatar of one user; FansBean's toString shows the whole
            // list through it.
            return "DataBean{" +
                    "userNumber='" + userNumber + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    '}';
        }
    }
}
