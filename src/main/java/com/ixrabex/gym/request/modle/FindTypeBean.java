/*
 * Holds the post-type list answer: code and msg come from RequestBaseBean, and data is a list of
 * DataBean entries, each pairing a typeId with a display name and a sort value. Both toString
 * methods print every field, and the outer one includes each entry's own text.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The post types, one tab each.
 *
 * data : [{"typeId":3,"name":"健身","sort":1}]
 */
public class FindTypeBean extends RequestBaseBean {

    /**
     * Null until setData is called or the answer fills it, so check it before iterating.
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
        return "FindTypeBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * It extends RequestBaseBean so that it can go through RequestToBean.GsonToString, and is
     * Serializable because each tab's fragment gets its type in its arguments.
     */
    public static class DataBean extends RequestBaseBean implements Serializable {

        private int typeId;
        private String name;
        private int sort;

        /**
         * Leaves typeId and sort at 0 and name null until the setters run.
         */
        public DataBean() {
        }

        /**
         * Builds an entry directly; for example, new DataBean(3, name, 1) gives typeId 3 and sort
         * 1, matching the sample above.
         */
        public DataBean(int typeId, String name, int sort) {
            this.typeId = typeId;
            this.name = name;
            this.sort = sort;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "typeId=" + typeId +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }
}
