/*
 * Binds membership card options to selectable rows showing the card name and price, with a hot
 * badge on the first row. The row whose position equals changeColor gets white text on
 * item_mine_recharge_bg_1, and all others get black text on item_mine_recharge_bg. setChangeColor
 * updates that index and rebinds all rows. Taps report the item and its current position to an
 * optional OnClickItem listener.
 */
package com.ixrabex.gym.ui.adapter.mine;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.VipBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

/**
 *  VIP 会员
 */

public class MineVipAdapter extends BaseQuickAdapter<VipBean.DataBean, BaseViewHolder> {
    private List<VipBean.DataBean> data;

    public MineVipAdapter(int layoutResId, @Nullable List<VipBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Index of the highlighted row; starting at 0 highlights the first row before any selection.
     */
    private int changeColor = 0;

    private OnClickItem onClickItem = null;

    @Override
    protected void convert(BaseViewHolder helper, VipBean.DataBean item) {

        if (helper.getPosition() == 0) { //推荐
            helper.setText(R.id.item_mine_vip_ll_01_tv, item.getLeaguerCardName());
            helper.setVisible(R.id.item_mine_vip_ll_01_hot, true);

        } else {
            helper.setVisible(R.id.item_mine_vip_ll_01_hot, false);
            helper.setText(R.id.item_mine_vip_ll_01_tv, item.getLeaguerCardName());
        }


        if (helper.getPosition() == changeColor) {
            helper.setTextColor(R.id.item_mine_vip_ll_01_tv, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.item_mine_vip_ll_01, R.drawable.item_mine_recharge_bg_1);
        } else {
            helper.setTextColor(R.id.item_mine_vip_ll_01_tv, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.item_mine_vip_ll_01, R.drawable.item_mine_recharge_bg);
        }

        // The price text is the DistanceTwo form of the card money with 元 appended.
        helper.setText(R.id.item_mine_vip_tv_money_tag, AppUtli.DistanceTwo(item.getLeaguerCardMoney()) + "元");
        //点击
        helper.setOnClickListener(R.id.mine_vip_rl_item, v -> {
            if (onClickItem != null) {
                // The position is read at tap time rather than captured at bind.
                onClickItem.onClickItem(item, helper.getPosition());
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, clearing the previous highlight.
     */
    public void setChangeColor(int changeColor) {
        this.changeColor = changeColor;
        notifyDataSetChanged();
    }

    public void setData(List<VipBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    //设置监听
    public interface OnClickItem {
        void onClickItem(VipBean.DataBean item, int position);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
