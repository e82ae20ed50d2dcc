/*
 * Bundles one profile with a video count, fan count, forum count and forum list, alongside the
 * inherited code and msg, and marks the bundle Serializable. Every field is read and written only
 * through plain accessors, and toString prints them all together.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.request.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * description ：将userinfo和视频以及帖子集合起来
 */
public class UserOtherInfoBean extends RequestBaseBean implements Serializable {

    /**
     * forumCount : 0
     * forumList : []
     * code : 0
     * msg : string
     */
    private int videoCount;
    private int userFansCount;
    /**
     * Reuses the nested profile type from UserInfoBean rather than declaring its own, so the same
     * field set and toString text appear here.
     */
    private UserInfoBean.DataBean data;
    private int forumCount;
    private List<com.ixrabex.gym.request.modle.FindHotDateBean.DataBean.DataListBean> forumList;

    public UserInfoBean.DataBean getData() {
        return data;
    }

    public void setData(UserInfoBean.DataBean data) {
        this.data = data;
    }

    public int getForumCount() {
        return forumCount;
    }

    public void setForumCount(int forumCount) {
        this.forumCount = forumCount;
    }

    /**
     * Returns the stored list reference, not a copy; it is null until setForumList runs, and
     * changes made through it are seen by this bean.
     */
    public List<com.ixrabex.gym.request.modle.FindHotDateBean.DataBean.DataListBean> getForumList() {
        return forumList;
    }

    public void setForumList(List<com.ixrabex.gym.request.modle.FindHotDateBean.DataBean.DataListBean> forumList) {
        this.forumList = forumList;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    @Override
    public String toString() {
        // Prints the counts, then the nested profile through its own toString, then the list
        // through the list's toString, then code and msg; unset references print as null.
        return "UserOtherInfoBean{" +
                "videoCount=" + videoCount +
                ", userFansCount=" + userFansCount +
                ", data=" + data +
                ", forumCount=" + forumCount +
                ", forumList=" + forumList +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
