/*
 * Response wrapper for a list of collect entries: the inherited RequestBaseBean code and msg sit
 * next to a data list of DataBean rows. Each row mixes ids, user fields such as number, nick name
 * and head image, and content fields such as title, content and images, with collectType and
 * status held as ints. The beans only store and print what they are given; no field is checked or
 * derived from another.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class CollectBean extends RequestBaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored reference, not a copy, so a caller changing the list changes this bean's
     * data too; it stays null until setData assigns one.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Reads the inherited code and msg fields directly; an unset list prints as data=null, and a
     * standard two-row list prints as data=[DataBean{...}, DataBean{...}].
     */
    @Override
    public String toString() {
        return "CollectBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested type, so rows can be created without an outer CollectBean instance.
     */
    public static class DataBean {

        private int collectId;
        private String collectUserNumber;
        private String passiveCollect;
        private String collectTime;
        /**
         * collectType and status are ints: an unset value reads as 0, which cannot be told apart
         * from a real 0 sent for that field.
         */
        private int collectType;
        private String userNumber;
        private String nickName;
        private String headImg;
        private String img;
        private String title;
        private String content;
        private String firstImg;
        private int status;

        public int getCollectId() {
            return collectId;
        }

        public String getCollectUserNumber() {
            return collectUserNumber;
        }

        public String getPassiveCollect() {
            return passiveCollect;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public int getCollectType() {
            return collectType;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImg() {
            return img;
        }

        public void setCollectId(int collectId) {
            this.collectId = collectId;
        }

        public void setCollectUserNumber(String collectUserNumber) {
            this.collectUserNumber = collectUserNumber;
        }

        public void setPassiveCollect(String passiveCollect) {
            this.passiveCollect = passiveCollect;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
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

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFirstImg() {
            return firstImg;
        }

        public int getStatus() {
            return status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFirstImg(String firstImg) {
            this.firstImg = firstImg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Prints all thirteen fields in declaration order; for a row with only collectId=5 set,
         * the output begins DataBean{collectId=5, collectUserNumber='null', passiveCollect='null'
         * and ends with firstImg='null', status=0}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "collectId=" + collectId +
                    ", collectUserNumber='" + collectUserNumber + '\'' +
                    ", passiveCollect='" + passiveCollect + '\'' +
                    ", collectTime='" + collectTime + '\'' +
                    ", collectType=" + collectType +
                    ", userNumber='" + userNumber + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", img='" + img + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", firstImg='" + firstImg + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
