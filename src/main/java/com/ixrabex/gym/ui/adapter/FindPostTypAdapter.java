/*
 * Shows post types as rows of names and reports the tapped type to an OnClickPostType set through
 * setType.
 */
package com.ixrabex.gym.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindTypeBean;

import java.util.List;

public class FindPostTypAdapter extends BaseQuickAdapter<FindTypeBean.DataBean, BaseViewHolder> {
    private OnClickPostType type = null;

    public FindPostTypAdapter(int layoutResId, @Nullable List<FindTypeBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final FindTypeBean.DataBean item) {
        helper.setText(R.id.tv_item_pw_menu, item.getName());
        // The whole row is the tap target. A null callback makes taps do nothing, and a callback
        // set later is picked up at tap time.
        helper.setOnClickListener(R.id.find_post_type_item_rl, v -> {
            if (type != null) {
                type.onClickPostType(item);
            }
        });
    }

    public void setType(OnClickPostType type) {
        this.type = type;
    }

    public interface OnClickPostType {
        void onClickPostType(FindTypeBean.DataBean item);
    }
}
