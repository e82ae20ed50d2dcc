/*
 * Reply bean holding a list of UserHeadImg records, each made of an id, an image string and a
 * type. The fields are exposed both as public fields and through getters and setters.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class UserHeadImgBean extends RequestBaseBean {

    public List<UserHeadImg> data;

    public List<UserHeadImg> getData() {
        return data;
    }

    public void setData(List<UserHeadImg> data) {
        this.data = data;
    }

    /**
     * UserHeadImg is an inner, non-static class, so each instance is tied to an enclosing
     * UserHeadImgBean, and outside code must create it as outer.new UserHeadImg().
     */
    public class UserHeadImg {
        public int headId;
        public String headImg;
        public int headType;

        public int getHeadId() {
            return headId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHeadType() {
            return headType;
        }

        public void setHeadId(int headId) {
            this.headId = headId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadType(int headType) {
            this.headType = headType;
        }

        @Override
        public String toString() {
            return "UserHeadImg{" +
                    "headId=" + headId +
                    ", headImg='" + headImg + '\'' +
                    ", headType=" + headType +
                    '}';
        }
    }
}
