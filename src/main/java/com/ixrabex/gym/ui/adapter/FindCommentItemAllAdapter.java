/*
 * Renders comment rows with text, time, avatar and commenter name, and tags the name when the
 * commenter's number equals the userNum given to the constructor. Data comes through the
 * constructor or setData. An OnClickItem registered with setOnClickItem hears taps on the avatar
 * and receives the whole comment.
 */
package com.ixrabex.gym.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.UserInfoBean;

import java.util.List;

public class FindCommentItemAllAdapter extends BaseQuickAdapter<FindCommentBean.DataBean.DataListBean, BaseViewHolder> {
    private List<FindCommentBean.DataBean.DataListBean> data;
    private Context mContext;
    /**
     * This number is compared with each comment's user number to decide the author tag, and it
     * stays fixed for the adapter's life.
     */
    private String userNum;
    private OnClickItem onClickItem = null;

    public FindCommentItemAllAdapter(int layoutResId, @Nullable List<FindCommentBean.DataBean.DataListBean> data, Context mContext,String userNum) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = mContext;
        this.userNum = userNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindCommentBean.DataBean.DataListBean item) {
        helper.setText(R.id.item_find_detalis_comment_item_tv_desc, item.getCommentContext());
        helper.setText(R.id.item_find_detalis_comment_item_tv_time, item.getCommentTime());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.head_img);
        requestOptions.error(R.mipmap.head_img);


        // The head_img placeholder shows while the avatar loads and stays in place if the load
        // fails.
        Glide.with(mContext).load(item.getHeadImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.item_find_detalis_comment_item_img));
        String nickName = item.getNickName();
        // Stored user info is parsed from the user_info preference, and only whether it parses to
        // non-null matters here.
        UserInfoBean.DataBean userInfo = (UserInfoBean.DataBean) RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"), UserInfoBean.DataBean.class);
        // Without stored user info, the plain nickname read above stays, even on the author's own
        // comments.
        if(userInfo != null){
            // A match appends (作者) to the name, so Tom becomes "Tom(作者)"; any other commenter
            // keeps the plain nickname.
            if(item.getUserNumber().equals(userNum)){
                nickName = item.getNickName() + "(作者)";
            }else {
                nickName = item.getNickName();
            }
        }
        helper.setText(R.id.item_find_detalis_comment_item_tv_name,nickName );
        // Only the avatar is clickable, and the listener is checked at tap time, so setting it
        // later still takes effect.
        helper.setOnClickListener(R.id.item_find_detalis_comment_item_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItem != null){
                    onClickItem.onClickItem(item);
                }
            }
        });
    }

    public void setData(List<FindCommentBean.DataBean.DataListBean> data) {
        this.data = data;
        // setNewData replaces the shown rows, and the field is kept pointing at the same list.
        setNewData(data);
    }
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(FindCommentBean.DataBean.DataListBean item);
    }

}
