/*
 * Lists another user's posted courses, drawing each in a large or small box chosen by
 * getCourse_sperm, with this bean's underscore getters. Both boxes are filled on every bind and
 * one is then hidden. The click listener is attached to the item_course_other_user view rather
 * than to each box, and it passes the item to the OnClickItem listener if one is set. setData
 * replaces the list through setNewData.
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
import com.ixrabex.gym.request.modle.OtherPostVideoBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

// 他人课程列表
public class OtherCourseAdapter extends BaseQuickAdapter<OtherPostVideoBean.DataBean, BaseViewHolder> {
    /**
     * Hides the base adapter's mContext within this class and holds the context given to the
     * constructor.
     */
    private Context mContext;
    private List<OtherPostVideoBean.DataBean> data;
    private OnClickItem onClickItem = null;

    public OtherCourseAdapter(int layoutResId, @Nullable List<OtherPostVideoBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.data = data;
    }


    // 获取box视图(课程长)
    private void boxBigHolderView(BaseViewHolder helper, final OtherPostVideoBean.DataBean item) {
        // place_img is shown while loading and when the course image is missing or fails.
        RequestOptions mOptions = new RequestOptions()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getCourse_img()).apply(mOptions)
                .into((ImageView) helper.getView(R.id.item_course_classify_details_box_big_img));
        helper.setText(R.id.item_course_classify_details_box_big_tv_like, item.getCourse_praise() + "");
        // The play count takes the 次 suffix, so 12 plays reads "12次".
        helper.setText(R.id.item_course_classify_details_box_big_tv_video, item.getCourse_play() + "次");
        // Appending "" picks setText's text overload and shows a null title as "null".
        helper.setText(R.id.item_course_classify_details_box_big_tv_title, item.getCourse_title() + "");
        helper.setText(R.id.item_course_classify_details_box_big_tv_pinglun, item.getCommentCount() + "");
    }

    // 获取box视图(课程短)
    private void boxSmallHolderView(BaseViewHolder helper, final OtherPostVideoBean.DataBean item) {

        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.place_img)
                .placeholder(R.mipmap.place_img)
                .transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getCourse_img()).apply(mOptions)
                .into((ImageView) helper.getView(R.id.item_course_classify_details_box_small_img));
        helper.setText(R.id.item_course_classify_details_box_small_tv_like, item.getCourse_praise() + "");
        helper.setText(R.id.item_course_classify_details_box_small_tv_video, item.getCourse_play() + "次");
        helper.setText(R.id.item_course_classify_details_box_small_tv_title, item.getCourse_title() + "");
        helper.setText(R.id.item_course_classify_details_box_small_tv_pinglun, item.getCommentCount() + "");
    }

    @Override
    protected void convert(BaseViewHolder helper, final OtherPostVideoBean.DataBean item) {
        // Both boxes are looked up before binding so the switch below can toggle them.
        LinearLayout boxBig = helper.getView(R.id.item_course_classify_details_box_big);
        LinearLayout boxSmall = helper.getView(R.id.item_course_classify_details_box_small);
        // Both boxes are bound whatever the shape, so the one left visible always holds this
        // item's values.
        boxBigHolderView(helper, item);
        boxSmallHolderView(helper, item);
        // Values other than 1 or 2 leave both boxes as the recycled row had them.
        switch (item.getCourse_sperm()) {
            case 1:
                boxBig.setVisibility(View.VISIBLE);
                boxSmall.setVisibility(View.GONE);
                break;
            case 2:
                boxBig.setVisibility(View.GONE);
                boxSmall.setVisibility(View.VISIBLE);
                break;
        }

        // The listener is read at tap time, so setOnClickItem may be called after rows are bound.
        helper.setOnClickListener(R.id.item_course_other_user, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }

    /**
     * Keeps the field pointing at the list handed to setNewData, which replaces the data and
     * refreshes the list.
     */
    public void setData(List<OtherPostVideoBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem {
        void onClickItem(OtherPostVideoBean.DataBean item);
    }

    public void setOnClickItem(OnClickItem item) {
        this.onClickItem = item;
    }
}
