/*
 * Fills a list of media entries by loading each entry's URL into a single image view. The host
 * passes the list at construction or replaces it with setData. Rows have no click handling.
 */
package com.ixrabex.gym.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindDetalisDateBean;

import java.util.List;

public class FindDetalisImgAdapter extends BaseQuickAdapter<FindDetalisDateBean.DataBean.MediaListBean, BaseViewHolder> {
    private Context mContext;
    private List<FindDetalisDateBean.DataBean.MediaListBean> data;

    public FindDetalisImgAdapter(int layoutResId, @Nullable List<FindDetalisDateBean.DataBean.MediaListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindDetalisDateBean.DataBean.MediaListBean item) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.place_img);
        // place_img covers both the wait and a failed load, so an empty or bad URL still shows a
        // picture.
        requestOptions.error(R.mipmap.place_img);

        Glide.with(mContext).load(item.getUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.find_detalis_img_adpter_img));
    }

    public void setData(List<FindDetalisDateBean.DataBean.MediaListBean> data) {
        this.data = data;
        // setNewData swaps the rows and redraws them, and the field mirrors the same list.
        setNewData(data);
    }
}
