/*
 * Connects CourseDetailsAc's annotated fields and its onClick method to views found under a root
 * view; the one-argument constructor uses the activity's decor view as that root. Each required
 * lookup throws if the id is missing or the view has the wrong type. Both clickable views forward
 * to target.onClick through DebouncingOnClickListener, which drops a click that comes too soon
 * after another. unbind clears the bound fields and listeners, and may run only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class CourseDetailsAc_ViewBinding implements Unbinder {
  private CourseDetailsAc target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view2131296603;

  private View view2131296601;

  @UiThread
  public CourseDetailsAc_ViewBinding(CourseDetailsAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsAc_ViewBinding(final CourseDetailsAc target, View source) {
    this.target = target;

    View view;
    target.courseDetailsRy = Utils.findRequiredViewAsType(source, R.id.course_details_ry, "field 'courseDetailsRy'", RecyclerView.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.courseDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_detail_refreshLayout, "field 'courseDetailRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both as the gymDetailsBackShaLl field and as a click source.
    view = Utils.findRequiredView(source, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl' and method 'onClick'");
    target.gymDetailsBackShaLl = Utils.castView(view, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl'", LinearLayout.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; it is only a click source.
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onClick'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsAc target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDetailsRy = null;
    target.layoutHeadTvTitle = null;
    target.courseDetailRefreshLayout = null;
    target.gymDetailsBackShaLl = null;

    // Removing the listeners drops their references to target.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
