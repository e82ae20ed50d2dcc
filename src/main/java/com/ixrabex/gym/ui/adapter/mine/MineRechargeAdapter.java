/*
 * Binds recharge options to selectable rows. Each row shows the charge amount, an optional gift
 * text and an optional membership card text, and the first row also shows a hot badge. One row at
 * a time is highlighted, chosen by changeBackgroundColor, and setChangeBackgroundColor moves that
 * highlight and rebinds every row. Taps report the item and its position to an optional
 * OnClickItem listener.
 */
package com.ixrabex.gym.ui.adapter.mine;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.RechargeBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

/**
 *  充值
 */

public class MineRechargeAdapter extends BaseQuickAdapter<RechargeBean.DataBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; its starting value of 0 highlights the first row until another
     * index is set.
     */
    private int changeBackgroundColor = 0;
    private List<RechargeBean.DataBean> data;

    public MineRechargeAdapter(int layoutResId, @Nullable List<RechargeBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    //点击
    public OnClickItem onClickItem = null;

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.DataBean item) {

        TextView leaguerCardTv = helper.getView(R.id.item_mine_recharge_ll_01_tv_03);
        TextView giveTv = helper.getView(R.id.item_mine_recharge_ll_01_tv_02);
        // Position 0 differs from the other rows only in showing the hot badge; the text binding
        // in both branches is the same.
        if (helper.getPosition() == 0) { //推荐
            helper.setVisible(R.id.item_mine_recharge_ll_01_hot, true);
            helper.setText(R.id.item_mine_recharge_ll_01_tv_01, "充" + AppUtli.DistanceTwo(item.getChargeMoney()) + "元");
            // A null give list hides the gift text view; otherwise its description is shown with 元
            // appended.
            if (item.getGiveList() != null) {
                giveTv.setText(item.getGiveList().getGiveDescription()+"元");
            } else {
                giveTv.setVisibility(View.GONE);
            }
            // A null membership card hides the card text view; otherwise the card name is shown
            // after 领.
            if (item.getLeaguerCard() == null) {
                leaguerCardTv.setVisibility(View.GONE);
            } else {
                leaguerCardTv.setText("领" + item.getLeaguerCard().getLeaguerCardName());
            }
        } else {
            helper.setVisible(R.id.item_mine_recharge_ll_01_hot, false);
            helper.setText(R.id.item_mine_recharge_ll_01_tv_01, "充" + AppUtli.DistanceTwo(item.getChargeMoney()) + "元");
            if (item.getGiveList() != null) {
                giveTv.setText(item.getGiveList().getGiveDescription()+"元");
            } else {
                giveTv.setVisibility(View.GONE);
            }
            if (item.getLeaguerCard() == null) {
                leaguerCardTv.setVisibility(View.GONE);
            } else {
                leaguerCardTv.setText("领" + item.getLeaguerCard().getLeaguerCardName());
            }
        }

        // The highlighted row uses item_mine_recharge_bg_1 with white text on all three text
        // views; every other row uses item_mine_recharge_bg with black text.
        if (helper.getPosition() == changeBackgroundColor) {
            //背景
            helper.setBackgroundRes(R.id.item_mine_recharge_ll_01, R.drawable.item_mine_recharge_bg_1);
            //左边
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_01, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_02, Color.parseColor("#ffffff"));
            //右边
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_03, Color.parseColor("#ffffff"));

        } else {
            //背景
            helper.setBackgroundRes(R.id.item_mine_recharge_ll_01, R.drawable.item_mine_recharge_bg);
            //左边
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_01, Color.parseColor("#000000"));
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_02, Color.parseColor("#000000"));
            //右边
            helper.setTextColor(R.id.item_mine_recharge_ll_01_tv_03, Color.parseColor("#000000"));
        }
        //点击
        helper.setOnClickListener(R.id.item_mine_recharge_rl, v -> {
            if (onClickItem != null) {
                // getPosition() is read when the tap happens, so the index reported is the row's
                // position at that moment, not at bind time.
                onClickItem.onClickItem(item, helper.getPosition());
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one
     * drawn.
     */
    public void setChangeBackgroundColor(int changeBackgroundColor) {
        this.changeBackgroundColor = changeBackgroundColor;
        notifyDataSetChanged();
    }

    public void setData(List<RechargeBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    //设置监听
    public interface OnClickItem {
        void onClickItem(RechargeBean.DataBean item, int position);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
