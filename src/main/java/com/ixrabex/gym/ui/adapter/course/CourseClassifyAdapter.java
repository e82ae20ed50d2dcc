package com.ixrabex.gym.ui.adapter.course;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.e;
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

    /**
     * Every row loads the same local drawable, list_bg, with corners rounded by
     * GlideRoundTransform at radius 5.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 图片加载选项(圆角)
        e mOptions = new e()
                .f()
                .a(new GlideRoundTransform(mContext, 5));

        c_2.b(mContext).a(Integer.valueOf(R.drawable.list_bg)).a(mOptions).a((ImageView) helper.getView(R.id.course_item_img));
    }
}
