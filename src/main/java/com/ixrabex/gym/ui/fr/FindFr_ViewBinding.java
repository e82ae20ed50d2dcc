/*
 * Binds FindFr's views: the constructor looks up the tab segment and the pager by id and stores
 * them in the target's fields. It also gives the camera image a debounced click listener that
 * calls onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.ixrabex.gym.R;

public class FindFr_ViewBinding implements Unbinder {
  private FindFr target;

  private View view2131296527;

  @UiThread
  public FindFr_ViewBinding(final FindFr target, View source) {
    this.target = target;

    View view;
    target.findTablayout = Utils.findRequiredViewAsType(source, R.id.find_tablayout, "field 'findTablayout'", QMUITabSegment.class);
    target.findViewPager = Utils.findRequiredViewAsType(source, R.id.find_view_pager, "field 'findViewPager'", ViewPager.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.find_img_camera, "method 'onViewClicked'");
    view2131296527 = view;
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
    FindFr target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findTablayout = null;
    target.findViewPager = null;

    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
