/*
 * Finds QRCodeAc's title, container and list views under a root view and stores them in the
 * activity. It also routes clicks on the back button and on qrcode_btn_get_red to the activity's
 * onViewClicked. unbind clears the fields and removes both listeners, and it throws if called a
 * second time.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class QRCodeAc_ViewBinding implements Unbinder {
  private QRCodeAc target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View view2131296883;

  private View view2131297141;

  @UiThread
  public QRCodeAc_ViewBinding(QRCodeAc target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeAc_ViewBinding(final QRCodeAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.qrcodeLl = Utils.findRequiredViewAsType(source, R.id.qrcode_ll, "field 'qrcodeLl'", LinearLayout.class);
    target.qrcodeRy = Utils.findRequiredViewAsType(source, R.id.qrcode_ry, "field 'qrcodeRy'", RecyclerView.class);
    // Found as a plain View with no field assignment, which is why the error description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both buttons share onViewClicked, which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.qrcode_btn_get_red, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeAc target = this.target;
    // Throws on a second call; the target is nulled right after this check, so it acts as the
    // guard for repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.qrcodeLl = null;
    target.qrcodeRy = null;

    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
