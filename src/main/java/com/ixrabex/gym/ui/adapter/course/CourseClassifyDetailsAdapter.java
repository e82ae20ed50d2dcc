/*
 * Shows each course in one of two row shapes, a large box or a small box, chosen by its
 * getCourseSperm value. convert fills both boxes with the same image, praise, play count, title
 * and comment count, then hides the box not chosen, so whichever box is visible holds the current
 * course. A tap on either box goes to the OnClickItem listener set through setOnClickItem, if any.
 * setData replaces the whole list through the base adapter's setNewData.
 */
package com.ixrabex.gym.ui.adapter.course;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

// 课程列表
public class CourseClassifyDetailsAdapter extends BaseQuickAdapter<CourseBean.DataBean, BaseViewHolder> {
    /**
     * Hides the base adapter's mContext within this class and holds the context given to the
     * constructor, used for Glide and the rounded transform.
     */
    private Context mContext;
    private List<CourseBean.DataBean> data;
    /**
     * Null until setOnClickItem is called; the click handlers check it at tap time, so a listener
     * set after binding still works.
     */
    private OnClickItem onClickItem = null;

    public CourseClassifyDetailsAdapter(int layoutResId, @Nullable List<CourseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }


    // 获取box视图(课程长)
    private void boxBigHolderView(BaseViewHolder helper, final CourseBean.DataBean item) {
        // The same place_img is shown while loading and when the course image is missing or fails.
        RequestOptions mOptions = new RequestOptions()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getCourseImg()).apply(mOptions)
                .into((ImageView) helper.getView(R.id.item_course_classify_details_box_big_img));
        // Appending "" turns the number into a string, so setText's text overload is used and the
        // number is never taken as a string resource id.
        helper.setText(R.id.item_course_classify_details_box_big_tv_like,item.getCoursePraise() + "");
        // The play count gets the 次 suffix, so 120 plays reads "120次".
        helper.setText(R.id.item_course_classify_details_box_big_tv_video, item.getCoursePlay() + "次");
        // A null title shows as the text "null", because string concatenation converts null that
        // way.
        helper.setText(R.id.item_course_classify_details_box_big_tv_title, item.getCourseTitle() + "");
        helper.setText(R.id.item_course_classify_details_box_big_tv_pinglun, item.getCommentCount() + "");
        helper.setOnClickListener(R.id.item_course_classify_details_box_big, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }

    // 获取box视图(课程短)
    private void boxSmallHolderView(BaseViewHolder helper, final CourseBean.DataBean item) {

        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getCourseImg()).apply(mOptions)
                .into((ImageView) helper.getView(R.id.item_course_classify_details_box_small_img));
        helper.setText(R.id.item_course_classify_details_box_small_tv_like, item.getCoursePraise() + "");
        helper.setText(R.id.item_course_classify_details_box_small_tv_video, item.getCoursePlay() + "次");
        helper.setText(R.id.item_course_classify_details_box_small_tv_title, item.getCourseTitle() + "");
        helper.setText(R.id.item_course_classify_details_box_small_tv_pinglun, item.getCommentCount() + "");
        helper.setOnClickListener(R.id.item_course_classify_details_box_small, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseBean.DataBean item) {
        LinearLayout boxBig = helper.getView(R.id.item_course_classify_details_box_big);
        LinearLayout boxSmall = helper.getView(R.id.item_course_classify_details_box_small);
        boxBigHolderView(helper, item);
        boxSmallHolderView(helper, item);
        // Any value other than 1 or 2 changes neither box, so a recycled row keeps the visibility
        // left by its previous course.
        switch (item.getCourseSperm()) {
            case 1:
                boxBig.setVisibility(View.VISIBLE);
                boxSmall.setVisibility(View.GONE);
                break;
            case 2:
                boxBig.setVisibility(View.GONE);
                boxSmall.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps the field pointing at the list handed to setNewData, which replaces the adapter's data
     * and refreshes the list.
     */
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
