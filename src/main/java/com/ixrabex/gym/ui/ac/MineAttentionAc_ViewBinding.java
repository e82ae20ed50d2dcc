/*
 * Binds MineAttentionAc's title, tab bar and pager into its fields and routes back-button clicks
 * to onViewClicked. unbind nulls those fields and detaches the listener, and it throws if called
 * twice.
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

public class MineAttentionAc_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private MineAttentionAc target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f0800e5;

  @UiThread
  public MineAttentionAc_ViewBinding(MineAttentionAc target) {
    // The decor view is the search root, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionAc_ViewBinding(final MineAttentionAc target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not of the named class.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.itemTabSegment = Utils.findRequiredViewAsType(source, R.id.item_tab_segment, "field 'itemTabSegment'", QMUITabSegment.class);
    target.itemViewpager = Utils.findRequiredViewAsType(source, R.id.item_viewpager, "field 'itemViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAttentionAc target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.itemTabSegment = null;
    target.itemViewpager = null;

    // Removing the listener lets the activity be released while the view still exists.
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
