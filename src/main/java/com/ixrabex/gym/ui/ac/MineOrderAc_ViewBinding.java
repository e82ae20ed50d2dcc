/*
 * Connects MineOrderAc to its views. The two-argument constructor finds each required view under a
 * root, casts it into the activity's field, and attaches click listeners that forward to the
 * activity's two onViewClicked methods. The one-argument constructor uses the activity window's
 * decor view as that root. unbind clears the target, every bound field and every listener, and it
 * may run only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class MineOrderAc_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MineOrderAc target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296990;

  private View view2131296889;

  private View view2131296891;

  private View view2131296890;

  private View view2131296883;

  @UiThread
  public MineOrderAc_ViewBinding(MineOrderAc target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderAc_ViewBinding(final MineOrderAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong type, naming the
    // field in its message.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_order_ry, "field 'mineOrderRy' and method 'onViewClicked'");
    target.mineOrderRy = Utils.castView(view, R.id.mine_order_ry, "field 'mineOrderRy'", RecyclerView.class);
    view2131296990 = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to the
    // one-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_data_img, "field 'layoutNoDataImg' and method 'onViewClicked'");
    target.layoutNoDataImg = Utils.castView(view, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv' and method 'onViewClicked'");
    target.layoutNoDataTv = Utils.castView(view, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl' and method 'onViewClicked'");
    target.layoutNoDataRl = Utils.castView(view, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineOrderLl = Utils.findRequiredViewAsType(source, R.id.mine_order_ll, "field 'mineOrderLl'", LinearLayout.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refreshLayout, "field 'orderRefreshLayout'", SmartRefreshLayout.class);
    // The back button has no field, only a listener, and it calls the no-argument onViewClicked.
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
    MineOrderAc target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineOrderRy = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataRl = null;
    target.mineOrderLl = null;
    target.orderRefreshLayout = null;

    // Removing the listeners stops the views from keeping references to the activity through them.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
