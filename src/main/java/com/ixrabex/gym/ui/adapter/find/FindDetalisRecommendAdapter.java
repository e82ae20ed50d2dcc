/*
 * Binds recommended posts into cards that show a name, formatted time, a cover image and a
 * circular avatar, with a play icon when the first media item is a video (status 2). A card tap
 * hands the post to the OnItemClick listener, and setData swaps the list through the base adapter.
 */
package com.ixrabex.gym.ui.adapter.find;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindRecommendDateBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

/**
 * 详情 推荐列表 适配器
 */
public class FindDetalisRecommendAdapter extends BaseQuickAdapter<FindRecommendDateBean.DataBean, BaseViewHolder> {
    /**
     * Same reference as the base adapter's list; setData updates both.
     */
    private List<FindRecommendDateBean.DataBean> data;
    private Context mContext;

    public FindDetalisRecommendAdapter(int layoutResId, @Nullable List<FindRecommendDateBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindRecommendDateBean.DataBean item) {
        // 名字
        helper.setText(R.id.find_recommen_item_tv_name, item.getNickName());
        // 时间
        helper.setText(R.id.find_recommen_item_tv_time, AppUtli.getTimeStr(item.getRecomTime()));

        // 播放键
        if(item.getMediaList().get(0).getStatus() == 2){
            // 视频
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.place_img).error(R.mipmap.place_img);
            // A video shows its firstImg frame as the cover. Every entry needs at least one media
            // item, because index 0 is read.
            Glide.with(mContext)
                    .load(item.getMediaList().get(0).getFirstImg())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.find_recommen_item_img));
            helper.setVisible(R.id.find_recommen_item_img_play, true);

        }else{
            // The play icon is hidden explicitly because rows are recycled, and the last post
            // bound here may have been a video.
            helper.setVisible(R.id.find_recommen_item_img_play, false);
            // 图片
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.place_img).error(R.mipmap.place_img);
            Glide.with(mContext)
                    .load(item.getMediaList().get(0).getUrl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.find_recommen_item_img));
        }

        // 头像
        RequestOptions options = RequestOptions.circleCropTransform().error(R.mipmap.place_img).placeholder(R.mipmap.place_img);
        // A null head image loads the local place_img resource instead. The Object casts give the
        // conditional a single type.
        Glide.with(mContext)
                .load(item.getHeadImg() == null ? (Object) Integer.valueOf(R.mipmap.place_img) : (Object) item.getHeadImg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.find_recommen_item_img_touxiang));


        // The card's click listener is set on every bind so that it refers to the current item,
        // and it does nothing without a listener.
        helper.setOnClickListener(R.id.find_item_layout_Item_cr, v -> {
            if (onClickItem != null) {
                onClickItem.onItemClick(item);
            }
        });


    }

    /**
     * 刷新当前推荐列表数据
     *
     * @param data
     */
    public void setData(List<FindRecommendDateBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }


    /**
     * 设置 点击事件
     *
     * @param onClickItem
     */
    public void setOnClickItem(OnItemClick onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Null until setOnClickItem is called; it is read when a card is tapped, not at bind time.
     */
    private OnItemClick onClickItem = null;

    /**
     * 外部事件监听接口
     */
    public interface OnItemClick {
        void onItemClick(FindRecommendDateBean.DataBean data);
    }

}
