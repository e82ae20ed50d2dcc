/*
 * Binds IndexSelectCityMapSearchAc's views in the way ButterKnife generates for @BindView and
 * @OnClick. The constructor looks up the label, the search box, the list and the back button in
 * the given root view. It stores the first three in the activity's fields and routes clicks on the
 * label and back button to onViewClicked. unbind reverses this once, nulling the fields and
 * removing both click listeners.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class IndexSelectCityMapSearchAc_ViewBinding implements Unbinder {
    private IndexSelectCityMapSearchAc target;

    private View indexSelectCityMapTvCityView;
    private View layoutHeadBtnBackView;

    @UiThread
    public IndexSelectCityMapSearchAc_ViewBinding(IndexSelectCityMapSearchAc target) {
        // With no root view given, the window's decor view is searched, which covers the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexSelectCityMapSearchAc_ViewBinding(final IndexSelectCityMapSearchAc target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.index_select_city_map_tv_city, "field 'indexSelectCityMapTvCity' and method 'onViewClicked'");
        target.indexSelectCityMapTvCity = Utils.castView(view, R.id.index_select_city_map_tv_city, "field 'indexSelectCityMapTvCity'", TextView.class);
        indexSelectCityMapTvCityView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headSearchLl = Utils.findRequiredViewAsType(source, R.id.head_search_ll, "field 'headSearchLl'", EditText.class);
        target.selectCityMapRy = Utils.findRequiredViewAsType(source, R.id.select_city_map_ry, "field 'selectCityMapRy'", RecyclerView.class);
        // The back button has no field in the activity; it is looked up only to attach the click
        // handler and kept here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
        layoutHeadBtnBackView = view;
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
        IndexSelectCityMapSearchAc target = this.target;
        // A second unbind throws, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexSelectCityMapTvCity = null;
        target.headSearchLl = null;
        target.selectCityMapRy = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold this binding's target through their click handlers.
        indexSelectCityMapTvCityView.setOnClickListener(null);
        indexSelectCityMapTvCityView = null;
        layoutHeadBtnBackView.setOnClickListener(null);
        layoutHeadBtnBackView = null;
    }
}
