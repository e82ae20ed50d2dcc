/*
 * Fills the four view fields of MinePostVideoFr from its inflated root, each found by id and
 * checked against its class, with no click listeners. unbind nulls them and may run only once; a
 * second call throws IllegalStateException.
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

import com.ixrabex.gym.R;

public class MinePostVideoFr_ViewBinding implements Unbinder {
  private MinePostVideoFr target;

  @UiThread
  public MinePostVideoFr_ViewBinding(MinePostVideoFr target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field.
    target.minePostVideoRy = Utils.findRequiredViewAsType(source, R.id.mine_post_video_ry, "field 'minePostVideoRy'", RecyclerView.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostVideoFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.target = null;

    target.minePostVideoRy = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
  }
}
