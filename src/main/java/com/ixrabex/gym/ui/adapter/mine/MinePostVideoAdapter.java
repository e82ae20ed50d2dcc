/*
 * Shows post and video grid cells for a profile page. Each cell loads the fixed list_bg drawable
 * through GlideRoundTransform, whatever the item holds. convert never reads the item, so the list
 * only decides how many cells appear; setData replaces that list through setNewData.
 */
package com.ixrabex.gym.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.OtherPostVideoBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

/**
 *   个人中心 帖子视频显示
 */

public class MinePostVideoAdapter extends BaseQuickAdapter<OtherPostVideoBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<OtherPostVideoBean.DataBean> data;

    public MinePostVideoAdapter(int layoutResId, @Nullable List<OtherPostVideoBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherPostVideoBean.DataBean item) {

        // GlideRoundTransform gets the context and 10; no placeholder or error image is set.
        Glide.with(mContext).load(R.drawable.list_bg).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10))).into((ImageView) helper.getView(R.id.item_post_video_img));
    }

    public void setData(List<OtherPostVideoBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }
}
