/*
 * Renders the replies under one comment as single coloured lines, marks replies written by the
 * post author, and forwards a tap on a line to its listener.
 */
package com.ixrabex.gym.ui.adapter.find;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindCommentBean;

import java.util.List;

public class FindDetalisCommentItemAdapter extends BaseQuickAdapter<FindCommentBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Compared with each reply's user number to decide whether the author label is shown.
     */
    private String userNumber;

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * 评论item适配器
     *
     * @param layoutResId
     * @param data
     */
    public FindDetalisCommentItemAdapter(int layoutResId, @Nullable List<FindCommentBean.DataBean.DataListBean> data, String userNumber) {
        super(layoutResId, data);
        this.userNumber = userNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCommentBean.DataBean.DataListBean item) {
        String string;
        String string2;
        String aa;
        // Author replies read "name(作者) 回复：text" and others read "name：text". aa is always the
        // trailing content and is used to place the colour boundaries.
        if (item.getUserNumber().equals(userNumber)) {
            // 作者  回复：评论内容
            string = item.getNickName() + "(作者) 回复：" + item.getCommentContext();
            string2 = item.getNickName() + "(作者)";
            aa = "回复：" + item.getCommentContext();
        } else {
            // 评论人111：动态评论数据
            string = item.getNickName() + "：" + item.getCommentContext();
            string2 = item.getNickName() + "：";
            aa = item.getCommentContext();
        }
        // 评论详情文本
        SpannableString string1 = new SpannableString(string);
        // Teal runs from 0 to the start of aa, and grey runs from the end of string2 to the end.
        // For nickname abc and text hi, the non-author line abc：hi gives teal from 0 to 4 and grey
        // from 4 to 6. In the author case, the space before 回复 falls under both spans.
        string1.setSpan(new ForegroundColorSpan(Color.parseColor("#25D3D1")), 0, string.length() - aa.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        string1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), string2.length(), string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.item_find_detalis_comment_tv_name, string1);
        // 监听器
        helper.setOnClickListener(R.id.item_find_detalis_comment_tv_ll, v -> {
            if (onClickItem != null) {
                onClickItem.onClickItem(item);
            }
        });
    }


    /**
     * 设置 点击事件
     *
     * @param onClickItem
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }


    private FindDetalisCommentItemAdapter.OnClickItem onClickItem = null;

    /**
     * 外部事件监听接口
     */
    public interface OnClickItem {
        void onClickItem(FindCommentBean.DataBean.DataListBean item);
    }

}
