/*
 * Connects OtherPostFr's five view fields to their views in the layout and clears them again. The
 * constructor looks up each id under the root view and casts it. unbind sets the fields and the
 * fragment reference to null, so the fragment's null checks find cleared views and a second unbind
 * fails.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class OtherPostFr_ViewBinding implements Unbinder {
  private OtherPostFr target;

  @UiThread
  public OtherPostFr_ViewBinding(OtherPostFr target, View source) {
    this.target = target;

    // The id other_post_ry goes into the field minePostRy; the quoted name is what the error
    // message reports if the view is missing or of another type.
    target.minePostRy = Utils.findRequiredViewAsType(source, R.id.other_post_ry, "field 'minePostRy'", RecyclerView.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.otherPostNs = Utils.findRequiredViewAsType(source, R.id.other_post_ns, "field 'otherPostNs'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPostFr target = this.target;
    // Thrown on any repeat call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minePostRy = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
    target.otherPostNs = null;
  }
}
