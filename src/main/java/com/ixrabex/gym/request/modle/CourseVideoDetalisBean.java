/*
 * Models the answer for one course class. The response wraps a DataBean that puts the current
 * user's follow, collect and like flags and the uploader's avatar and name next to a
 * ClassInfoBean. The ClassInfoBean holds the class's ids, texts, cover and video URLs, and the key
 * of its course. Every level is a plain field holder with getters, setters and a toString that
 * also prints the level below.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

/**
 * One class of a course, with the flags of the current user and the uploader.
 *
 * data : {"isFollow":0,"isCollect":0,"isPraise":0,"headImg":"...","nickName":"...","classInfo":{"classId":1,
 *         "classNumber":"C1001","classTitle":"...","classDescription":"...","classHeadUrl":"http://...",
 *         "classVideoUrl":"http://...mp4","classPlay":12,"classIndex":1,"courseNumber":"K1001","classUpdateId":"U1001"}}
 */
public class CourseVideoDetalisBean extends RequestBaseBean {

    /**
     * Null until set, so check it before reaching classInfo through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Nested toString calls print the flags and then the full class record, so one log line
        // shows the whole answer.
        return "CourseVideoDetalisBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * isFollow, isCollect and isPraise are 1 when set; headImg and nickName are the uploader's.
     */
    public static class DataBean {

        private int isFollow;
        private int isCollect;
        private int isPraise;
        private String headImg;
        private String nickName;
        /**
         * The class record is nested one level deeper. The flags and the uploader's fields belong
         * to DataBean, not to classInfo.
         */
        private ClassInfoBean classInfo;

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public ClassInfoBean getClassInfo() {
            return classInfo;
        }

        /**
         * The flag setters change only this object; setIsFollow(1), for example, leaves isCollect,
         * isPraise and classInfo as they were.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setClassInfo(ClassInfoBean classInfo) {
            this.classInfo = classInfo;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "isFollow=" + isFollow +
                    ", isCollect=" + isCollect +
                    ", isPraise=" + isPraise +
                    ", headImg='" + headImg + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", classInfo=" + classInfo +
                    '}';
        }

        /**
         * The class record; classUpdateId is the uploader's userNumber.
         */
        public static class ClassInfoBean {

            /**
             * The class has two identifiers of different types: the int classId and the string
             * classNumber, 1 and "C1001" in the example. One cannot stand in for the other.
             */
            private int classId;
            private String classNumber;
            private String classTitle;
            private String classDescription;
            /**
             * An image URL, separate from classVideoUrl, which in the example points at an .mp4
             * file.
             */
            private String classHeadUrl;
            private String classVideoUrl;
            /**
             * An int taken as sent, 12 in the example; nothing in this bean increments it.
             */
            private int classPlay;
            private int classIndex;
            /**
             * A string key in the same style as classNumber, "K1001" in the example, rather than
             * an int id.
             */
            private String courseNumber;
            /**
             * Being a userNumber string such as "U1001", it is the same kind of value as
             * commentUser in CourseVideoCommentBean and userNumber in FansBean.
             */
            private String classUpdateId;

            public int getClassId() {
                return classId;
            }

            public String getClassNumber() {
                return classNumber;
            }

            public String getClassTitle() {
                return classTitle;
            }

            public String getClassDescription() {
                return classDescription;
            }

            public String getClassHeadUrl() {
                return classHeadUrl;
            }

            public String getClassVideoUrl() {
                return classVideoUrl;
            }

            public int getClassPlay() {
                return classPlay;
            }

            public int getClassIndex() {
                return classIndex;
            }

            public String getCourseNumber() {
                return courseNumber;
            }

            public String getClassUpdateId() {
                return classUpdateId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassNumber(String classNumber) {
                this.classNumber = classNumber;
            }

            public void setClassTitle(String classTitle) {
                this.classTitle = classTitle;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

            public void setClassHeadUrl(String classHeadUrl) {
                this.classHeadUrl = classHeadUrl;
            }

            public void setClassVideoUrl(String classVideoUrl) {
                this.classVideoUrl = classVideoUrl;
            }

            public void setClassPlay(int classPlay) {
                this.classPlay = classPlay;
            }

            public void setClassIndex(int classIndex) {
                this.classIndex = classIndex;
            }

            public void setCourseNumber(String courseNumber) {
                this.courseNumber = courseNumber;
            }

            public void setClassUpdateId(String classUpdateId) {
                this.classUpdateId = classUpdateId;
            }

            @Override
            public String toString() {
                // Prints every field of the record, quoting the string fields so that an empty
                // string and null can be told apart in a log.
                return "ClassInfoBean{" +
                        "classId=" + classId +
                        ", classNumber='" + classNumber + '\'' +
                        ", classTitle='" + classTitle + '\'' +
                        ", classDescription='" + classDescription + '\'' +
                        ", classHeadUrl='" + classHeadUrl + '\'' +
                        ", classVideoUrl='" + classVideoUrl + '\'' +
                        ", classPlay=" + classPlay +
                        ", classIndex=" + classIndex +
                        ", courseNumber='" + courseNumber + '\'' +
                        ", classUpdateId='" + classUpdateId + '\'' +
                        '}';
            }
        }
    }
}
