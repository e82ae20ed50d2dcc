/*
 * Binds MessageAc's title, list, refresh layout and empty-state views into its fields, and sends
 * taps on the header back button to MessageAc.onClick. unbind clears these fields and the
 * listener, and fails if it is called a second time.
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

public class MessageAc_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value there means the bindings are already gone.
   */
  private MessageAc target;

  /**
   * Kept only so unbind can detach the back button's listener; the button has no field of its own.
   */
  private View view7f0800e5;

  @UiThread
  public MessageAc_ViewBinding(MessageAc target) {
    // Views are looked up in the window's decor view, so this needs the layout already set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAc_ViewBinding(final MessageAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view is
    // not of the given class.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.messageRy = Utils.findRequiredViewAsType(source, R.id.message_ry, "field 'messageRy'", RecyclerView.class);
    target.indexRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refreshLayout, "field 'indexRefreshLayout'", SmartRefreshLayout.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataBtn = Utils.findRequiredViewAsType(source, R.id.layout_no_data_btn, "field 'layoutNoDataBtn'", Button.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    // The back button is only located to attach a listener, so findRequiredView is used without
    // any cast.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onClick'");
    view7f0800e5 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled.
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
    MessageAc target = this.target;
    // This check makes a repeated unbind fail loudly instead of calling a method on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.messageRy = null;
    target.indexRefreshLayout = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataBtn = null;
    target.layoutNoDataRl = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
