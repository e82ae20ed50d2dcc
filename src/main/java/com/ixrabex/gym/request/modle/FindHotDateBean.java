/*
 * Holds a decoded response whose payload is one block of four int counters plus a list of items:
 * the outer bean carries data next to the code and msg inherited from RequestBaseBean, DataBean
 * holds the counters and a list of DataListBean, and each DataListBean owns its own list of
 * MediaListBean entries. Nothing here fetches, checks or converts values; they enter through
 * setters, or through the MediaListBean constructors, and leave through getters, so a list that
 * was never set stays null rather than empty. Calling toString at the top walks the whole tree,
 * each level calling the next level's toString. Every level implements Serializable, so the tree
 * can be written with Java serialization provided the List instances are serializable too.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change will then fail to read
 * back with an InvalidClassException.
 */
public class FindHotDateBean extends RequestBaseBean implements Serializable {

    /**
     * A single nested object, not a list; it is null until setData runs, so a chain such as
     * getData().getDataList() needs a null check at each step.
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
        // Plain concatenation: a null data prints as the word null, and a set one expands through
        // DataBean.toString; code and msg are the inherited response fields.
        return "FindHotDateBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested class, so it is created without any enclosing FindHotDateBean; it declares no
     * constructor, so Java supplies the public no-argument one.
     */
    public static class DataBean implements Serializable {

        /**
         * The four counters are primitive ints, so each reads 0 when never set and a real 0 cannot
         * be told apart from an absent value; nothing here relates them to the size of dataList.
         */
        private int count;
        private int pageNum;
        private int pageSize;
        private int num;
        /**
         * Assignment keeps the caller's list reference rather than a copy, so later changes the
         * caller makes to that list show through getDataList.
         */
        private List<DataListBean> dataList;

        public int getCount() {
            return count;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getNum() {
            return num;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public String toString() {
            // Counters print as bare numbers and dataList goes through List.toString, which calls
            // DataListBean.toString on each element; one item with two media entries therefore
            // nests three levels of braces in the output.
            return "DataBean{" +
                    "count=" + count +
                    ", pageNum=" + pageNum +
                    ", pageSize=" + pageSize +
                    ", num=" + num +
                    ", dataList=" + dataList +
                    '}';
        }

        /**
         * One list entry mixing int fields with string fields, plus its own MediaListBean list; it
         * declares no constructor, so it is built empty and filled through setters.
         */
        public static class DataListBean implements Serializable {
            /**
             * Declared ahead of the fields it reads, which Java allows because fields are resolved
             * per class, not by position in the source.
             */
            @Override
            public String toString() {
                return "DataListBean{" +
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
                        ", isFlag=" + isFlag +
                        ", mediaList=" + mediaList +
                        '}';
            }

            /**
             * forumId (int) and forumNumber (String) are separate values, and nothing in this bean
             * keeps them consistent with each other.
             */
            private int forumId;
            private String forumNumber;
            private String title;
            private int praise;
            private int views;
            private int status;
            /**
             * createTime and recomTime are raw strings with no parsing or format check, so any
             * ordering or display formatting must parse them first.
             */
            private String createTime;
            private int recom;
            private String recomTime;
            private String userNumber;
            /**
             * An int here but a String in FindRecommendDateBean.DataBean, so code written against
             * one bean's forumTypeId will not compile against the other without a conversion.
             */
            private int forumTypeId;
            private String context;
            private String nickName;
            private String headImg;
            private int commentCount;
            /**
             * isPraise and isFlag are ints rather than booleans: any number is accepted, and an
             * unset value reads 0.
             */
            private int isPraise;
            private int isFlag;

            public int getIsFlag() {
                return isFlag;
            }

            public void setIsFlag(int isFlag) {
                this.isFlag = isFlag;
            }

            /**
             * Per-item media list, stored by reference like dataList and null when never set;
             * setMediaList replaces it whole rather than merging.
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

            public int getForumTypeId() {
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

            public void setForumTypeId(int forumTypeId) {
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
             * One media entry; unlike the other beans here it offers several constructors for
             * building entries in code, in addition to the empty one.
             */
            public static class MediaListBean implements Serializable {

                private String firstImg;
                /**
                 * A String here but an int in FindRecommendDateBean's MediaListBean, so entries
                 * cannot be copied between the two beans field for field.
                 */
                private String mediaId;
                private String url;
                private String description;
                private int status;
                private String forumNumber;
                //更新图片的状态景,发布动作用,0或空新增1删除
                private int statusActive;


                /**
                 * This explicit empty constructor must stay: once other constructors are declared,
                 * Java no longer supplies a no-argument one, and any code that builds an empty
                 * bean and then fills it through setters relies on it.
                 */
                public MediaListBean() {
                }

                /**
                 * Sets only firstImg, url and status; mediaId and description stay null and
                 * statusActive stays 0. The parameter order (firstImg, url) differs from the
                 * assignment order, which has no effect.
                 */
                public MediaListBean(String firstImg, String url, int status) {
                    this.url = url;
                    this.status = status;
                    this.firstImg = firstImg;
                }

                /**
                 * Sets firstImg, url, description and statusActive; status keeps its default of 0
                 * and mediaId stays null.
                 */
                public MediaListBean(String firstImg, String url, String description, int statusActive) {
                    this.firstImg = firstImg;
                    this.url = url;
                    this.description = description;
                    this.statusActive = statusActive;
                }

                /**
                 * Like the four-argument form plus status, but the last two ints come as
                 * statusActive then status, the reverse of the six-argument constructor; a call
                 * ending in 1, 0 sets statusActive 1 and status 0.
                 */
                public MediaListBean(String firstImg, String url, String description, int statusActive, int status) {
                    this.firstImg = firstImg;
                    this.url = url;
                    this.description = description;
                    this.statusActive = statusActive;
                    this.status = status;
                }

                /**
                 * Takes status before statusActive, so a call ending in 1, 0 gives status 1 and
                 * statusActive 0, the opposite of the five-argument form; both ints compile in
                 * either order, so a swap goes unnoticed.
                 */
                public MediaListBean(String firstImg, String mediaId, String url, String description, int status, int statusActive) {
                    this.firstImg = firstImg;
                    this.mediaId = mediaId;
                    this.url = url;
                    this.description = description;
                    this.status = status;
                    this.forumNumber = forumNumber;
                    this.statusActive = statusActive;
                }



                public String getFirstImg() {
                    return firstImg;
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

                public String getMediaId() {
                    return mediaId;
                }

                public void setMediaId(String mediaId) {
                    this.mediaId = mediaId;
                }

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

                public void setFirstImg(String firstImg) {
                    this.firstImg = firstImg;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                @Override
                public String toString() {
                    // Every string field, mediaId included, is wrapped in single quotes, while
                    // status and statusActive print as bare numbers; a null string prints as
                    // 'null'.
                    return "MediaListBean{" +
                            "firstImg='" + firstImg + '\'' +
                            ", mediaId='" + mediaId + '\'' +
                            ", url='" + url + '\'' +
                            ", description='" + description + '\'' +
                            ", status=" + status +
                            ", forumNumber='" + forumNumber + '\'' +
                            ", statusActive=" + statusActive +
                            '}';
                }
            }
        }
    }
}
