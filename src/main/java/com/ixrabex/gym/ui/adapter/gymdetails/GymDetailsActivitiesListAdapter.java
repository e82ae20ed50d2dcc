/*
 * Binds each fitness activity to a row with its name and its price turned to text by string
 * concatenation, with no rounding or currency suffix added. setData replaces the shown list
 * through setNewData.
 */
package com.ixrabex.gym.ui.adapter.gymdetails;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;

import java.util.List;

public class GymDetailsActivitiesListAdapter extends BaseQuickAdapter<FitnessActivitiesBean,BaseViewHolder> {

    private List<FitnessActivitiesBean> data;
    public GymDetailsActivitiesListAdapter(int layoutResId, @Nullable List<FitnessActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessActivitiesBean item) {
        helper.setText(R.id.gym_details_activities_item_tv_01,item.getFitnessActivityName());
        // Appending an empty string gives the price's default string form.
        helper.setText(R.id.gym_details_activities_item_tv_02, item.getFitnessActivityPrice()+"");
    }

    public void setData(List<FitnessActivitiesBean> data) {
        this.data = data;
        setNewData(data);
    }



}
