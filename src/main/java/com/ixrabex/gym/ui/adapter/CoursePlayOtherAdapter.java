/*
 * Binds course entries into a shared item layout that holds a large box, a small box and a
 * comment/like row, and shows only the small box with a rounded thumbnail, title and play count.
 * The host supplies the list through the constructor or setData. It registers an OnClickItem to
 * learn which entry's small box was tapped.
 */
package com.ixrabex.gym.ui.adapter;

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
import com.ixrabex.gym.request.modle.CourseDetalisBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class CoursePlayOtherAdapter extends BaseQuickAdapter<CourseDetalisBean.DataBean, BaseViewHolder> {
    public List<CourseDetalisBean.DataBean> data;
    public Context mContext;
    public OnClickItem onClickItem = null;

    public CoursePlayOtherAdapter(int layoutResId, @Nullable List<CourseDetalisBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetalisBean.DataBean item) {
        LinearLayout viewById = helper.getView(R.id.item_course_classify_details_box_big);
        LinearLayout viewById1 = helper.getView(R.id.item_course_classify_details_box_small);

        LinearLayout viewById2 = helper.getView(R.id.item_course_pinglun_dianzhan);
        // All three visibilities are set on every bind, so a recycled row never keeps a different
        // state of this layout.
        viewById2.setVisibility(View.GONE);
        viewById.setVisibility(View.GONE);
        viewById1.setVisibility(View.VISIBLE);


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.place_img);
        requestOptions.error(R.mipmap.place_img);
        // place_img is shown while loading and for a failed load, and GlideRoundTransform with 5
        // rounds the thumbnail corners.
        requestOptions.transform(new GlideRoundTransform(mContext, 5));
        Glide.with(mContext).load(item.getClassHeadUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.item_course_classify_details_box_small_img));

        helper.setText(R.id.item_course_classify_details_box_small_tv_title, item.getClassTitle());
        // The play count gets the 次 suffix, so 120 becomes "120次".
        helper.setText(R.id.item_course_classify_details_box_small_tv_video, item.getClassPlay() + "次");
        helper.setOnClickListener(R.id.item_course_classify_details_box_small, v -> {
            // The listener is read when the tap happens, so a listener set after binding still
            // receives clicks, and a null one makes taps do nothing.
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }

    public void setData(List<CourseDetalisBean.DataBean> data) {
        this.data = data;
        // Keeps the field in step with the list handed to setNewData, which replaces the rows and
        // redraws them.
        setNewData(data);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(CourseDetalisBean.DataBean data);
    }
}
