/*
 * Holds a decoded response whose data is a flat list of item beans, each with its own
 * MediaListBean list, next to the code and msg inherited from RequestBaseBean. Each item has the
 * same fields as FindHotDateBean.DataListBean plus the ints isFollow and isCollect. However,
 * forumTypeId is a String and mediaId is an int, so the two shapes are not interchangeable. Values
 * move only through setters and getters with no validation, and toString walks the whole tree.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class FindRecommendDateBean extends RequestBaseBean implements Serializable {
    /**
     * Stored by reference and null until set; callers have to handle a missing list as well as an
     * empty one, since the two are distinct states.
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
        // Concatenates data, code and msg; a null list prints as null, and a set one prints each
        // element through DataBean.toString.
        return "FindRecommendDateBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested with no declared constructor, so it is built with the implicit no-argument
     * constructor and filled through setters.
     */
    public static class DataBean implements Serializable {

        private int forumId;
        private String forumNumber;
        private String title;
        private int praise;
        private int views;
        private int status;
        private String createTime;
        private int recom;
        private String recomTime;
        private String userNumber;
        /**
         * A String here, so a comparison written for FindHotDateBean's int forumTypeId, such as an
         * equality check against 3, must become a string or parsed comparison.
         */
        private String forumTypeId;
        private String context;
        private String nickName;
        private String headImg;
        private int commentCount;
        /**
         * isPraise, isFollow, isCollect and isFlag are plain ints: any value is accepted, and each
         * reads 0 when unset.
         */
        private int isPraise;
        private int isFollow;
        private int isCollect;
        private int isFlag;

        @Override
        public String toString() {
            // mediaList is printed last through List.toString, which calls MediaListBean.toString
            // on each entry; a null list prints as null.
            return "DataBean{" +
                    "forumId=" + forumId +
                    ", forumNumber='" + forumNumber + '\'' +
                    ", title='" + title + '\'' +
                    ", praise=" + praise +
                    ", views=" + views +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", recom=" + recom +
                    ", recomTime='" + recomTime + '\'' +
                    ", userNumber='" + userNumber + '\'' +
                    ", forumTypeId=" + forumTypeId +
                    ", context='" + context + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", commentCount=" + commentCount +
                    ", isPraise=" + isPraise +
                    ", isFollow=" + isFollow +
                    ", isCollect=" + isCollect +
                    ", isFlag=" + isFlag +
                    ", mediaList=" + mediaList +
                    '}';
        }

        /**
         * Kept by reference and null until set; setMediaList swaps in the caller's list whole.
         */
        private List<MediaListBean> mediaList;

        public int getForumId() {
            return forumId;
        }

        public String getForumNumber() {
            return forumNumber;
        }

        public String getTitle() {
            return title;
        }

        public int getPraise() {
            return praise;
        }

        public int getViews() {
            return views;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getRecom() {
            return recom;
        }

        public String getRecomTime() {
            return recomTime;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getForumTypeId() {
            return forumTypeId;
        }

        public String getContext() {
            return context;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsPraise() {
            return isPraise;
        }


        public List<MediaListBean> getMediaList() {
            return mediaList;
        }

        public void setForumId(int forumId) {
            this.forumId = forumId;
        }

        public void setForumNumber(String forumNumber) {
            this.forumNumber = forumNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRecom(int recom) {
            this.recom = recom;
        }

        public void setRecomTime(String recomTime) {
            this.recomTime = recomTime;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setForumTypeId(String forumTypeId) {
            this.forumTypeId = forumTypeId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setMediaList(List<MediaListBean> mediaList) {
            this.mediaList = mediaList;
        }

        /**
         * The accessors for isFollow, isCollect and isFlag pass values through unchanged, like the
         * rest.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        /**
         * Only the implicit no-argument constructor exists here, unlike FindHotDateBean's version,
         * so entries are created empty and filled through setters.
         */
        public static class MediaListBean implements Serializable {
            @Override
            public String toString() {
                // mediaId prints unquoted because it is an int in this class, whereas the string
                // fields are wrapped in single quotes.
                return "MediaListBean{" +
                        "firstImg='" + firstImg + '\'' +
                        ", mediaId=" + mediaId +
                        ", url='" + url + '\'' +
                        ", description='" + description + '\'' +
                        ", status=" + status +
                        ", forumNumber='" + forumNumber + '\'' +
                        ", statusActive=" + statusActive +
                        '}';
            }

            private String firstImg;
            /**
             * An int, so an absent id reads 0; the same field is a String in FindHotDateBean's
             * MediaListBean.
             */
            private int mediaId;
            private String url;
            private String description;
            private int status;
            private String forumNumber;
            //更新图片的状态景,发布动作用,0或空新增1删除
            private int statusActive;

            public String getForumNumber() {
                return forumNumber;
            }

            public void setForumNumber(String forumNumber) {
                this.forumNumber = forumNumber;
            }

            public int getStatusActive() {
                return statusActive;
            }

            public void setStatusActive(int statusActive) {
                this.statusActive = statusActive;
            }


            public String getFirstImg() {
                return firstImg;
            }

            public void setFirstImg(String firstImg) {
                this.firstImg = firstImg;
            }

            public int getMediaId() {
                return mediaId;
            }

            public void setMediaId(int mediaId) {
                this.mediaId = mediaId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The setters store values as given; status and statusActive are independent ints with
             * no range check.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
