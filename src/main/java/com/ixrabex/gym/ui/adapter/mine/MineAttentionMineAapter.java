/*
 * Binds followed users to rows, each with a circle-cropped avatar and the nickname, and reports a
 * tap on a row to an optional OnClickItem listener. The listener is read when the tap happens, not
 * when the row is bound, so it can be set before or after data arrives. With no listener set, taps
 * do nothing.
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
import com.ixrabex.gym.request.modle.FansBean;

import java.util.List;

/**
 *  我的关注
 */

public class MineAttentionMineAapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<FansBean.DataBean> data;
    private OnClickItem onClickItem = null;


    public MineAttentionMineAapter(int layoutResId, @Nullable List<FansBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.DataBean item) {
        // Avatars show the head_img mipmap while loading and when the remote image fails.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.head_img)
                .placeholder(R.mipmap.head_img);
        Glide.with(mContext).load(item.getHeadImg()).apply(options).into((ImageView) helper.getView(R.id.item_att_head_img));
        // Appending an empty string turns a null nickname into the text "null".
        helper.setText(R.id.item_att_head_tv_title, item.getNickName()+"");
        //点击
        helper.setOnClickListener(R.id.item_att_ll, v -> {
            if (onClickItem != null){
                onClickItem.onClickItem(item);
            }
        });
    }

    public void setData(List<FansBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    //设置监听
    public interface OnClickItem {
        void onClickItem(FansBean.DataBean item);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
