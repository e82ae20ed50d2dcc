/*
 * Connects MineCollectPostFr's five annotated view fields, including the collection list and its
 * refresh layout, to views in the inflated layout, and later disconnects them. The constructor,
 * run through ButterKnife.bind, looks up each id with a type check. unbind drops the target and
 * nulls the same fields, and it can run only once.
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

public class MineCollectPostFr_ViewBinding implements Unbinder {
    private MineCollectPostFr target;

    @UiThread
    public MineCollectPostFr_ViewBinding(MineCollectPostFr target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent under source or the view is of another type.
        target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
        target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
        target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
        target.mineCollectPostRy = Utils.findRequiredViewAsType(source, R.id.mine_collect_post_ry, "field 'mineCollectPostRy'", RecyclerView.class);
        target.collectRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_refreshLayout, "field 'collectRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectPostFr target = this.target;
        // The target reference is cleared first, so any repeated unbind call ends at this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNoDataImg = null;
        target.layoutNoDataTv = null;
        target.layoutNoDataRl = null;
        target.mineCollectPostRy = null;
        target.collectRefreshLayout = null;
    }
}
