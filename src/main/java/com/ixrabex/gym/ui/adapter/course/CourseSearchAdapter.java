/*
 * Binds course search results to rows showing a rounded cover image, title, praise count and play
 * count. A tap on the row is passed to the OnClickItem listener when one is set. setData replaces
 * the list through setNewData and keeps the field pointing at the same list.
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
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class CourseSearchAdapter extends BaseQuickAdapter<CourseBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<CourseBean.DataBean> data;
    private OnClickItem onClickItem = null;

    public CourseSearchAdapter(int layoutResId, @Nullable List<CourseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CourseBean.DataBean item) {

        // place_img covers both loading and a missing or failed course image URL.
        RequestOptions mOptions = new RequestOptions()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getCourseImg()).apply(mOptions)
                .into((ImageView) helper.getView(R.id.item_course_classify_details_search_img));
        helper.setText(R.id.item_course_classify_details_search_tv_like, item.getCoursePraise() + "");
        // Unlike the other course lists, the play count here has no 次 suffix, so 12 plays reads
        // just "12".
        helper.setText(R.id.item_course_classify_details_search_tv_video, item.getCoursePlay() + "");
        // Appending "" selects the text overload of setText and renders a null title as "null".
        helper.setText(R.id.item_course_classify_details_search_tv_title, item.getCourseTitle() + "");
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        helper.setOnClickListener(R.id.item_course_classify_details_search_ll, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }

    public void setData(List<CourseBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem {
        void onClickItem(CourseBean.DataBean item);
    }

    public void setOnClickItem(OnClickItem item) {
        this.onClickItem = item;
    }
}
