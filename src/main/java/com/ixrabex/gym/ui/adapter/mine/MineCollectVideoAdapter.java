/*
 * Binds favourited items to rows: an avatar, a cover image, description text and nickname, with
 * taps reported through an optional OnClickItem listener. The type set at construction chooses the
 * cover source. When type is 1, a status of 2 shows the first-image URL with the
 * item_collect_tag_img_pl view visible, and any other status shows the img URL with that view
 * hidden. Every other type always shows the img URL with that view hidden.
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
import com.ixrabex.gym.request.modle.CollectBean;
import com.ixrabex.gym.utlis.img.GlideRoundTransform;

import java.util.List;

public class MineCollectVideoAdapter extends BaseQuickAdapter<CollectBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<CollectBean.DataBean> data;
    //点击
    private OnClickItem onClickItem = null;
    /**
     * Fixed at construction; only the value 1 turns on the status check in convert.
     */
    private int type = 0;

    public MineCollectVideoAdapter(int layoutResId, @Nullable List<CollectBean.DataBean> data, Context mContext,int type) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.data = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean item) {

        //头像背景图片
        RequestOptions headOptions = RequestOptions.circleCropTransform();
        headOptions.error(R.mipmap.head_img).placeholder(R.mipmap.head_img);
        Glide.with(mContext).load(item.getHeadImg()).apply(headOptions).into((ImageView) helper.getView(R.id.item_collect_head_img));
        //图片背景
        RequestOptions imageOptions = new RequestOptions();
        imageOptions.error(R.mipmap.place_img);
        imageOptions.placeholder(R.mipmap.place_img);
        imageOptions.transform(new GlideRoundTransform(mContext, 5));


        // Example: type 1 with status 2 loads getFirstImg() and shows the overlay view; type 1
        // with status 0 loads getImg() and hides it.
        if (type == 1){
            if (item.getStatus() != 2){
                Glide.with(mContext).load(item.getImg()).apply(imageOptions).into((ImageView) helper.getView(R.id.item_collect_tag_img));
                helper.setVisible(R.id.item_collect_tag_img_pl,false);
            }else {
                helper.setVisible(R.id.item_collect_tag_img_pl,true);
                Glide.with(mContext).load(item.getFirstImg()).apply(imageOptions).into((ImageView) helper.getView(R.id.item_collect_tag_img));
            }
        }else {
            helper.setVisible(R.id.item_collect_tag_img_pl,false);
            Glide.with(mContext).load(item.getImg()).apply(imageOptions).into((ImageView) helper.getView(R.id.item_collect_tag_img));
        }



        helper.setText(R.id.item_collect_tv_desc,item.getContent());
        helper.setText(R.id.item_collect_tv_name,item.getNickName());

        //点击
        helper.setOnClickListener(R.id.item_mine_collect_video_ll, v -> {
            if (onClickItem != null){
                onClickItem.onClickItem(item);
            }
        });
    }

    public void setData(List<CollectBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    //设置监听
    public interface OnClickItem {
        void onClickItem(CollectBean.DataBean item);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
