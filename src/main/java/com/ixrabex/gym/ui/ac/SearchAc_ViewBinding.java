/*
 * Wires SearchAc's layout to its fields. The constructor looks up eight views in the given root,
 * stores them on the activity, and gives the back image a debounced click listener that calls
 * onViewClicked. unbind undoes both steps and works only once, because the cleared target makes a
 * second call throw.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class SearchAc_ViewBinding implements Unbinder {
  private SearchAc target;

  private View view2131296432;

  @UiThread
  public SearchAc_ViewBinding(SearchAc target) {
    // The one-argument form searches the window's decor view, so the activity's content has to be
    // in place first; every lookup here is required and fails when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAc_ViewBinding(final SearchAc target, View source) {
    this.target = target;

    View view;
    target.courseSearchRy = Utils.findRequiredViewAsType(source, R.id.course_search_ry, "field 'courseSearchRy'", RecyclerView.class);
    // The back image is fetched untyped first because one view serves two uses: it is cast for the
    // activity field and also kept in view2131296432 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.course_search_back_img, "field 'courseSearchBackImg' and method 'onViewClicked'");
    target.courseSearchBackImg = Utils.castView(view, R.id.course_search_back_img, "field 'courseSearchBackImg'", ImageView.class);
    view2131296432 = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a fast double tap on the
    // back image does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headSearchLl = Utils.findRequiredViewAsType(source, R.id.head_search_ll, "field 'headSearchLl'", EditText.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.courseSearchItemRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_search_item_refreshLayout, "field 'courseSearchItemRefreshLayout'", SmartRefreshLayout.class);
    target.acCourseSearchDataLl = Utils.findRequiredViewAsType(source, R.id.ac_course_search_data_Ll, "field 'acCourseSearchDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a repeated
    // unbind fail at the check instead of acting on already-released state.
    SearchAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseSearchRy = null;
    target.courseSearchBackImg = null;
    target.headSearchLl = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
    target.courseSearchItemRefreshLayout = null;
    target.acCourseSearchDataLl = null;

    // The listener is removed through the stored view, since courseSearchBackImg on the activity
    // was nulled just above.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
