/*
 * Binds MineCouponAc's header title field and hooks its back button to onViewClicked. unbind
 * undoes both, nulling the field and removing the listener. Because the target is cleared on the
 * first call, it refuses to run twice.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineCouponAc_ViewBinding implements Unbinder {
  private MineCouponAc target;

  private View layoutHeadBtnBack;

  @UiThread
  public MineCouponAc_ViewBinding(MineCouponAc target) {
    // Without an explicit root, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouponAc_ViewBinding(final MineCouponAc target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    layoutHeadBtnBack = view;
    // The debounced listener ignores rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponAc target = this.target;
    // Reading and then clearing target makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;

    // The anonymous listener captures the target, so it is detached to drop that reference.
    layoutHeadBtnBack.setOnClickListener(null);
    layoutHeadBtnBack = null;
  }
}
