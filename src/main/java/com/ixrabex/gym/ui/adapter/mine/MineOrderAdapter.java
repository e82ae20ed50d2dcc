/*
 * Binds the user's orders to rows that hold four alternative layouts, one of which is shown per
 * row. convert sends orders with buy service type 2 to setPayOrder, which shows the first layout
 * and wires a delete button. All other types go to setCompleteOrder, which shows the second layout
 * with a status icon. The third and fourth layouts stay hidden in both paths, and taps on the row
 * and on the delete button go to an optional OnClickShowOrder listener.
 */
package com.ixrabex.gym.ui.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.MineOrderBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

/**
 * 我的订单
 */

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderBean.DataBean, BaseViewHolder> {
    private List<MineOrderBean.DataBean> data;

    //点击
    private OnClickShowOrder onClickShowOrder = null;

    public MineOrderAdapter(int layoutResId, @Nullable List<MineOrderBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    //完成订单
    private void setCompleteOrder(MineOrderBean.DataBean item, BaseViewHolder helper) {
        //获取布局 显示与隐藏
        RelativeLayout rl_01 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl);
        RelativeLayout rl_02 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_2);
        RelativeLayout rl_03 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_3);
        RelativeLayout rl_04 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_4);
        // All four layouts get their visibility set on each bind because RecyclerView reuses row
        // views that may have shown another layout; here only the second stays visible.
        rl_01.setVisibility(View.GONE);
        rl_02.setVisibility(View.VISIBLE);
        rl_03.setVisibility(View.GONE);
        rl_04.setVisibility(View.GONE);

        //点击
        helper.setOnClickListener(R.id.item_mine_order_ll, v -> {
            if (onClickShowOrder != null) {
                onClickShowOrder.onClickShowOrder(item);
            }
        });
        //是否是退款中的订单
        if (item.getBuyServiceType() == 3) {
            // Type 3 gets the myorder_icon_re icon and any other type reaching this method gets
            // myorder_icon_succ. Glide uses the base adapter's mContext, since this class declares
            // no context field of its own.
            Glide.with(mContext).load(R.mipmap.myorder_icon_re).into((ImageView) helper.getView(R.id.myorder_img_succ));

        } else {
            Glide.with(mContext).load(R.mipmap.myorder_icon_succ).into((ImageView) helper.getView(R.id.myorder_img_succ));
        }

        //赋值
        helper.setText(R.id.mine_order_tv_time_2, "有效期：" + AppUtli.getTimeStr(item.getUseStopTime())); //结束时间
        helper.setText(R.id.mine_order_tv_number_2, item.getBuyServiceNumber()); //购买编号
        helper.setText(R.id.mine_order_tv_activity_2, item.getFitnessActivityName()); //服务名
        // Concatenating with an empty string turns whatever DistanceTwo returns into text for
        // setText.
        helper.setText(R.id.mine_order_tv_activity_m_2, "" + AppUtli.DistanceTwo(item.getPayServiceMoney())); //价格
        helper.setText(R.id.mine_order_tv_gym_name_2, item.getFitnessName()); //健身馆名
        helper.setText(R.id.mine_order_tv_gym_ad_2, item.getFitnessAddress()); //健身馆 地址
        // A null or empty week string leaves the tag blank; a value X becomes "(X可用)".
        helper.setText(R.id.mine_order_tv_activity_tag_2, (item.getFitnessWeek() != null && !item.getFitnessWeek().equals("")) ? "(" + item.getFitnessWeek() + "可用)" : "");//服务可用日期
    }

    //未完成的订单
    private void setPayOrder(MineOrderBean.DataBean item, BaseViewHolder helper) {
        //获取布局 显示与隐藏
        RelativeLayout rl_01 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl);
        RelativeLayout rl_02 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_2);
        RelativeLayout rl_03 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_3);
        RelativeLayout rl_04 = (RelativeLayout) helper.getView(R.id.mine_order_today_rl_4);
        // This is the same four-layout reset as in the completed path, but here only the first
        // layout stays visible.
        rl_01.setVisibility(View.VISIBLE);
        rl_02.setVisibility(View.GONE);
        rl_03.setVisibility(View.GONE);
        rl_04.setVisibility(View.GONE);

        //点击
        helper.setOnClickListener(R.id.item_mine_order_ll, v -> {
            if (onClickShowOrder != null) {
                onClickShowOrder.onClickShowOrder(item);
            }
        });
        //删除
        helper.setOnClickListener(R.id.item_mine_order_btn_delect, v -> {
            if (onClickShowOrder != null) {
                onClickShowOrder.onDelectOrder(item);
            }
        });

        //赋值
        helper.setText(R.id.mine_order_tv_time, "有效期：" + AppUtli.getTimeStr(item.getUseStopTime())); //结束时间
        helper.setText(R.id.mine_order_tv_number, item.getBuyServiceNumber()); //购买编号
        helper.setText(R.id.mine_order_tv_activity, item.getFitnessActivityName()); //服务名
        helper.setText(R.id.mine_order_tv_activity_m, "" + AppUtli.DistanceTwo(item.getPayServiceMoney())); //价格
        helper.setText(R.id.mine_order_tv_gym_name, item.getFitnessName()); //健身馆名
        helper.setText(R.id.mine_order_tv_gym_ad, item.getFitnessAddress()); //健身馆 地址
        helper.setText(R.id.mine_order_tv_activity_tag, (item.getFitnessWeek() != null && !item.getFitnessWeek().equals("")) ? "(" + item.getFitnessWeek() + "可用)" : "");//服务可用日期
    }


    @Override
    protected void convert(BaseViewHolder helper, MineOrderBean.DataBean item) {
        // Example: type 2 goes to setPayOrder; types 1 and 3 both go to setCompleteOrder, where 3
        // only changes the icon.
        if (item.getBuyServiceType() == 2) {  //未完成订单

            this.setPayOrder(item, helper);

        } else {                              //完成了的订单(包含退款 中)

            this.setCompleteOrder(item, helper);
        }

    }

    public void setData(List<MineOrderBean.DataBean> data) {
        this.data = data;
        setNewData(data);
    }

    //设置监听
    public interface OnClickShowOrder {
        /**
         * Both callbacks receive the order item captured when its row was last bound.
         */
        void onClickShowOrder(MineOrderBean.DataBean item);  //查看订单

        void onDelectOrder(MineOrderBean.DataBean item);   //删除订单
    }

    public void setOnClickShowOrder(OnClickShowOrder onClickShowOrder) {
        this.onClickShowOrder = onClickShowOrder;
    }
}
