/*
 * Binds MineCollectVideoFr's view fields to an inflated layout. The constructor looks up each
 * required view in source by id, casts it to the field's type and stores it on the fragment.
 * unbind() nulls those same five fields once and drops the reference to the fragment.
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

public class MineCollectVideoFr_ViewBinding implements Unbinder {
  private MineCollectVideoFr target;

  @UiThread
  public MineCollectVideoFr_ViewBinding(com.ixrabex.gym.ui.fr.MineCollectVideoFr target,
      View source) {
    this.target = target;

    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.mineCollectVideoRy = Utils.findRequiredViewAsType(source, R.id.mine_collect_video_ry, "field 'mineCollectVideoRy'", RecyclerView.class);
    target.collectRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_refreshLayout, "field 'collectRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.ixrabex.gym.ui.fr.MineCollectVideoFr target = this.target;
    // A second unbind() throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
    target.mineCollectVideoRy = null;
    target.collectRefreshLayout = null;
  }
}
