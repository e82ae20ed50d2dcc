/*
 * Binds each message entry to a list row: title, body text and time go into three text views, and
 * a tag icon is picked from the entry's message type id. The context given at construction is used
 * for every Glide load. setData swaps in a new list through the base adapter's setNewData, which
 * redraws the rows by calling convert for each visible item.
 */
package com.ixrabex.gym.ui.adapter.message;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.MsgBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MsgBean.DataBean.PageDataBean, BaseViewHolder> {
    private Context mContext;
    private List<MsgBean.DataBean.PageDataBean> data;
    public MessageAdapter(int layoutResId, @Nullable List<MsgBean.DataBean.PageDataBean> data, Context mContext) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean.PageDataBean item) {
        helper.setText(R.id.item_msg_tv_title, item.getMessagetitle());
        helper.setText(R.id.item_msg_tv_desc, item.getMessagetext());
        helper.setText(R.id.item_msg_tv_time, item.getMessagetime());
        // message type decides the tag icon
        switch (item.getMessagetypeid()){
            // Type ids 1 to 4 each map to one mipmap icon; an id outside that range matches no
            // case, so no load is started for that row's tag view.
            case 1:
                Glide.with(mContext).load(R.mipmap.news_icon_fi).into((ImageView) helper.getView(R.id.item_msg_img_tag));
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.news_icon_tw).into((ImageView) helper.getView(R.id.item_msg_img_tag));
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.news_icon_thr).into((ImageView) helper.getView(R.id.item_msg_img_tag));
                break;
            case 4:
                Glide.with(mContext).load(R.mipmap.news_icon_fo).into((ImageView) helper.getView(R.id.item_msg_img_tag));
                break;
        }
    }

    /**
     * Replaces the list shown; setNewData hands it to the base adapter, which redraws the rows
     * from it.
     */
    public void setData(List<MsgBean.DataBean.PageDataBean> data) {
        this.data = data;
        setNewData(data);
    }
}
