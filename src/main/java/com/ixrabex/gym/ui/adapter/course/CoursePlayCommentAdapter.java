/*
 * Binds comment rows: the commenter's round avatar, nickname, comment text, time and praise count,
 * plus a like icon driven by a list of liked positions. Taps on the like area report the item and
 * holder position, and taps on the avatar report the item, both through the OnClickItem listener.
 * setLikeList replaces the liked positions and redraws every row.
 */
package com.ixrabex.gym.ui.adapter.course;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.CourseVideoCommentBean;

import java.util.List;

// 评论
public class CoursePlayCommentAdapter extends BaseQuickAdapter<CourseVideoCommentBean.DataBean.DataListBean, BaseViewHolder> {

    private Context mContext;
    private List<CourseVideoCommentBean.DataBean.DataListBean> data;
    private OnClickItem onClickItem = null;
    /**
     * Stays null, leaving like icons untouched, until setLikeList supplies a list.
     */
    private List<Integer> likeList = null;
    private boolean isLike = false;

    public CoursePlayCommentAdapter(int layoutResId, @Nullable List<CourseVideoCommentBean.DataBean.DataListBean> data, Context context, List<Integer> likeList) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CourseVideoCommentBean.DataBean.DataListBean item) {
        // A null item or a null inner comment skips all binding, so a recycled row keeps the
        // content of the comment it showed before.
        if (item != null && item.getCommentList() != null) {
            helper.setText(R.id.item_course_play_comment_desc, item.getCommentList().getCommentContext());
            helper.setText(R.id.item_course_play_comment_like, item.getCommentList().getCommentPraise() + "");
            helper.setOnClickListener(R.id.item_course_play_comment_like_ll, v -> {
                if (onClickItem != null) {
                    onClickItem.onClickLikeItem(item, helper.getPosition());
                }
            });
            // likeList holds adapter positions that are compared with the holder's position. A
            // null list leaves the like icon untouched. Otherwise a row not in the list is reset to
            // found_icon_de_go, as a recycled row may still show a liked state.
            if (likeList != null) {
                // With an empty list every row shows the unliked icon.
                if (likeList.size() == 0) {
                    Glide.with(mContext).load(Integer.valueOf(R.mipmap.found_icon_de_go)).into((ImageView) helper.getView(R.id.item_course_play_comment_like_img));
                } else {
                    Glide.with(mContext).load(Integer.valueOf(R.mipmap.found_icon_de_go)).into((ImageView) helper.getView(R.id.item_course_play_comment_like_img));
                    for (int i = 0; i < likeList.size(); i++) {
                        // likeList.get(i) is an Integer and getPosition() an int, so == unboxes
                        // the Integer and compares values, not references.
                        if (likeList.get(i) == helper.getPosition()) {
                            Glide.with(mContext).load(Integer.valueOf(R.mipmap.course_icon_de_tv_good_se)).into((ImageView) helper.getView(R.id.item_course_play_comment_like_img));
                            // A liked row whose getIsPraise is 0 shows its count plus one, so 7
                            // becomes 8; a row with any other value keeps the stored count.
                            if (item.getIsPraise() == 0 && item.getCommentList() != null)
                                helper.setText(R.id.item_course_play_comment_like, (item.getCommentList().getCommentPraise() + 1) + "");
                        }
                    }
                }
            }
            helper.setOnClickListener(R.id.item_course_play_comment_touxiang, v -> {
                if (onClickItem != null) {
                    onClickItem.onClickFriendItem(item);
                }
            });
            // 头像加载选项
            RequestOptions options = RequestOptions.circleCropTransform()
                    .error(R.mipmap.head_img)
                    .placeholder(R.mipmap.head_img);
            Glide.with(mContext).load(item.getHeadImg()).apply(options).into((ImageView) helper.getView(R.id.item_course_play_comment_touxiang));
            helper.setText(R.id.item_course_play_comment_tv_name, item.getNickName());
            // getCommentList is non-null here because of the check at the top of convert.
            helper.setText(R.id.item_course_play_comment_time, item.getCommentList().getCommentTime());
        }
    }

    public void setData(List<CourseVideoCommentBean.DataBean.DataListBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem {
        void onClickLikeItem(CourseVideoCommentBean.DataBean.DataListBean item, int position);

        void onClickFriendItem(CourseVideoCommentBean.DataBean.DataListBean item);
    }


    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeList(List<Integer> likeList) {
        this.likeList = likeList;
        // notifyDataSetChanged rebinds every row so icons and counts follow the new list. The list
        // is kept by reference, so later changes to it show only after another refresh.
        notifyDataSetChanged();
    }

    public void setOnClickItem(OnClickItem item) {
        this.onClickItem = item;
    }
}
