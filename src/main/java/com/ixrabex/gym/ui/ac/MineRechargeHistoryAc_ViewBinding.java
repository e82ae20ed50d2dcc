/*
 * Connects MineRechargeHistoryAc's annotated fields to views found under a root view, and sends
 * back-button clicks to onViewClicked. unbind undoes this: it nulls every field and removes the
 * click listener, and it can only be called once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class MineRechargeHistoryAc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null here means the bindings were already
   * cleared.
   */
  private MineRechargeHistoryAc target;

  /**
   * Holds the back button so unbind can remove its click listener later.
   */
  private View view2131296883;

  @UiThread
  public MineRechargeHistoryAc_ViewBinding(MineRechargeHistoryAc target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRechargeHistoryAc_ViewBinding(final MineRechargeHistoryAc target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted field name is used in
    // that error message.
    target.mineRechargeHistoryRy = Utils.findRequiredViewAsType(source, R.id.mine_recharge_history_ry, "field 'mineRechargeHistoryRy'", RecyclerView.class);
    target.mineRechargeHistoryRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_recharge_history_refreshLayout, "field 'mineRechargeHistoryRefreshLayout'", SmartRefreshLayout.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataBtn = Utils.findRequiredViewAsType(source, R.id.layout_no_data_btn, "field 'layoutNoDataBtn'", Button.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view2131296883 = view;
    // DebouncingOnClickListener screens out quick repeat clicks before it calls onViewClicked.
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
    MineRechargeHistoryAc target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineRechargeHistoryRy = null;
    target.mineRechargeHistoryRefreshLayout = null;
    target.layoutHeadTvTitle = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataBtn = null;
    target.layoutNoDataRl = null;

    // Removing the listener drops its reference to the activity before the stored view is let go.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
