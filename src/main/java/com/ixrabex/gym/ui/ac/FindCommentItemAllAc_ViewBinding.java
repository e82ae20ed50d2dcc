/*
 * Connects FindCommentItemAllAc to its layout: each required view is looked up by id and assigned
 * to the activity's fields. The muted hint, back button and send button get click listeners that
 * forward to onViewClicked. Those three views are kept so that unbind can detach their listeners,
 * and unbind also nulls every activity field it set.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class FindCommentItemAllAc_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private FindCommentItemAllAc target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View findDetalisInputTvView;

  private View gymDetailsBackImgLlView;

  private View findDetalisInputSendView;

  @UiThread
  public FindCommentItemAllAc_ViewBinding(FindCommentItemAllAc target) {
    // The window's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCommentItemAllAc_ViewBinding(final FindCommentItemAllAc target, View source) {
    this.target = target;

    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsBackShaLl = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl'", LinearLayout.class);
    target.findCommentAllRy = Utils.findRequiredViewAsType(source, R.id.find_comment_all_ry, "field 'findCommentAllRy'", RecyclerView.class);
    target.findCommentAllRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_comment_all_refreshLayout, "field 'findCommentAllRefreshLayout'", SmartRefreshLayout.class);
    target.findDetalisInputEt = Utils.findRequiredViewAsType(source, R.id.find_detalis_input_et, "field 'findDetalisInputEt'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and its description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.find_detalis_input_tv, "field 'findDetalisInputTv' and method 'onViewClicked'");
    target.findDetalisInputTv = Utils.castView(view, R.id.find_detalis_input_tv, "field 'findDetalisInputTv'", TextView.class);
    findDetalisInputTvView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onViewClicked'");
    gymDetailsBackImgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_detalis_input_send, "method 'onViewClicked'");
    findDetalisInputSendView = view;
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
    FindCommentItemAllAc target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.gymDetailsBackShaLl = null;
    target.findCommentAllRy = null;
    target.findCommentAllRefreshLayout = null;
    target.findDetalisInputEt = null;
    target.findDetalisInputTv = null;

    // Removing the listeners drops their references to the activity.
    findDetalisInputTvView.setOnClickListener(null);
    findDetalisInputTvView = null;
    gymDetailsBackImgLlView.setOnClickListener(null);
    gymDetailsBackImgLlView = null;
    findDetalisInputSendView.setOnClickListener(null);
    findDetalisInputSendView = null;
  }
}
