/*
 * Connects the comment screen's annotated fields to the views in its layout and routes clicks on
 * the back button, the send button and the mute notice to its onClick. The constructor fills the
 * fields and stores the clickable views, and unbind later clears the fields and removes those
 * listeners, so it must run at most once per binding.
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

/**
 * Holds the screen only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class CourseCommentAllAc_ViewBinding implements Unbinder {
    private CourseCommentAllAc target;

    /**
     * Kept so unbind can detach the listeners even though two of these views have no field on the
     * screen.
     */
    private View findDetalisInputTvView;
    private View gymDetailsBackImgLlView;
    private View findDetalisInputSendView;

    @UiThread
    public CourseCommentAllAc_ViewBinding(CourseCommentAllAc target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // screen's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCommentAllAc_ViewBinding(final CourseCommentAllAc target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail with an exception naming
        // the field.
        target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
        target.gymDetailsBackShaLl = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl'", LinearLayout.class);
        target.findCommentAllRy = Utils.findRequiredViewAsType(source, R.id.find_comment_all_ry, "field 'findCommentAllRy'", RecyclerView.class);
        target.findCommentAllRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_comment_all_refreshLayout, "field 'findCommentAllRefreshLayout'", SmartRefreshLayout.class);
        // The mute notice is needed both as a field and as a click target, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.find_detalis_input_tv, "field 'findDetalisInputTv' and method 'onClick'");
        target.findDetalisInputTv = Utils.castView(view, R.id.find_detalis_input_tv, "field 'findDetalisInputTv'", TextView.class);
        findDetalisInputTvView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coursePlayInputEt = Utils.findRequiredViewAsType(source, R.id.find_detalis_input_et, "field 'coursePlayInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onClick'");
        gymDetailsBackImgLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_detalis_input_send, "method 'onClick'");
        findDetalisInputSendView = view;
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
        CourseCommentAllAc target = this.target;
        // Calling unbind a second time fails here instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHeadTvTitle = null;
        target.gymDetailsBackShaLl = null;
        target.findCommentAllRy = null;
        target.findCommentAllRefreshLayout = null;
        target.findDetalisInputTv = null;
        target.coursePlayInputEt = null;

        // Listeners are removed so the views no longer hold a reference back to the screen.
        findDetalisInputTvView.setOnClickListener(null);
        findDetalisInputTvView = null;
        gymDetailsBackImgLlView.setOnClickListener(null);
        gymDetailsBackImgLlView = null;
        findDetalisInputSendView.setOnClickListener(null);
        findDetalisInputSendView = null;
    }
}
