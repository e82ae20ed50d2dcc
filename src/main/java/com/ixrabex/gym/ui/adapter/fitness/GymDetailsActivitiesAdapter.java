/*
 * Binds each fitness activity to a row showing its name, its price formatted by
 * AppUtli.DistanceTwo with a "元" suffix, and an optional availability tag built from its week
 * string. Row taps are passed to a listener registered through setOnClickItem. setData stores the
 * list and hands it to the base adapter's setNewData so the list redraws.
 */
package com.ixrabex.gym.ui.adapter.fitness;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FitnessActivitiesBean;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.List;

public class GymDetailsActivitiesAdapter extends BaseQuickAdapter<FitnessActivitiesBean,BaseViewHolder> {

    private List<FitnessActivitiesBean> data;
    /**
     * Stays null until setOnClickItem is called, so taps before then do nothing because the click
     * handler checks for null.
     */
    private OnClickItem onClickItem = null;
    public GymDetailsActivitiesAdapter(int layoutResId, @Nullable List<FitnessActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessActivitiesBean item) {
        helper.setText(R.id.gym_details_activities_item_tv_01,item.getFitnessActivityName());
        helper.setText(R.id.gym_details_activities_item_tv_02, AppUtli.DistanceTwo(item.getFitnessActivityPrice())+"元");
        // A null week sets the tag to blank. An empty string sets the tag to blank, and
        // any other value shows as "(week可用)".
        if(item.getFitnessWeek()!=null){
            helper.setText(R.id.gym_details_activities_item_tv_01_tag,!item.getFitnessWeek().equals("")?"("+item.getFitnessWeek()+"可用)":"");
        } else {
            helper.setText(R.id.gym_details_activities_item_tv_01_tag,"");
        }
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still takes effect.
        helper.setOnClickListener(R.id.item_gym_details_activities_ll, view -> {
            if (onClickItem!= null){
                onClickItem.onClickItem(item);
            }
        });
    }

    public void setData(List<FitnessActivitiesBean> data) {
        this.data = data;
        setNewData(data);
    }

    public interface OnClickItem{
        void onClickItem(FitnessActivitiesBean item);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
