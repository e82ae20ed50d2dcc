/*
 * Serializable response wrapper for a list of class entries, each a DataBean that nests one
 * PraiseListBean. Serialization walks wrapper, list, DataBean and PraiseListBean in turn, so each
 * nested type implements Serializable; dropping it from any of them makes serializing throw
 * NotSerializableException once a non-null instance of that type is reached. None of the three
 * declares serialVersionUID, so the runtime derives one from each class shape and any field change
 * breaks reading forms written before it. Accessors store and return values as given, without
 * checks or copies.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseDetalisBean extends RequestBaseBean implements Serializable {

    private List<DataBean> data;

    /**
     * Returns the held list reference, so edits by the caller reach this bean; null until setData
     * runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseDetalisBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested, so rows can be built on their own; Serializable because the wrapper's list
     * holds them.
     */
    public static class DataBean implements Serializable{

        /**
         * classId is an int, so ids above 2147483647 do not fit; unset numeric fields, including
         * classIndex and classPlay, read as 0.
         */
        private int classId;
        private String classNumber;
        private String classTitle;
        private String classDescription;
        private String classHeadUrl;
        private String classVideoUrl;
        private String classAuthor;
        private int classIndex;
        private int classPlay;
        private int classPraise;
        private String classUpdateId;
        /**
         * classIsFlag and isFlag are separate int fields with their own accessors; this class
         * assigns no meaning to their values.
         */
        private int classIsFlag;
        private String courseNumber;
        private int commentCount;
        /**
         * praiseList holds one PraiseListBean object, not a collection; it is null until
         * setPraiseList runs, and toString then prints praiseList=null.
         */
        private PraiseListBean praiseList;
        private int isFollow;
        private int isFlag;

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

        public String getClassAuthor() {
            return classAuthor;
        }

        public int getClassIndex() {
            return classIndex;
        }

        public int getClassPlay() {
            return classPlay;
        }

        public int getClassPraise() {
            return classPraise;
        }

        public String getClassUpdateId() {
            return classUpdateId;
        }

        public int getClassIsFlag() {
            return classIsFlag;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public PraiseListBean getPraiseList() {
            return praiseList;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsFlag() {
            return isFlag;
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

        public void setClassAuthor(String classAuthor) {
            this.classAuthor = classAuthor;
        }

        public void setClassIndex(int classIndex) {
            this.classIndex = classIndex;
        }

        public void setClassPlay(int classPlay) {
            this.classPlay = classPlay;
        }

        public void setClassPraise(int classPraise) {
            this.classPraise = classPraise;
        }

        public void setClassUpdateId(String classUpdateId) {
            this.classUpdateId = classUpdateId;
        }

        public void setClassIsFlag(int classIsFlag) {
            this.classIsFlag = classIsFlag;
        }

        public void setCourseNumber(String courseNumber) {
            this.courseNumber = courseNumber;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setPraiseList(PraiseListBean praiseList) {
            this.praiseList = praiseList;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        /**
         * Nests the praise entry's own toString; with classId=7 and a praise entry whose praiseid
         * is 2, the output starts DataBean{classId=7 and later contains
         * praiseList=PraiseListBean{praiseid=2, userNumber='null', praiseType=0,
         * praiseValue='null'}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "classId=" + classId +
                    ", classNumber='" + classNumber + '\'' +
                    ", classTitle='" + classTitle + '\'' +
                    ", classDescription='" + classDescription + '\'' +
                    ", classHeadUrl='" + classHeadUrl + '\'' +
                    ", classVideoUrl='" + classVideoUrl + '\'' +
                    ", classAuthor='" + classAuthor + '\'' +
                    ", classIndex=" + classIndex +
                    ", classPlay=" + classPlay +
                    ", classPraise=" + classPraise +
                    ", classUpdateId='" + classUpdateId + '\'' +
                    ", classIsFlag=" + classIsFlag +
                    ", courseNumber='" + courseNumber + '\'' +
                    ", commentCount=" + commentCount +
                    ", praiseList=" + praiseList +
                    ", isFollow=" + isFollow +
                    ", isFlag=" + isFlag +
                    '}';
        }

        /**
         * Static nested inside DataBean; it implements Serializable because DataBean holds it in a
         * non-transient field.
         */
        public static class PraiseListBean implements Serializable{

            private int praiseid;
            private String userNumber;
            private int praiseType;
            private String praiseValue;

            public int getPraiseid() {
                return praiseid;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public int getPraiseType() {
                return praiseType;
            }

            public String getPraiseValue() {
                return praiseValue;
            }

            public void setPraiseid(int praiseid) {
                this.praiseid = praiseid;
            }

            public void setUserNumber(String userNumber) {
                this.userNumber = userNumber;
            }

            public void setPraiseType(int praiseType) {
                this.praiseType = praiseType;
            }

            public void setPraiseValue(String praiseValue) {
                this.praiseValue = praiseValue;
            }

            /**
             * Prints the four fields in declaration order, with Strings quoted and ints bare.
             */
            @Override
            public String toString() {
                return "PraiseListBean{" +
                        "praiseid=" + praiseid +
                        ", userNumber='" + userNumber + '\'' +
                        ", praiseType=" + praiseType +
                        ", praiseValue='" + praiseValue + '\'' +
                        '}';
            }
        }
    }
}
