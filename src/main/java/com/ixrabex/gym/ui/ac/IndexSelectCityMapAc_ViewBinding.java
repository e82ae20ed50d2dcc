/*
 * Connects the activity's views and clicks: the constructor finds required views by id, assigns
 * the city text and map view, and sends four clicks to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixrabex.gym.R;

public class IndexSelectCityMapAc_ViewBinding implements Unbinder {
  private IndexSelectCityMapAc target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296680;

  private View view2131296883;

  private View view2131296631;

  private View view2131296682;

  @UiThread
  public IndexSelectCityMapAc_ViewBinding(IndexSelectCityMapAc target) {
    // The window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSelectCityMapAc_ViewBinding(final IndexSelectCityMapAc target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.index_select_city_map_tv_city, "field 'indexSelectCityMapTvCity' and method 'onViewClicked'");
    target.indexSelectCityMapTvCity = Utils.castView(view, R.id.index_select_city_map_tv_city, "field 'indexSelectCityMapTvCity'", TextView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexSelectCityMapView = Utils.findRequiredViewAsType(source, R.id.index_select_city_map_view, "field 'indexSelectCityMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_ll, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_select_map_img_ad, "method 'onViewClicked'");
    view2131296682 = view;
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
    IndexSelectCityMapAc target = this.target;
    // A cleared target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind throws.
    this.target = null;

    target.indexSelectCityMapTvCity = null;
    target.indexSelectCityMapView = null;

    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
