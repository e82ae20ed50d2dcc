/*
 * Serializable response wrapper for a list of courses, each a DataBean carrying ids, counters, int
 * flags, author details and display text. Because the wrapper holds DataBean instances in a
 * non-transient field, the list and every element must be serializable too, which is why DataBean
 * also implements Serializable; without it, serializing a populated wrapper throws
 * NotSerializableException. Neither type declares serialVersionUID, so the runtime computes one
 * from the class shape and adding, removing or retyping a field makes earlier serialized forms
 * unreadable. Values are stored and printed as given, with no checks or derived fields.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseBean extends RequestBaseBean implements Serializable {

    private List<DataBean> data;

    /**
     * Returns the held reference itself, so a caller that modifies the list modifies this bean;
     * null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so the caller and this bean share one list
     * afterwards.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Reads code and msg from RequestBaseBean; an unset list prints as data=null.
     */
    @Override
    public String toString() {
        return "CourseBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable, so rows can be created and serialized independently of a
     * CourseBean.
     */
    public static class DataBean implements Serializable{

        private String courseLabel;
        /**
         * comentCount and commentCount are two separate fields with their own accessors; setting
         * one leaves the other unchanged, and toString prints both.
         */
        private int comentCount;
        private String courseNumber;
        /**
         * isCollect, isFollow, isFlag and courseIsFlag are ints, not booleans; this class gives no
         * meaning to particular values, and unset ones read as 0.
         */
        private int isCollect;
        /**
         * collectList holds a single int value.
         */
        private int collectList;
        private String headImg;
        private String nickName;
        private int commentCount;
        private int isFollow;
        private int courseTypeId;
        private int courseClassPlay;
        private int courseSperm;
        private String courseDescription;
        /**
         * coursePraise, coursePlay and courseClassPlay change only through their setters; this
         * class never increments or recomputes them.
         */
        private int coursePraise;
        private String courseTitle;
        private int isFlag;
        private String courseImg;
        private int coursePlay;
        private int courseIsFlag;
        /**
         * courseId and courseTime are longs, so values above 2147483647, the int maximum, fit; the
         * other numeric fields are ints and cannot hold such values.
         */
        private long courseId;
        private String userNumber;
        private int courseRecom;
        private long courseTime;

        public String getCourseLabel() {
            return courseLabel;
        }

        public int getComentCount() {
            return comentCount;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getCollectList() {
            return collectList;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getCourseTypeId() {
            return courseTypeId;
        }

        public int getCourseClassPlay() {
            return courseClassPlay;
        }

        public int getCourseSperm() {
            return courseSperm;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public int getCoursePraise() {
            return coursePraise;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public int getCoursePlay() {
            return coursePlay;
        }

        public int getCourseIsFlag() {
            return courseIsFlag;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public int getCourseRecom() {
            return courseRecom;
        }

        public long getCourseTime() {
            return courseTime;
        }

        public void setCourseLabel(String courseLabel) {
            this.courseLabel = courseLabel;
        }

        public void setComentCount(int comentCount) {
            this.comentCount = comentCount;
        }

        public void setCourseNumber(String courseNumber) {
            this.courseNumber = courseNumber;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setCollectList(int collectList) {
            this.collectList = collectList;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setCourseTypeId(int courseTypeId) {
            this.courseTypeId = courseTypeId;
        }

        public void setCourseClassPlay(int courseClassPlay) {
            this.courseClassPlay = courseClassPlay;
        }

        public void setCourseSperm(int courseSperm) {
            this.courseSperm = courseSperm;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public void setCoursePraise(int coursePraise) {
            this.coursePraise = coursePraise;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public void setCoursePlay(int coursePlay) {
            this.coursePlay = coursePlay;
        }

        public void setCourseIsFlag(int courseIsFlag) {
            this.courseIsFlag = courseIsFlag;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setCourseRecom(int courseRecom) {
            this.courseRecom = courseRecom;
        }

        public void setCourseTime(long courseTime) {
            this.courseTime = courseTime;
        }

        /**
         * Prints all 23 fields in declaration order; a fresh row starts
         * DataBean{courseLabel='null', comentCount=0, and ends courseId=0, userNumber='null',
         * courseRecom=0, courseTime=0}, because unset Strings concatenate as null and unset
         * numbers as 0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "courseLabel='" + courseLabel + '\'' +
                    ", comentCount=" + comentCount +
                    ", courseNumber='" + courseNumber + '\'' +
                    ", isCollect=" + isCollect +
                    ", collectList=" + collectList +
                    ", headImg='" + headImg + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", commentCount=" + commentCount +
                    ", isFollow=" + isFollow +
                    ", courseTypeId=" + courseTypeId +
                    ", courseClassPlay=" + courseClassPlay +
                    ", courseSperm=" + courseSperm +
                    ", courseDescription='" + courseDescription + '\'' +
                    ", coursePraise=" + coursePraise +
                    ", courseTitle='" + courseTitle + '\'' +
                    ", isFlag=" + isFlag +
                    ", courseImg='" + courseImg + '\'' +
                    ", coursePlay=" + coursePlay +
                    ", courseIsFlag=" + courseIsFlag +
                    ", courseId=" + courseId +
                    ", userNumber='" + userNumber + '\'' +
                    ", courseRecom=" + courseRecom +
                    ", courseTime=" + courseTime +
                    '}';
        }
    }
}
