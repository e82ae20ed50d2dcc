/*
 * Connects the views of a course-type detail page to the fields of its CourseClassifyDetailsFr
 * target, and later clears them. The constructor looks up each field's view by ID in the given
 * root. unbind sets the same fields back to null so the fragment holds no views once its own view
 * is gone. Each binding can be unbound once only.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class CourseClassifyDetailsFr_ViewBinding implements Unbinder {
  private CourseClassifyDetailsFr target;

  @UiThread
  public CourseClassifyDetailsFr_ViewBinding(CourseClassifyDetailsFr target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has another type, so the
    // layout must contain all seven views. The quoted text names the field in that error message.
    target.mClassifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_item_classify_item_recycler_view, "field 'mClassifyRecyclerView'", RecyclerView.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataBtn = Utils.findRequiredViewAsType(source, R.id.layout_no_data_btn, "field 'layoutNoDataBtn'", Button.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.courseClassifyNs = Utils.findRequiredViewAsType(source, R.id.course_classify_ns, "field 'courseClassifyNs'", NestedScrollView.class);
    target.courseItemRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_item_refreshLayout, "field 'courseItemRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassifyDetailsFr target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyRecyclerView = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataBtn = null;
    target.layoutNoDataRl = null;
    target.courseClassifyNs = null;
    target.courseItemRefreshLayout = null;
  }
}
