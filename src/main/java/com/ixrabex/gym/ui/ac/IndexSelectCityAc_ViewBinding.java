/*
 * Binds IndexSelectCityAc's title TextView and RecyclerView from a source view and routes
 * back-button clicks to onClick through a debounced listener. The back button's view is kept only
 * so unbind can remove that listener; unbind nulls both fields and throws if called again.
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

public class IndexSelectCityAc_ViewBinding implements Unbinder {
  private IndexSelectCityAc target;

  private View view2131623960;

  @UiThread
  public IndexSelectCityAc_ViewBinding(IndexSelectCityAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSelectCityAc_ViewBinding(final IndexSelectCityAc target, View source) {
    this.target = target;

    View view;
    target.indexSele = Utils.findRequiredViewAsType(source, R.id.index_select_ry, "field 'indexSele'", RecyclerView.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    // The back button has no field, so the description names only the method, used in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onClick'");
    view2131623960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSelectCityAc target = this.target;
    // The target is cleared on the first call, making a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexSele = null;
    target.layoutHeadTvTitle = null;

    view2131623960.setOnClickListener(null);
    view2131623960 = null;
  }
}
