/*
 * Models a page of comments in which each row can hold a page of replies of the same type, so one
 * shape serves both a post's comments and a comment's replies. The response wraps a DataBean page,
 * whose dataList holds DataListBean comments. Each comment's hfPage is again a DataBean, so the
 * structure can nest as deep as the data goes. Both nested levels are Serializable, so a comment
 * can be stored together with its replies.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments of a post, or of the replies to a comment.
 *
 * data : {"count":12,"num":2,"pageNum":1,"pageSize":5,"dataList":[{"commentId":9,"forumNumber":"F1001","userNumber":"U1002",
 *         "nickName":"...","headImg":"http://...","commentContext":"...","commentTime":"2018-08-01 10:00:00",
 *         "commentPraise":3,"isPraise":0,"isReport":0,"hfPage":{"count":3,"dataList":[...]}}]}
 */
public class FindCommentBean extends RequestBaseBean {

    /**
     * Null until set, so check it before reading the page.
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
        return "FindCommentBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * count is the number of comments in all, num the number of pages.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean must itself be Serializable because each DataListBean holds one in hfPage.
         * Without it, writing out a comment that has replies would throw NotSerializableException.
         */
        private int count;
        private int num;
        /**
         * In the example pageNum is 1 for the first page, so pages count from 1.
         */
        private int pageNum;
        private int pageSize;
        /**
         * Holds only this page's rows. The same field on an hfPage holds replies instead of
         * top-level comments.
         */
        private List<DataListBean> dataList;

        public int getCount() {
            return count;
        }

        public int getNum() {
            return num;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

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
         * One comment. It extends RequestBaseBean so that it can go through RequestToBean.GsonToString;
         * hfPage holds its replies, in the same shape as a page of comments.
         */
        public static class DataListBean extends RequestBaseBean implements Serializable {

            private int commentId;
            /**
             * The string key of the post the comment belongs to, matching forumNumber in
             * FindDetalisDateBean, such as "F1001".
             */
            private String forumNumber;
            /**
             * The writer's key, name and avatar sit directly on the comment here.
             * CourseVideoCommentBean, by contrast, nests the comment under commentList.
             */
            private String userNumber;
            private String nickName;
            private String headImg;
            private String commentContext;
            private String commentTime;
            /**
             * The like count as sent. It is independent of isPraise, so setting one does not
             * adjust the other.
             */
            private int commentPraise;
            /**
             * isPraise and isReport are int flags, both 0 in the example. Their setters change
             * them only in this object.
             */
            private int isPraise;
            private int isReport;
            /**
             * Typed as the enclosing DataBean, so a reply page has its own counts and its own
             * dataList of DataListBeans, each of which can hold an hfPage again. In the example,
             * count 3 says the comment has three replies. Page keys absent from hfPage, such as
             * num in the example, leave their fields at 0.
             */
            private DataBean hfPage;

            public int getCommentId() {
                return commentId;
            }

            public String getForumNumber() {
                return forumNumber;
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

            public String getCommentContext() {
                return commentContext;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getCommentPraise() {
                return commentPraise;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public int getIsReport() {
                return isReport;
            }

            public DataBean getHfPage() {
                return hfPage;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setForumNumber(String forumNumber) {
                this.forumNumber = forumNumber;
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

            public void setCommentContext(String commentContext) {
                this.commentContext = commentContext;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public void setCommentPraise(int commentPraise) {
                this.commentPraise = commentPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public void setIsReport(int isReport) {
                this.isReport = isReport;
            }

            public void setHfPage(DataBean hfPage) {
                this.hfPage = hfPage;
            }

            @Override
            public String toString() {
                // Prints hfPage, which prints its own dataList, so replies appear inside their
                // comment at whatever depth the data has.
                return "DataListBean{" +
                        "commentId=" + commentId +
                        ", forumNumber='" + forumNumber + '\'' +
                        ", userNumber='" + userNumber + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", headImg='" + headImg + '\'' +
                        ", commentContext='" + commentContext + '\'' +
                        ", commentTime='" + commentTime + '\'' +
                        ", commentPraise=" + commentPraise +
                        ", isPraise=" + isPraise +
                        ", isReport=" + isReport +
                        ", hfPage=" + hfPage +
                        '}';
            }
        }
    }
}
