/*
 * Generated ButterKnife binding for the fragment: the constructor looks up five views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null and drops its reference to the fragment.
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

public class FindClassifyDetailsFr_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private FindClassifyDetailsFr target;

    @UiThread
    public FindClassifyDetailsFr_ViewBinding(FindClassifyDetailsFr target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of a different type, so the layout
        // must contain all five ids.
        target.findRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycler_view, "field 'findRecyclerView'", RecyclerView.class);
        target.findClassifyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_classify_refreshLayout, "field 'findClassifyRefreshLayout'", SmartRefreshLayout.class);
        target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
        target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
        target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindClassifyDetailsFr target = this.target;
        // A second call to unbind throws an exception rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.findRecyclerView = null;
        target.findClassifyRefreshLayout = null;
        target.layoutNoDataImg = null;
        target.layoutNoDataTv = null;
        target.layoutNoDataRl = null;
    }
}
