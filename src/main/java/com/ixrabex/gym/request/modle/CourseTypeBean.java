/*
 * Carries the list of course types, each a DataBean with an int id and a display name. The
 * response extends RequestBaseBean, while the nested DataBean is what a single tab works with.
 * DataBean declares Serializable itself: as a static nested class it inherits nothing from the
 * outer bean, and it has to be Serializable to go into fragment arguments.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The course types, one tab each.
 *
 * data : [{"courseTypeId":3,"courseTypeName":"瑜伽"}]
 */
public class CourseTypeBean extends RequestBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseTypeBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Serializable, because each tab's fragment gets its type in its arguments.
     */
    public static class DataBean implements Serializable {

        private int courseTypeId;
        private String courseTypeName;

        /**
         * The empty constructor is for filling a type through its setters.
         */
        public DataBean() {
        }

        /**
         * Builds a type directly, without a server answer, for example new DataBean(3, "瑜伽") as in
         * the example data.
         */
        public DataBean(int courseTypeId, String courseTypeName) {
            this.courseTypeId = courseTypeId;
            this.courseTypeName = courseTypeName;
        }

        public int getCourseTypeId() {
            return courseTypeId;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeId(int courseTypeId) {
            this.courseTypeId = courseTypeId;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        @Override
        public String toString() {
            // Prints only the id and the name, so the outer toString shows each tab's type inline.
            return "DataBean{" +
                    "courseTypeId=" + courseTypeId +
                    ", courseTypeName='" + courseTypeName + '\'' +
                    '}';
        }
    }
}
