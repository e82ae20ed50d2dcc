/*
 * Binds GymDetailsMapAc's five view fields by id from a root view and sends clicks on the map-app
 * button and the back button to the activity's onClick through debounced listeners; unbind
 * reverses all of it once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixrabex.gym.R;

public class GymDetailsMapAc_ViewBinding implements Unbinder {
  private GymDetailsMapAc target;

  private View view2131296612;

  private View view2131296883;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public GymDetailsMapAc_ViewBinding(GymDetailsMapAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymDetailsMapAc_ViewBinding(final GymDetailsMapAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsMapView = Utils.findRequiredViewAsType(source, R.id.gym_details_map_view, "field 'gymDetailsMapView'", MapView.class);
    // This one id feeds both a field and a click listener, so the view is found once and then cast
    // to Button; a missing id or a non-Button view throws IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.gym_details_map_open_phone_map_app, "field 'gymDetailsMapOpenPhoneMapApp' and method 'onClick'");
    target.gymDetailsMapOpenPhoneMapApp = Utils.castView(view, R.id.gym_details_map_open_phone_map_app, "field 'gymDetailsMapOpenPhoneMapApp'", Button.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gymDetailsMapAd01 = Utils.findRequiredViewAsType(source, R.id.gym_details_map_ad_01, "field 'gymDetailsMapAd01'", TextView.class);
    target.gymDetailsMapAd02 = Utils.findRequiredViewAsType(source, R.id.gym_details_map_ad_02, "field 'gymDetailsMapAd02'", TextView.class);
    // The back button has no field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first; the fields are nulled and both listeners
   * removed, since each listener captures target.
   */
  @Override
  @CallSuper
  public void unbind() {
    GymDetailsMapAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.gymDetailsMapView = null;
    target.gymDetailsMapOpenPhoneMapApp = null;
    target.gymDetailsMapAd01 = null;
    target.gymDetailsMapAd02 = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
