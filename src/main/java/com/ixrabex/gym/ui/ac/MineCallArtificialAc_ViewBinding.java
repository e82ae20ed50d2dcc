/*
 * Wires an activity's views through ButterKnife. The constructor looks up the title text view and
 * two clickable views in a view tree, keeps the clickables, and sends their clicks to the target's
 * onViewClicked with the clicked view, so that one handler must tell the two apart by the view it
 * receives. unbind reverses this, nulling the title field and both listeners, and it can run only
 * once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineCallArtificialAc_ViewBinding implements Unbinder {
  private MineCallArtificialAc target;

  private View layoutHeadBtnBack;

  private View mineCallArtificialTv;

  @UiThread
  public MineCallArtificialAc_ViewBinding(MineCallArtificialAc target) {
    // With no root given, the lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCallArtificialAc_ViewBinding(final MineCallArtificialAc target, View source) {
    this.target = target;

    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    View view;
    // A required lookup fails if the id is not found, naming the member from the quoted
    // description string.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    layoutHeadBtnBack = view;
    // The debouncing listener swallows rapid repeat taps before it forwards a click to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_call_artificial_tv, "method 'onViewClicked'");
    mineCallArtificialTv = view;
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
    MineCallArtificialAc target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;

    layoutHeadBtnBack.setOnClickListener(null);
    layoutHeadBtnBack = null;
    mineCallArtificialTv.setOnClickListener(null);
    mineCallArtificialTv = null;
  }
}
