/*
 * Binds the six view fields of UpdateMinePhoneAc and sends clicks on the code, confirm and back
 * views to its onViewClicked, and unbind undoes all of it. The constructor keeps each clicked view
 * so that unbind can clear its listener.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class UpdateMinePhoneAc_ViewBinding implements Unbinder {
  private UpdateMinePhoneAc target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View updateMinePhoneCodeView;
  private View layoutHeadUpdateNameAlterView;
  private View layoutHeadBtnBackView;

  @UiThread
  public UpdateMinePhoneAc_ViewBinding(UpdateMinePhoneAc ac) {
    // When given only the activity, the window's decor view is the root searched for every id.
    this(ac, ac.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMinePhoneAc_ViewBinding(final UpdateMinePhoneAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message, so a layout without one of these views fails at bind time instead of later.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_mine_phone_code, "field 'updateMinePhoneCode' and method 'onViewClicked'");
    target.updateMinePhoneCode = Utils.castView(view, R.id.update_mine_phone_code, "field 'updateMinePhoneCode'", Button.class);
    updateMinePhoneCodeView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateMinePhoneInput = Utils.findRequiredViewAsType(source, R.id.update_mine_phone_input, "field 'updateMinePhoneInput'", EditText.class);
    target.updateMineCodeInput = Utils.findRequiredViewAsType(source, R.id.update_mine_code_input, "field 'updateMineCodeInput'", EditText.class);
    target.acUpdateMinePhoneLl = Utils.findRequiredViewAsType(source, R.id.ac_update_mine_phone_Ll, "field 'acUpdateMinePhoneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_mine_phone_ok, "field 'layoutHeadUpdateNameAlter' and method 'onViewClicked'");
    target.layoutHeadUpdateNameAlter = Utils.castView(view, R.id.update_mine_phone_ok, "field 'layoutHeadUpdateNameAlter'", Button.class);
    layoutHeadUpdateNameAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field; only its click is bound.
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
    UpdateMinePhoneAc target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.updateMinePhoneCode = null;
    target.updateMinePhoneInput = null;
    target.updateMineCodeInput = null;
    target.acUpdateMinePhoneLl = null;
    target.layoutHeadUpdateNameAlter = null;

    updateMinePhoneCodeView.setOnClickListener(null);
    updateMinePhoneCodeView = null;
    layoutHeadUpdateNameAlterView.setOnClickListener(null);
    layoutHeadUpdateNameAlterView = null;
    layoutHeadBtnBackView.setOnClickListener(null);
    layoutHeadBtnBackView = null;
  }
}
