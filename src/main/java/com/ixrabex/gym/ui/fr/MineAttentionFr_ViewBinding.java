/*
 * Connects MineAttentionFr's five annotated view fields to views in the inflated layout and later
 * disconnects them. The constructor, run through ButterKnife.bind, looks up each id under source
 * and assigns it with a type check. unbind drops the target and nulls the same fields, and it can
 * run only once.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class MineAttentionFr_ViewBinding implements Unbinder {
    private MineAttentionFr target;

    @UiThread
    public MineAttentionFr_ViewBinding(MineAttentionFr target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing under source or the view has a different type, so a mismatched layout fails at
        // bind time.
        target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
        target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
        target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
        target.minePostRy = Utils.findRequiredViewAsType(source, R.id.mine_post_ry, "field 'minePostRy'", RecyclerView.class);
        target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshLayout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineAttentionFr target = this.target;
        // The target is cleared before the fields, so any second unbind call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNoDataImg = null;
        target.layoutNoDataTv = null;
        target.layoutNoDataRl = null;
        target.minePostRy = null;
        target.mineRefreshLayout = null;
    }
}
