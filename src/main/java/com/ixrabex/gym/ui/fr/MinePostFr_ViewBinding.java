/*
 * Fills the five view fields of MinePostFr from its inflated root, each found by id and checked
 * against its class, and sets no listeners. unbind nulls those fields and may run only once; a
 * second call throws. Once it has run, minePostRy is null, which MinePostFr's request callback
 * checks before updating the screen.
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

public class MinePostFr_ViewBinding implements Unbinder {
  private MinePostFr target;

  @UiThread
  public MinePostFr_ViewBinding(MinePostFr target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another class.
    target.minePostRy = Utils.findRequiredViewAsType(source, R.id.mine_post_ry, "field 'minePostRy'", RecyclerView.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshLayout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared first is what makes a repeat call throw above.
    this.target = null;

    // After this, a late network reply in MinePostFr finds minePostRy null and leaves the views
    // alone.
    target.minePostRy = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
    target.mineRefreshLayout = null;
  }
}
