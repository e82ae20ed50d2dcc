/*
 * Binds each order in the list to a row layout with its end time, service number, activity name,
 * money, venue name and address. One row can show the selected icon: convert compares each row's
 * position with postionList, and only when isSelect is also true. setPostionList and setSelect
 * change that state and redraw every row. A tap on a row passes its order and current position to
 * the registered OnClickItem.
 */
package com.ixrabex.gym.ui.adapter.qrcode;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.QRCodeOrderBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

public class QRCodeAdapter extends BaseQuickAdapter<QRCodeOrderBean.OrdersBean, BaseViewHolder> {

    /**
     * False by default, so no row shows the selected icon until setSelect(true) is called.
     */
    private boolean isSelect = false;

    /**
     * Defaults to 0, so calling setSelect(true) without setPostionList highlights the first row.
     */
    private int postionList;

    /**
     * While this is null, row taps are ignored.
     */
    public OnClickItem onClickItem = null;

    private List<QRCodeOrderBean.OrdersBean> data;

    public QRCodeAdapter(int layoutResId, @Nullable List<QRCodeOrderBean.OrdersBean> data, Context context) {
        super(layoutResId, data);
        // Sets the inherited mContext that convert hands to Glide.
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QRCodeOrderBean.OrdersBean item) {
        helper.setText(R.id.item_qrcode_tv_time, AppUtli.getTimeStr(item.getUseStopTime()));
        helper.setText(R.id.item_qrcode_tv_number, item.getBuyServiceNumber());
        helper.setText(R.id.item_qrcode_tv_ac, item.getFitnessActivityName());
        helper.setText(R.id.item_qrcode_tv_money, AppUtli.DistanceTwo(item.getPayServiceMoney()));
        helper.setText(R.id.item_qrcode_tv_name, item.getFitnessName());
        helper.setText(R.id.item_qrcode_tv_ad, item.getFitnessAddress());
        // Every bind loads one of the two icons, so a recycled row never keeps a selected icon
        // from its previous position.
        if (postionList == helper.getPosition() && isSelect){
            Glide.with(mContext).load(R.mipmap.rech_icon_se).into((ImageView) helper.getView(R.id.item_qrcode_img_select));
        }else {
            Glide.with(mContext).load(R.mipmap.rech_icon_d).into((ImageView) helper.getView(R.id.item_qrcode_img_select));
        }
        // The position is read when the tap happens, not at bind time, so the listener gets the
        // holder's current position.
        helper.setOnClickListener(R.id.item_qrcode_ll, v->{
            if (onClickItem != null){
                onClickItem.onClickItem(item,helper.getPosition());
            }
        });
    }

    /**
     * setNewData swaps the adapter's list and redraws it.
     */
    public void setData(List<QRCodeOrderBean.OrdersBean> data){
        this.data = data;
        setNewData(data);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Redrawing all rows clears the old highlight. For example, with row 2 highlighted,
     * setPostionList(5) rebinds row 2 with the plain icon and row 5 with the selected one.
     */
    public void setPostionList(int postionList) {
        this.postionList = postionList;
        notifyDataSetChanged();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    /**
     * Gets the tapped order and its adapter position.
     */
    public interface OnClickItem{
        void onClickItem(QRCodeOrderBean.OrdersBean data , int postion);
    }
}
