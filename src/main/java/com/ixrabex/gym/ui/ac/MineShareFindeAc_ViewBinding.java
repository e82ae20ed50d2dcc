/*
 * Connects MineShareFindeAc's title and list fields to views under a root view. It wires the back
 * button to onViewClicked and passes along the clicked view. unbind clears the fields and the
 * listener, and it can only run once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineShareFindeAc_ViewBinding implements Unbinder {
  private MineShareFindeAc target;

  private View view2131296883;

  @UiThread
  public MineShareFindeAc_ViewBinding(MineShareFindeAc target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShareFindeAc_ViewBinding(final MineShareFindeAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.shareFindeRy = Utils.findRequiredViewAsType(source, R.id.share_finde_ry, "field 'shareFindeRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    // Holds the back button so unbind can remove its listener.
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so the switch in onViewClicked can match on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShareFindeAc target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.shareFindeRy = null;

    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
