/*
 * Models one forum post together with its author, the current user's follow, like and collect
 * flags, and a list of media entries. Each entry is an image or a video, told apart by status.
 * Every level is Serializable, so the post can be carried whole, media included, in a Bundle.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One post with its author and media.
 *
 * data : {"forumId":1,"forumNumber":"F1001","title":"","context":"...","userNumber":"U1001","nickName":"...",
 *         "headImg":"http://...","isFollow":0,"isPraise":0,"isCollect":0,
 *         "mediaList":[{"firstImg":"http://...","url":"http://...","status":1}]}
 *
 * Serializable at every level, because the post travels in a Bundle.
 */
public class FindDetalisDateBean extends RequestBaseBean implements Serializable {

    /**
     * Null until set, so check it before reading the post.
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
        // Nested toString calls print the post and every media entry in one line.
        return "FindDetalisDateBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * userNumber, nickName and headImg are the author's; the is-flags are 1 when set.
     */
    public static class DataBean implements Serializable {

        /**
         * forumId is an int and forumNumber a string key, 1 and "F1001" in the example. Comments
         * in FindCommentBean refer to a post through forumNumber.
         */
        private int forumId;
        private String forumNumber;
        /**
         * May be the empty string, as in the example; the post's text is in context.
         */
        private String title;
        private String context;
        private String userNumber;
        private String nickName;
        private String headImg;
        /**
         * The flags are plain ints in a Serializable object. Their current values, including ones
         * changed through the setters, travel with the post when it goes into a Bundle.
         */
        private int isFollow;
        private int isPraise;
        private int isCollect;
        /**
         * Each entry carries its own status, so one post can mix images and videos.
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

        public String getContext() {
            return context;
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

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsCollect() {
            return isCollect;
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

        public void setContext(String context) {
            this.context = context;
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

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setMediaList(List<MediaListBean> mediaList) {
            this.mediaList = mediaList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "forumId=" + forumId +
                    ", forumNumber='" + forumNumber + '\'' +
                    ", title='" + title + '\'' +
                    ", context='" + context + '\'' +
                    ", userNumber='" + userNumber + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", isFollow=" + isFollow +
                    ", isPraise=" + isPraise +
                    ", isCollect=" + isCollect +
                    ", mediaList=" + mediaList +
                    '}';
        }

        /**
         * status 2 is a video (firstImg is its cover), any other value an image.
         */
        public static class MediaListBean implements Serializable {

            private String firstImg;
            private String url;
            /**
             * In the example status is 1, so that entry is an image even though firstImg is also
             * sent. Only the value 2 makes the same entry a video, with firstImg as its cover.
             */
            private int status;

            public String getFirstImg() {
                return firstImg;
            }

            public String getUrl() {
                return url;
            }

            public int getStatus() {
                return status;
            }

            public void setFirstImg(String firstImg) {
                this.firstImg = firstImg;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Prints the cover, the url and the status, which is enough to tell from a log
                // whether an entry was taken as an image or a video.
                return "MediaListBean{" +
                        "firstImg='" + firstImg + '\'' +
                        ", url='" + url + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
