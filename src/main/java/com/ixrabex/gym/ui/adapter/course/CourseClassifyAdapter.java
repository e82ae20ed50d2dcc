/*
 * Fills every row of a course classification list with the bundled list_bg drawable,
 * centre-cropped and rounded by GlideRoundTransform with an argument of 5.
 */
package com.ixrabex.gym.ui.adapter.course;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

// 课程分类
public class CourseClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseClassifyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 图片加载选项(圆角)
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 5));

        // Integer.valueOf hands Glide an Integer model, which it loads as a drawable resource id.
        Glide.with(mContext).load(Integer.valueOf(R.drawable.list_bg)).apply(mOptions).into((ImageView) helper.getView(R.id.course_item_img));
    }
}
