/*
 * Fills each row of the nested activity list inside a gym card with only the activity's name;
 * ClassifyItemAdapter supplies one gym's activities through the constructor.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;

import java.util.List;

public class ClassifyItemRyAdapter extends BaseQuickAdapter<FitnessActivitiesBean,BaseViewHolder> {
    public ClassifyItemRyAdapter(int layoutResId, @Nullable List<FitnessActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessActivitiesBean item) {
        helper.setText(R.id.index_item_classify_item_activities_01,item.getFitnessActivityName());
    }


}
