/*
 * Connects MineDepositAc's bound view fields and its onViewClicked handler to views in a layout,
 * and undoes that in unbind. The constructor looks up each required view by id, fills the six
 * fields, and gives four views a debouncing click listener that forwards to onViewClicked. Those
 * four views are kept in fields so unbind can detach their listeners; unbind clears the target
 * first, so a second call throws.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class MineDepositAc_ViewBinding implements Unbinder {
  private MineDepositAc target;

  /**
   * The four fields hold the clicked views so unbind can remove their listeners; each is named
   * after its resource id.
   */
  private View view7f090273;

  private View view7f090277;

  private View view7f090303;

  private View view7f090302;

  @UiThread
  public MineDepositAc_ViewBinding(MineDepositAc target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDepositAc_ViewBinding(final MineDepositAc target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at once with an exception naming the field.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.mineDepositLl = Utils.findRequiredViewAsType(source, R.id.mine_deposit_ll, "field 'mineDepositLl'", LinearLayout.class);
    target.mineRedDepositTvTag = Utils.findRequiredViewAsType(source, R.id.mine_red_deposit_tv_tag, "field 'mineRedDepositTvTag'", TextView.class);
    target.mineRedDepositBtnTag = Utils.findRequiredViewAsType(source, R.id.mine_red_deposit_btn_tag, "field 'mineRedDepositBtnTag'", Button.class);
    target.mianDepositRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mian_deposit_refreshLayout, "field 'mianDepositRefreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter' and method 'onViewClicked'");
    target.layoutHeadUpdateNameAlter = Utils.castView(view, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter'", Button.class);
    view7f090277 = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_red_deposit_balance_btn, "method 'onViewClicked'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_red_deposit_all_btn, "method 'onViewClicked'");
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDepositAc target = this.target;
    // Clearing target first makes a second unbind fail instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineDepositLl = null;
    target.mineRedDepositTvTag = null;
    target.mineRedDepositBtnTag = null;
    target.mianDepositRefreshLayout = null;
    target.layoutHeadUpdateNameAlter = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
  }
}
