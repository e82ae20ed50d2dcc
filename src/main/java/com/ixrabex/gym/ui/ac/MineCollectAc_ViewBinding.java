/*
 * Binds MineCollectAc's title, tab strip and pager fields from a view tree, and sends clicks on
 * the header back button to its no-argument onViewClicked. unbind nulls the three fields and
 * removes the click listener. The target field doubles as the bound flag, so unbinding twice
 * throws.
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

public class MineCollectAc_ViewBinding implements Unbinder {
  private MineCollectAc target;

  private View layoutHeadBtnBack;

  @UiThread
  public MineCollectAc_ViewBinding(MineCollectAc target) {
    // Uses the activity window's decor view as the search root, which requires the layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectAc_ViewBinding(final MineCollectAc target, View source) {
    this.target = target;

    // Each lookup finds the view and checks its type, failing with the quoted field name if it is
    // absent or the wrong class.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.mineCollectTab = Utils.findRequiredViewAsType(source, R.id.item_tab_segment, "field 'mineCollectTab'", QMUITabSegment.class);
    target.mineCollectViewpager = Utils.findRequiredViewAsType(source, R.id.item_viewpager, "field 'mineCollectViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    layoutHeadBtnBack = view;
    // The debounced listener drops rapid repeat taps before it calls the handler.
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
    MineCollectAc target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineCollectTab = null;
    target.mineCollectViewpager = null;

    layoutHeadBtnBack.setOnClickListener(null);
    layoutHeadBtnBack = null;
  }
}
