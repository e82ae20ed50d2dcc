/*
 * Binds GymActivitiesAc's LinearLayout and title fields and routes taps on the back button to
 * target.onViewClicked(), which takes no argument. The back button is kept only in a private
 * holder. unbind() clears the two activity fields, then uses that holder to remove the listener,
 * and a second unbind() throws.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class GymActivitiesAc_ViewBinding implements Unbinder {
    private GymActivitiesAc target;

    private View layoutHeadBtnBackView;

    @UiThread
    public GymActivitiesAc_ViewBinding(GymActivitiesAc target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GymActivitiesAc_ViewBinding(final GymActivitiesAc target, View source) {
        this.target = target;

        View view;
        target.gymActivitiesLl = Utils.findRequiredViewAsType(source, R.id.gym_activities_ll, "field 'gymActivitiesLl'", LinearLayout.class);
        target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
        // With one click source, the no-argument handler needs no view to tell sources apart; a
        // second source wired to the same call could not be told apart from this one.
        view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
        layoutHeadBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GymActivitiesAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gymActivitiesLl = null;
        target.layoutHeadTvTitle = null;

        layoutHeadBtnBackView.setOnClickListener(null);
        layoutHeadBtnBackView = null;
    }
}
