/*
 * ButterKnife view binding for FindCommentAllAc: the constructor looks up each required view by
 * id, stores it in the activity's fields and attaches debounced click listeners that route three
 * views to onViewClicked. unbind reverses this, clearing the fields and detaching the listeners,
 * and may run only once.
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

public class FindCommentAllAc_ViewBinding implements Unbinder {
  private FindCommentAllAc target;

  private View findDetalisInputTvView;

  private View gymDetailsBackImgLlView;

  private View findDetalisInputSendView;

  @UiThread
  public FindCommentAllAc_ViewBinding(FindCommentAllAc target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCommentAllAc_ViewBinding(final FindCommentAllAc target, View source) {
    this.target = target;

    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsBackShaLl = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl'", LinearLayout.class);
    target.findCommentAllRy = Utils.findRequiredViewAsType(source, R.id.find_comment_all_ry, "field 'findCommentAllRy'", RecyclerView.class);
    target.findCommentAllRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_comment_all_refreshLayout, "field 'findCommentAllRefreshLayout'", SmartRefreshLayout.class);
    target.findDetalisInputEt = Utils.findRequiredViewAsType(source, R.id.find_detalis_input_et, "field 'findDetalisInputEt'", EditText.class);
    View view;
    // This view is both a field and a click target, so one lookup fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.find_detalis_input_tv, "field 'findDetalisInputTv' and method 'onViewClicked'");
    target.findDetalisInputTv = Utils.castView(view, R.id.find_detalis_input_tv, "field 'findDetalisInputTv'", TextView.class);
    findDetalisInputTvView = view;
    // The debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and send views are only click targets; they are kept in fields so unbind can detach
    // their listeners.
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
    FindCommentAllAc target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.gymDetailsBackShaLl = null;
    target.findCommentAllRy = null;
    target.findCommentAllRefreshLayout = null;
    target.findDetalisInputEt = null;
    target.findDetalisInputTv = null;

    // Listeners are removed and references dropped so the views no longer point back at the
    // activity.
    findDetalisInputTvView.setOnClickListener(null);
    findDetalisInputTvView = null;
    gymDetailsBackImgLlView.setOnClickListener(null);
    gymDetailsBackImgLlView = null;
    findDetalisInputSendView.setOnClickListener(null);
    findDetalisInputSendView = null;
  }
}
