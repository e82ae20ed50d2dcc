/*
 * Binds each device to a row with its name and an image that Glide loads from the device's image
 * address into the row's image view. Loading uses the context given at construction. setData hands
 * a new list to the base adapter's setNewData so the list redraws.
 */
package com.ixrabex.gym.ui.adapter.fitness;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.DeviceListsBean;

import java.util.List;

public class GymDetailsDevicesAdapter extends BaseQuickAdapter<DeviceListsBean,BaseViewHolder> {

    private List<DeviceListsBean> data;
    private Context mContext;
    public GymDetailsDevicesAdapter(int layoutResId, @Nullable List<DeviceListsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListsBean item) {
        helper.setText(R.id.gym_details_tag_item_layout_name,item.getDeviceName());
        // Glide scopes the request to mContext, so the context passed to the constructor decides
        // how long image loads live.
        Glide.with(mContext).load(item.getDeviceImg()).into((ImageView) helper.getView(R.id.gym_details_tag_item_layout_img));
    }

    public void setData(List<DeviceListsBean> data) {
        this.data = data;
        setNewData(data);
    }
}
