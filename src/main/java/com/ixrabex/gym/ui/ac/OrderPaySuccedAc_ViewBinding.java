/*
 * Wires OrderPaySuccedAc to its layout. It looks up each annotated view by id, checks its type,
 * stores it in the activity's field, and routes button clicks to onViewClicked. unbind reverses
 * all of this. The binding holds the activity and the button view until unbind, which may run only
 * once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class OrderPaySuccedAc_ViewBinding implements Unbinder {
  private OrderPaySuccedAc target;

  private View layoutNoDataBtnView;

  @UiThread
  public OrderPaySuccedAc_ViewBinding(OrderPaySuccedAc target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccedAc_ViewBinding(final OrderPaySuccedAc target, View source) {
    this.target = target;

    View view;
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    // The button is fetched as a plain View because the same object serves both the field and the
    // click listener. It is kept in layoutNoDataBtnView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.layout_no_data_btn, "field 'layoutNoDataBtn' and method 'onViewClicked'");
    target.layoutNoDataBtn = Utils.castView(view, R.id.layout_no_data_btn, "field 'layoutNoDataBtn'", Button.class);
    layoutNoDataBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.layoutHeadBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_head_btn_back, "field 'layoutHeadBtnBack'", LinearLayout.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccedAc target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataBtn = null;
    target.layoutNoDataRl = null;
    target.layoutHeadBtnBack = null;
    target.layoutHeadTvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep alive.
    layoutNoDataBtnView.setOnClickListener(null);
    layoutNoDataBtnView = null;
  }
}
