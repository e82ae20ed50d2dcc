/*
 * Binds the login screen's views into the LoginAc fields and routes clicks on three views to
 * LoginAc.onClick. Each lookup is by resource id and fails if the view is missing or has the wrong
 * type, so the layout must hold all of them. unbind reverses the work and can run only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

import pl.droidsonroids.gif.GifImageView;

public class LoginAc_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null and doubles as the "already cleared"
   * flag.
   */
  private LoginAc target;

  /**
   * Each kept view is stored only so unbind can remove its click listener.
   */
  private View view7f0800cb;

  private View view7f080131;

  private View view7f08013c;

  @UiThread
  public LoginAc_ViewBinding(LoginAc target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAc_ViewBinding(final LoginAc target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception when the id is absent or the view is
    // not an EditText.
    target.loginEtInputPhone = Utils.findRequiredViewAsType(source, R.id.login_et_input_phone, "field 'loginEtInputPhone'", EditText.class);
    target.loginTvSendCode = Utils.findRequiredViewAsType(source, R.id.login_tv_send_code, "field 'loginTvSendCode'", TextView.class);
    target.loginEtInputCode = Utils.findRequiredViewAsType(source, R.id.login_et_input_code, "field 'loginEtInputCode'", EditText.class);
    target.loginBgImgGif = Utils.findRequiredViewAsType(source, R.id.login_bg_img_gif, "field 'loginBgImgGif'", GifImageView.class);
    // This view needs both a field and a click listener, so the same object goes to Utils.castView and is
    // kept in view7f0800cb for unbind.
    view = Utils.findRequiredView(source, R.id.login_tv_send_code_ll, "field 'login_tv_send_code_ll' and method 'onClick'");
    target.login_tv_send_code_ll = Utils.castView(view, R.id.login_tv_send_code_ll, "field 'login_tv_send_code_ll'", LinearLayout.class);
    view7f0800cb = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.login_next_btn, "method 'onClick'");
    view7f08013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_wechat, "method 'onClick'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAc target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtInputPhone = null;
    target.loginTvSendCode = null;
    target.loginEtInputCode = null;
    target.loginBgImgGif = null;
    target.login_tv_send_code_ll = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f08013c.setOnClickListener(null);
    view7f08013c = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
