/*
 * Models one page of the comments on a course class in three nested levels. The response wraps a
 * page with its counts. The page holds rows that pair the writer's avatar, name and the user's
 * like flag with the comment record itself. The page fields say which page this is and how many
 * there are, and dataList holds only the rows of this page. All levels are plain holders with
 * getters, setters and a toString that also prints the level below.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.util.List;

/**
 * One page of the comments of a course class.
 *
 * data : {"count":12,"num":2,"pageNum":1,"pageSize":10,"dataList":[{"headImg":"http://...","nickName":"...","isPraise":0,
 *         "commentList":{"commentId":5,"commentContext":"...","commentPraise":3,"commentUser":"U1001","commentTime":"2018-08-01 10:00:00"}}]}
 */
public class CourseVideoCommentBean extends RequestBaseBean {

    /**
     * Stays null until something sets it, so check it before reading count or dataList.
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
        // Nested beans print through their own toString, so one call logs the whole page down to
        // each comment.
        return "CourseVideoCommentBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * count is the number of comments in all, num the number of pages.
     */
    public static class DataBean {

        private int count;
        private int num;
        /**
         * In the example pageNum is 1 for the first page, so pages count from 1. With num at 2,
         * the last page is the one where pageNum equals 2.
         */
        private int pageNum;
        /**
         * The most rows one page holds. With 12 comments at 10 a page, page 1 has 10 rows and page
         * 2 has 2, so dataList can be shorter than pageSize.
         */
        private int pageSize;
        /**
         * Holds only the rows of the current page; the rows of other pages come with other
         * answers.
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
         * One comment with its writer; isPraise is 1 when the user liked it.
         */
        public static class DataListBean {

            private CommentListBean commentList;
            /**
             * An int rather than a boolean. If nothing sets it, it is left at 0, which counts as
             * not liked.
             */
            private int isPraise;
            /**
             * The writer's avatar and name sit beside commentList on the row, not inside it. The
             * comment record itself only identifies its writer through commentUser.
             */
            private String headImg;
            private String nickName;

            public CommentListBean getCommentList() {
                return commentList;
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

            public void setCommentList(CommentListBean commentList) {
                this.commentList = commentList;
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

            @Override
            public String toString() {
                return "DataListBean{" +
                        "commentList=" + commentList +
                        ", isPraise=" + isPraise +
                        ", headImg='" + headImg + '\'' +
                        ", nickName='" + nickName + '\'' +
                        '}';
            }

            /**
             * The comment itself (one object, despite the key's name); commentUser is the writer's userNumber.
             */
            public static class CommentListBean {

                private int commentId;
                private String commentContext;
                /**
                 * The like count as sent. It is a separate field from the row's isPraise, so
                 * changing one through a setter leaves the other as it was.
                 */
                private int commentPraise;
                private String commentUser;
                /**
                 * Kept as the server's text; nothing in this bean parses it or compares it.
                 */
                private String commentTime;

                public int getCommentId() {
                    return commentId;
                }

                public String getCommentContext() {
                    return commentContext;
                }

                public int getCommentPraise() {
                    return commentPraise;
                }

                public String getCommentUser() {
                    return commentUser;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public void setCommentContext(String commentContext) {
                    this.commentContext = commentContext;
                }

                public void setCommentPraise(int commentPraise) {
                    this.commentPraise = commentPraise;
                }

                public void setCommentUser(String commentUser) {
                    this.commentUser = commentUser;
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }

                @Override
                public String toString() {
                    return "CommentListBean{" +
                            "commentId=" + commentId +
                            ", commentContext='" + commentContext + '\'' +
                            ", commentPraise=" + commentPraise +
                            ", commentUser='" + commentUser + '\'' +
                            ", commentTime='" + commentTime + '\'' +
                            '}';
                }
            }
        }
    }
}
