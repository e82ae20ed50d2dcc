/*
 * Holds one paged message-list reply. The outer object carries the inherited code and msg plus one
 * DataBean. The DataBean carries paging counters and a list of PageDataBean entries, and each
 * entry nests a MessageTypeListBean. All state lives in plain fields reached through unchecked
 * getters and setters, so ints read as 0 and references as null until a setter runs. Every
 * toString except the innermost one walks down into the nested objects, which gives one string for
 * the whole tree.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

public class MsgBean extends RequestBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * code and msg are not declared here but read from the superclass, so they must stay visible
     * to subclasses. A null data prints as the text null.
     */
    @Override
    public String toString() {
        return "MsgBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Paging block. count, num, pageNum and pageSize are stored exactly as set, and nothing here
     * checks that the size of pageData agrees with them or that pageNum stays in range.
     */
    public static class DataBean {

        private int count;
        private int num;
        private int pageNum;
        private int pageSize;
        private List<PageDataBean> pageData;

        public int getCount() {
            return count;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean and
         * in toString.
         */
        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "count=" + count +
                    ", num=" + num +
                    ", pageNum=" + pageNum +
                    ", pageSize=" + pageSize +
                    ", pageData=" + pageData +
                    '}';
        }

        /**
         * One message entry. messagetypeid is kept both here and inside messageTypeList, and the
         * two setters are independent, so a caller changing the type must set both to keep them
         * equal.
         */
        public static class PageDataBean {

            private MessageTypeListBean messageTypeList;
            private int messageid;
            private String userNumber;
            private String messagetitle;
            private String messagetext;
            private String messagetime;
            private int messagetypeid;

            public MessageTypeListBean getMessageTypeList() {
                return messageTypeList;
            }

            public int getMessageid() {
                return messageid;
            }

            public String getMessagetext() {
                return messagetext;
            }

            public String getMessagetime() {
                return messagetime;
            }

            public String getMessagetitle() {
                return messagetitle;
            }

            public int getMessagetypeid() {
                return messagetypeid;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public void setMessageTypeList(MessageTypeListBean messageTypeList) {
                this.messageTypeList = messageTypeList;
            }

            public void setMessageid(int messageid) {
                this.messageid = messageid;
            }

            public void setMessagetext(String messagetext) {
                this.messagetext = messagetext;
            }

            public void setMessagetime(String messagetime) {
                this.messagetime = messagetime;
            }

            public void setMessagetitle(String messagetitle) {
                this.messagetitle = messagetitle;
            }

            public void setMessagetypeid(int messagetypeid) {
                this.messagetypeid = messagetypeid;
            }

            public void setUserNumber(String userNumber) {
                this.userNumber = userNumber;
            }

            /**
             * messageTypeList is appended through its own toString, which MessageTypeListBean does
             * not override. That part therefore prints as the class name and hash code rather than
             * typename and messagetypeid, and a null value prints as null.
             */
            @Override
            public String toString() {
                return "PageDataBean{" +
                        "messageid=" + messageid +
                        ", messagetitle='" + messagetitle + '\'' +
                        ", messagetext='" + messagetext + '\'' +
                        ", messagetime='" + messagetime + '\'' +
                        ", messagetypeid=" + messagetypeid +
                        ", userNumber='" + userNumber + '\'' +
                        ", messageTypeList=" + messageTypeList +
                        '}';
            }

            /**
             * Innermost record, a name paired with an id, with no toString of its own.
             */
            public static class MessageTypeListBean {

                private String typename;
                private int messagetypeid;

                public int getMessagetypeid() {
                    return messagetypeid;
                }

                public String getTypename() {
                    return typename;
                }

                public void setMessagetypeid(int messagetypeid) {
                    this.messagetypeid = messagetypeid;
                }

                public void setTypename(String typename) {
                    this.typename = typename;
                }
            }
        }
    }
}
