/*
 * Shows a list of tag strings and marks the one equal to the current checked item with a visible
 * image. A row gets its text, mark and click handler only once setCheckItem has given a non-null
 * value and the row's own string is non-null. setCheckItem then redraws every row so the mark
 * follows the new value. Taps pass the row's string to the listener set by setTagItemClick.
 */
package com.ixrabex.gym.ui.adapter.fitness;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;

import java.util.List;

public class GymDetailsBannerTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private String checkItem;
    private List<String> data;
    private OnTagItemClick tagItemClick = null;
    public GymDetailsBannerTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (checkItem !=null){
            if (item!= null){
                helper.setVisible(R.id.gym_details_tag_item_img,checkItem.equals(item));
                helper.setText(R.id.gym_details_tag_item_name, item);
                helper.setOnClickListener(R.id.gym_details_item_ll, view -> {
                    if (tagItemClick!= null){
                        tagItemClick.onTagItemClick(item);
                    }
                });
            }

        }
    }

    public interface OnTagItemClick{
        void onTagItemClick(String tag);
    }

    /**
     * The redraw is unconditional, so passing the same value again still rebinds all rows.
     */
    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }

    public void setData(List<String> data) {
        this.data = data;
        setNewData(data);
    }

    public void setTagItemClick(OnTagItemClick tagItemClick) {
        this.tagItemClick = tagItemClick;
    }
}
