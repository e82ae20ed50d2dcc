/*
 * Binds GuideAc's single ViewPager field, from the window or from a given root view, and nulls it
 * in unbind(), which throws if called a second time. No listeners are attached, so there is
 * nothing else to detach.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class GuideAc_ViewBinding implements Unbinder {
    private GuideAc target;

    @UiThread
    public GuideAc_ViewBinding(GuideAc target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideAc_ViewBinding(GuideAc target, View source) {
        this.target = target;

        target.guiViewpager = Utils.findRequiredViewAsType(source, R.id.gui_viewpager, "field 'guiViewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guiViewpager = null;
    }
}
