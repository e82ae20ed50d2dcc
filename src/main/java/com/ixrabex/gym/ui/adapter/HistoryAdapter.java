/*
 * Draws one of three money histories in a shared row layout, choosing the labels by the mode given
 * at construction: 1 for top-ups, 2 for membership purchases and any other value for withdrawals.
 * Each mode fills the same four text views (name, amount, time and status), so rows look alike
 * across modes. Amounts are formatted with AppUtli.DistanceTwo and get 元 appended.
 */
package com.ixrabex.gym.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.HistoryBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.DataBean, BaseViewHolder> {
    private List<HistoryBean.DataBean> data;
    /**
     * The mode is read on every bind but is set only in the constructor, so one adapter shows a
     * single history kind.
     */
    private int intExtra = 0;

    public HistoryAdapter(int layoutResId, @Nullable List<HistoryBean.DataBean> data, int intExtra) {
        super(layoutResId, data);
        this.data = data;
        this.intExtra = intExtra;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryBean.DataBean item) {
        if (intExtra == 1) {
            setRechargeData(helper, item);
        } else if (intExtra == 2) {
            setVipData(helper, item);
        } else {
            setDepositData(helper, item);
        }
    }

    private void setVipData(BaseViewHolder helper, HistoryBean.DataBean item) {
        // A leaguerCardId of 1 selects the month-card label, and any other id selects the
        // year-card label.
        helper.setText(R.id.item_history_tv_name, item.getLeaguerCardId()==1? "月卡会员" : "年卡会员");
        helper.setText(R.id.item_history_tv_m, AppUtli.DistanceTwo(item.getPayMoney()) + "元");
        helper.setText(R.id.item_history_tv_time, "购买时间：" + item.getPayCardTime());
        helper.setText(R.id.item_history_tv_pay_sccuess, "支付成功");

    }

    private void setRechargeData(BaseViewHolder helper, HistoryBean.DataBean item) {
        // Methods 1 and 2 pick the two payment-channel labels, and any other value falls back to
        // the balance label.
        helper.setText(R.id.item_history_tv_name,item.getPayRechargeMethod() ==1? "支付宝充值": item.getPayRechargeMethod() ==2? "微信充值":"余额充值" );
        // Top-ups show a leading plus sign, so the text is "+", then the formatted amount, then 元.
        helper.setText(R.id.item_history_tv_m, "+" + AppUtli.DistanceTwo(item.getPayMoney()) + "元");
        helper.setText(R.id.item_history_tv_time, "充值时间：" + item.getPayRechargeTime());
        helper.setText(R.id.item_history_tv_pay_sccuess, "充值成功");
    }

    private void setDepositData(BaseViewHolder helper, HistoryBean.DataBean item) {
        // A putForwardType of 1 picks the first channel label, and every other value picks the
        // second.
        helper.setText(R.id.item_history_tv_name, item.getPutForwardType() == 1 ?"提现(支付宝)":"提现(微信)");
        // Withdrawals are shown as outgoing, with "- " placed before the formatted amount.
        helper.setText(R.id.item_history_tv_m, "- " + AppUtli.DistanceTwo(item.getPutForwardMoney()) + "元");
        helper.setText(R.id.item_history_tv_time, "提现时间：" + item.getPutForwardTime());
        // Withdrawal rows leave the status text empty.
        helper.setText(R.id.item_history_tv_pay_sccuess, "");
    }

    public void setData(List<HistoryBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }
}
