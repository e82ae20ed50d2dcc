/*
 * Fills a list of share-discovery rows keyed by plain strings. Each row loads the fixed list_bg
 * drawable, circle-cropped, into its head image, and the string itself is never read. head_img
 * serves as placeholder and error image, and the list decides only how many rows appear.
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

import java.util.List;

/**
 *  分享发现
 */

public class MineShareFindeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public MineShareFindeAdapter(int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img);

        Glide.with(mContext).load(R.drawable.list_bg).apply(options).into((ImageView) helper.getView(R.id.item_share_finde_img_head));
    }
}
