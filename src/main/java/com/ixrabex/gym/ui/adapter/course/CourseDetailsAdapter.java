/*
 * Binds each class of a course to a row with a rounded cover image, title, description, and
 * praise, comment and play counts. A tap on the row is passed to the OnClickItem listener if one
 * is set, and setData swaps in a new list through setNewData.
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
import com.ixrabex.gym.request.modle.CourseDetalisBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

// 课程详情列表
public class CourseDetailsAdapter extends BaseQuickAdapter<CourseDetalisBean.DataBean, BaseViewHolder> {
    private List<CourseDetalisBean.DataBean> data;
    private OnClickItem onClickItem = null;
    private Context mContext;

    public CourseDetailsAdapter(int layoutResId, @Nullable List<CourseDetalisBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetalisBean.DataBean item) {
        // place_img serves both as the placeholder while loading and as the fallback when the head
        // image URL fails.
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img);
        Glide.with(mContext).load(item.getClassHeadUrl()).apply(mOptions).into((ImageView) helper.getView(R.id.item_course_img));
        // The listener field is read when the row is tapped, so setOnClickItem may be called after
        // rows are bound.
        helper.setOnClickListener(R.id.item_course_details_ll, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
        helper.setText(R.id.item_course_tv_like, item.getClassPraise() + "");
        helper.setText(R.id.item_course_tv_video_title, item.getClassDescription());
        helper.setText(R.id.item_course_tv_title, item.getClassTitle() + "");
        helper.setText(R.id.item_course_tv_pinglun, item.getCommentCount() + "");
        // Play counts get the 次 suffix, so 35 becomes "35次".
        helper.setText(R.id.item_course_tv_play, item.getClassPlay() + "次");
    }

    public void setData(List<CourseDetalisBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem {
        void onClickItem(CourseDetalisBean.DataBean item);

        void onClickLikeItem(CourseDetalisBean.DataBean item);
    }

    public void setOnClickItem(OnClickItem item) {
        this.onClickItem = item;
    }
}
