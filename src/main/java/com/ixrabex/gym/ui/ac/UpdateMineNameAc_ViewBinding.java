/*
 * Connects UpdateMineNameAc's annotated fields and its onViewClicked handler to views under a
 * source view, and releases them on unbind. The title, alter button and nickname input are found
 * by id, and a missing or mistyped view raises an error. The alter and back buttons both forward
 * clicks to onViewClicked through debounced listeners. unbind nulls the fields, detaches the
 * listeners, and throws if called a second time.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class UpdateMineNameAc_ViewBinding implements Unbinder {
  private UpdateMineNameAc target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View layoutHeadUpdateNameAlterView;
  private View layoutHeadBtnBackView;

  @UiThread
  public UpdateMineNameAc_ViewBinding(UpdateMineNameAc target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMineNameAc_ViewBinding(final UpdateMineNameAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter' and method 'onViewClicked'");
    target.layoutHeadUpdateNameAlter = Utils.castView(view, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter'", Button.class);
    layoutHeadUpdateNameAlterView = view;
    // The debounced listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineUpdateMineNameInput = Utils.findRequiredViewAsType(source, R.id.mine_update_mine_name_input, "field 'mineUpdateMineNameInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    layoutHeadBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMineNameAc target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.layoutHeadUpdateNameAlter = null;
    target.mineUpdateMineNameInput = null;

    layoutHeadUpdateNameAlterView.setOnClickListener(null);
    layoutHeadUpdateNameAlterView = null;
    layoutHeadBtnBackView.setOnClickListener(null);
    layoutHeadBtnBackView = null;
  }
}
