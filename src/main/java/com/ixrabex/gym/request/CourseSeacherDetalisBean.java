/*
 * Holds the JSON reply of the course-class query that Api.queryCLassList returns, filled by Gson
 * through reflection. The top level inherits code and msg from RequestBaseBean, data carries one
 * page of results, and each DataListBean describes one class entry. Gson matches JSON keys to
 * field names, so renaming a field stops it being filled, while the getters and setters serve
 * callers, not parsing. A key missing from the reply leaves its int field at 0 and its reference
 * field at null, so callers must check data and dataList before iterating.
 */
package com.ixrabex.gym.request;

import java.util.List;

public class CourseSeacherDetalisBean extends RequestBaseBean {

    /**
     * Stays null when the reply has no data object, and toString then prints data=null rather than
     * failing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads code and msg directly from the inherited fields, which works because RequestBaseBean
     * is in the same package and those fields are visible here.
     */
    @Override
    public String toString() {
        return "CourseSeacherDetalisBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Paging wrapper: the four ints are kept exactly as sent, and nothing here derives them or
     * checks them against each other or against the size of dataList.
     */
    public static class DataBean {

        private int count;
        private int num;
        private int pageNum;
        private int pageSize;
        /**
         * Null if the key is missing and empty if the server sends an empty array; Gson builds an
         * ArrayList for this List field, and getDataList hands back that same list, so changes a
         * caller makes to it change this bean.
         */
        private List<DataListBean> dataList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Nests dataList's own toString, so each entry is printed through the DataListBean
         * override below.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "count=" + count +
                    ", num=" + num +
                    ", pageNum=" + pageNum +
                    ", pageSize=" + pageSize +
                    ", dataList=" + dataList +
                    '}';
        }

        /**
         * One class entry in the page. Ids and counters are ints and codes such as classNumber and
         * courseNumber are strings, so a value Gson cannot read as an int for an int field makes
         * the whole reply fail to parse, not just this entry.
         */
        public static class DataListBean {

            private String classAuthor;
            private String classDescription;
            private String classHeadUrl;
            private int classId;
            private int classIndex;
            private int classIsFlag;
            private String classNumber;
            private int classPlay;
            private int classPraise;
            private String classTitle;
            private String classUpdateId;
            private String classVideoUrl;
            private int commentCount;
            private String courseNumber;
            private int isFlag;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON itself: an object
             * becomes a LinkedTreeMap, an array an ArrayList, a number a Double, a string a
             * String, and null stays null, so callers must test the type before casting.
             */
            private Object praiseList;

            public String getClassAuthor() {
                return classAuthor;
            }

            public void setClassAuthor(String classAuthor) {
                this.classAuthor = classAuthor;
            }

            public String getClassDescription() {
                return classDescription;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

            public String getClassHeadUrl() {
                return classHeadUrl;
            }

            public void setClassHeadUrl(String classHeadUrl) {
                this.classHeadUrl = classHeadUrl;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getClassIndex() {
                return classIndex;
            }

            public void setClassIndex(int classIndex) {
                this.classIndex = classIndex;
            }

            public int getClassIsFlag() {
                return classIsFlag;
            }

            public void setClassIsFlag(int classIsFlag) {
                this.classIsFlag = classIsFlag;
            }

            public String getClassNumber() {
                return classNumber;
            }

            public void setClassNumber(String classNumber) {
                this.classNumber = classNumber;
            }

            public int getClassPlay() {
                return classPlay;
            }

            public void setClassPlay(int classPlay) {
                this.classPlay = classPlay;
            }

            public int getClassPraise() {
                return classPraise;
            }

            public void setClassPraise(int classPraise) {
                this.classPraise = classPraise;
            }

            public String getClassTitle() {
                return classTitle;
            }

            public void setClassTitle(String classTitle) {
                this.classTitle = classTitle;
            }

            public String getClassUpdateId() {
                return classUpdateId;
            }

            public void setClassUpdateId(String classUpdateId) {
                this.classUpdateId = classUpdateId;
            }

            public String getClassVideoUrl() {
                return classVideoUrl;
            }

            public void setClassVideoUrl(String classVideoUrl) {
                this.classVideoUrl = classVideoUrl;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getCourseNumber() {
                return courseNumber;
            }

            public void setCourseNumber(String courseNumber) {
                this.courseNumber = courseNumber;
            }

            public int getIsFlag() {
                return isFlag;
            }

            public void setIsFlag(int isFlag) {
                this.isFlag = isFlag;
            }

            public Object getPraiseList() {
                return praiseList;
            }

            public void setPraiseList(Object praiseList) {
                this.praiseList = praiseList;
            }

            /**
             * Prints the fields in a different order from their declarations, starting with
             * classId; a newly added field has to be added here as well or it will not appear in
             * the output.
             */
            @Override
            public String toString() {
                return "DataListBean{" +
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
                        ", isFlag=" + isFlag +
                        ", praiseList=" + praiseList +
                        '}';
            }
        }
    }
}
