/*
 * Lists a gym's activities as rows showing a name and a price, and turns any tap on a row into one
 * argument-free callback.
 */
package com.ixrabex.gym.ui.adapter.index;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

public class IndexClassifyDetailsActivitiesAdapter extends BaseQuickAdapter<FitnessActivitiesBean, BaseViewHolder> {
    /**
     * The callback passes no argument, so the owning adapter closes over its own item, and any row
     * reports the parent gym rather than the activity tapped.
     */
    public interface OnClickItem {
        void onClickItem();
    }

    public OnClickItem onClickItem = null;

    public void setOnClickItem(IndexClassifyDetailsActivitiesAdapter.OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public IndexClassifyDetailsActivitiesAdapter(int layoutResId, @Nullable List<FitnessActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessActivitiesBean item) {
        helper.setText(R.id.index_item_classify_item_activities_01, item.getFitnessActivityName());
        // The price goes through AppUtli.DistanceTwo and then has the currency suffix "元"
        // appended.
        helper.setText(R.id.index_item_classify_item_money_01, AppUtli.DistanceTwo(item.getFitnessActivityPrice()) + "元");
        helper.setOnClickListener(R.id.item_index_classify_ac, view -> {
            if (onClickItem != null) {
                onClickItem.onClickItem();
            }
        });
    }
}
