/*
 * Binds MinePostAc's title, tab bar and pager fields from a root view and routes back-button
 * clicks to its onViewClicked. The one-argument constructor uses the activity window's decor view
 * as that root, and unbind clears the fields and the listener, throwing if the bindings were
 * already cleared.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.ixrabex.gym.R;

public class MinePostAc_ViewBinding implements Unbinder {
  private MinePostAc target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131296883;

  @UiThread
  public MinePostAc_ViewBinding(MinePostAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePostAc_ViewBinding(final MinePostAc target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has the wrong type.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.itemTabSegment = Utils.findRequiredViewAsType(source, R.id.item_tab_segment, "field 'itemTabSegment'", QMUITabSegment.class);
    target.itemViewpager = Utils.findRequiredViewAsType(source, R.id.item_viewpager, "field 'itemViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostAc target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.itemTabSegment = null;
    target.itemViewpager = null;

    // Detaching the listener stops the back button from keeping a reference to the activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
