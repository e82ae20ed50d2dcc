/*
 * Wires UpdateUserInfoAc to its layout: the constructor looks up the three bound views and
 * attaches debounced click listeners on four views, all forwarding to target.onClick. The four
 * view fields keep the clicked views so unbind can detach those listeners. unbind clears the
 * activity fields and listeners and may run only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class UpdateUserInfoAc_ViewBinding implements Unbinder {
    private UpdateUserInfoAc target;

    /**
     * Kept only so unbind can remove the listener from each clicked view; the numeric suffixes are
     * used as they stand.
     */
    private View view2131297313;
    private View view2131297311;
    private View view2131297316;
    private View view2131297312;

    @UiThread
    public UpdateUserInfoAc_ViewBinding(UpdateUserInfoAc target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserInfoAc_ViewBinding(final UpdateUserInfoAc target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, with the
        // quoted description in the message.
        target.updateUserInfoInputName = Utils.findRequiredViewAsType(source, R.id.update_user_info_input_name, "field 'updateUserInfoInputName'", EditText.class);
        target.updateUserInfoInputTime = Utils.findRequiredViewAsType(source, R.id.update_user_info_input_time, "field 'updateUserInfoInputTime'", TextView.class);
        // The head image is both a bound field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.update_user_info_head_img, "field 'updateUserInfoHeadImg' and method 'onClick'");
        target.updateUserInfoHeadImg = Utils.castView(view, R.id.update_user_info_head_img, "field 'updateUserInfoHeadImg'", ImageView.class);
        view2131297313 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The complete button has no field in the activity; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.update_user_info_complete, "method 'onClick'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_user_info_input_time_ll, "method 'onClick'");
        view2131297316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_user_info_et_input_name_ll, "method 'onClick'");
        view2131297312 = view;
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
        UpdateUserInfoAc target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.updateUserInfoInputName = null;
        target.updateUserInfoInputTime = null;
        target.updateUserInfoHeadImg = null;

        // Removing each listener drops the view's reference to the activity held through target.
        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297316.setOnClickListener(null);
        view2131297316 = null;
        view2131297312.setOnClickListener(null);
        view2131297312 = null;
    }
}
