/*
 * Binds class-level search results using the same row view ids as the course details list: a
 * rounded cover image and praise, comment and play counts. The class title goes into the
 * description view and the separate title view is hidden, so each row shows one line of text. A
 * row tap is passed to the OnClickItem listener when one is set.
 */
package com.ixrabex.gym.ui.adapter.course;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.CourseSeacherDetalisBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class CourseSearchDetailsAdapter extends BaseQuickAdapter<CourseSeacherDetalisBean.DataBean.DataListBean, BaseViewHolder> {
    private List<CourseSeacherDetalisBean.DataBean.DataListBean> data;
    private OnClickItem onClickItem = null;
    private Context mContext;

    public CourseSearchDetailsAdapter(int layoutResId, @Nullable List<CourseSeacherDetalisBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseSeacherDetalisBean.DataBean.DataListBean item) {
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img);
        // place_img is shown while the class head image loads and if it fails.
        Glide.with(mContext).load(item.getClassHeadUrl()).apply(mOptions).into((ImageView) helper.getView(R.id.item_course_img));
        helper.setOnClickListener(R.id.item_course_details_ll, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
        helper.setText(R.id.item_course_tv_like, item.getClassPraise() + "");
        // The class title fills the view that holds the description in course details rows,
        // because the title view itself is hidden below.
        helper.setText(R.id.item_course_tv_video_title, item.getClassTitle());
        TextView itemCourseTvTitle = helper.getView(R.id.item_course_tv_title);
        // Hidden on every bind, so a recycled row never shows the title view.
        itemCourseTvTitle.setVisibility(View.GONE);
        helper.setText(R.id.item_course_tv_pinglun, item.getCommentCount() + "");
        // Play count with the 次 suffix, so 9 shows "9次".
        helper.setText(R.id.item_course_tv_play, item.getClassPlay() + "次");
    }

    /**
     * setNewData replaces the adapter's data and refreshes the list, and the field is kept in step
     * with it.
     */
    public void setData(List<CourseSeacherDetalisBean.DataBean.DataListBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem {
        void onClickItem(CourseSeacherDetalisBean.DataBean.DataListBean item);

        void onClickLikeItem(CourseSeacherDetalisBean.DataBean.DataListBean item);
    }

    public void setOnClickItem(OnClickItem item) {
        this.onClickItem = item;
    }
}
