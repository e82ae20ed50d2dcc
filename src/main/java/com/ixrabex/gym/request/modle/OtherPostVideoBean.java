/*
 * Carries a list reply whose entries are course records. The outer bean adds a list of DataBean to
 * the inherited code and msg, and each DataBean is a flat set of fields with getters and setters
 * that keep the underscored field names, such as getCourse_id. Nothing validates or links the
 * fields: ints default to 0, and Strings and the list default to null. Printing the outer bean
 * renders every record in full, because its toString calls the list's toString, which calls each
 * DataBean's.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class OtherPostVideoBean extends RequestBaseBean {

    /**
     * A null list and an empty list are distinct states here, and the getter hands back whichever
     * was set, unchanged and uncopied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the sibling reply beans, this output leaves out the inherited code and msg, so a
     * logged instance shows only the records and not the status fields.
     */
    @Override
    public String toString() {
        return "OtherPostVideoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * One course record. Accessor names copy the field names including underscores, and isFlag and
     * course_is_flag are separate fields with separate accessors that never affect each other.
     */
    public static class DataBean {

        private int course_id;
        private String course_img;
        private int course_praise;
        private int course_class_play;
        private String course_number;
        private String course_title;
        private int course_type_id;
        private String user_number;
        private String course_label;
        /**
         * commentCount is the one camel-case counter among the underscored course fields; its
         * accessors are getCommentCount and setCommentCount.
         */
        private int commentCount;
        private int course_play;
        private int isFlag;
        private int course_sperm;
        /**
         * course_time is the only long field here, while every other count or id is an int capped
         * at 2147483647.
         */
        private long course_time;
        private int course_is_flag;
        private String course_description;
        private int course_recom;

        public int getCommentCount() {
            return commentCount;
        }

        public int getCourse_class_play() {
            return course_class_play;
        }

        public String getCourse_description() {
            return course_description;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_img() {
            return course_img;
        }

        public int getCourse_is_flag() {
            return course_is_flag;
        }

        public String getCourse_label() {
            return course_label;
        }

        public String getCourse_number() {
            return course_number;
        }

        public int getCourse_play() {
            return course_play;
        }

        public int getCourse_praise() {
            return course_praise;
        }

        public int getCourse_recom() {
            return course_recom;
        }

        public int getCourse_sperm() {
            return course_sperm;
        }

        public long getCourse_time() {
            return course_time;
        }

        public String getCourse_title() {
            return course_title;
        }

        public int getCourse_type_id() {
            return course_type_id;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public String getUser_number() {
            return user_number;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCourse_class_play(int course_class_play) {
            this.course_class_play = course_class_play;
        }

        public void setCourse_description(String course_description) {
            this.course_description = course_description;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public void setCourse_is_flag(int course_is_flag) {
            this.course_is_flag = course_is_flag;
        }

        public void setCourse_label(String course_label) {
            this.course_label = course_label;
        }

        public void setCourse_number(String course_number) {
            this.course_number = course_number;
        }

        public void setCourse_play(int course_play) {
            this.course_play = course_play;
        }

        public void setCourse_praise(int course_praise) {
            this.course_praise = course_praise;
        }

        public void setCourse_recom(int course_recom) {
            this.course_recom = course_recom;
        }

        public void setCourse_sperm(int course_sperm) {
            this.course_sperm = course_sperm;
        }

        public void setCourse_time(long course_time) {
            this.course_time = course_time;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public void setCourse_type_id(int course_type_id) {
            this.course_type_id = course_type_id;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public void setUser_number(String user_number) {
            this.user_number = user_number;
        }

        /**
         * Lists all seventeen fields in declaration order. String fields are wrapped in single
         * quotes, so a null String shows as 'null' inside them.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "course_id=" + course_id +
                    ", course_img='" + course_img + '\'' +
                    ", course_praise=" + course_praise +
                    ", course_class_play=" + course_class_play +
                    ", course_number='" + course_number + '\'' +
                    ", course_title='" + course_title + '\'' +
                    ", course_type_id=" + course_type_id +
                    ", user_number='" + user_number + '\'' +
                    ", course_label='" + course_label + '\'' +
                    ", commentCount=" + commentCount +
                    ", course_play=" + course_play +
                    ", isFlag=" + isFlag +
                    ", course_sperm=" + course_sperm +
                    ", course_time=" + course_time +
                    ", course_is_flag=" + course_is_flag +
                    ", course_description='" + course_description + '\'' +
                    ", course_recom=" + course_recom +
                    '}';
        }
    }
}
