/*
 * Looks up the views of a GymDetailsAc layout by resource id, stores them in the activity's
 * fields, and hooks five clickable views to the activity's single onClick through debounced
 * listeners. The constructor does all the binding and unbind undoes it. The five clicked views are
 * kept in fields only so that unbind can detach their listeners. A given instance can be unbound
 * once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class GymDetailsAc_ViewBinding implements Unbinder {
  private GymDetailsAc target;

  private View view2131296601;

  private View view2131296603;

  private View view2131296606;

  private View view2131296607;

  private View view2131296272;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs or the required lookups below fail.
   */
  @UiThread
  public GymDetailsAc_ViewBinding(GymDetailsAc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent from source, and the
   * quoted text names the field or method in that message; the AsType variants also fail when the
   * found view is not of the given class.
   */
  @UiThread
  public GymDetailsAc_ViewBinding(final GymDetailsAc target, View source) {
    this.target = target;

    View view;
    target.gymDetailsBanner = Utils.findRequiredViewAsType(source, R.id.gym_details_banner, "field 'gymDetailsBanner'", ConvenientBanner.class);
    target.gymDetailsRy = Utils.findRequiredViewAsType(source, R.id.gym_details_ry, "field 'gymDetailsRy'", RecyclerView.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsAppbar = Utils.findRequiredViewAsType(source, R.id.gym_details_appbar, "field 'gymDetailsAppbar'", AppBarLayout.class);
    target.gymDetailsToobarRl = Utils.findRequiredViewAsType(source, R.id.gym_details_toobar_rl, "field 'gymDetailsToobarRl'", LinearLayout.class);
    target.gymDetailsBackImg = Utils.findRequiredViewAsType(source, R.id.gym_details_back_img, "field 'gymDetailsBackImg'", ImageView.class);
    target.gymDetailsBackSha = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha, "field 'gymDetailsBackSha'", ImageView.class);
    // The field name and the id differ here (gymDetailsTagRy is read from
    // gym_details_recycler_view), so renaming either side means editing this line.
    target.gymDetailsTagRy = Utils.findRequiredViewAsType(source, R.id.gym_details_recycler_view, "field 'gymDetailsTagRy'", RecyclerView.class);
    // Bound without a type, so the field only needs to be a View.
    target.gymDetailsLayoutView = Utils.findRequiredView(source, R.id.gym_details_layout_view, "field 'gymDetailsLayoutView'");
    target.gymDetailsRecyclerViewActivities = Utils.findRequiredViewAsType(source, R.id.gym_details_recycler_view_activities, "field 'gymDetailsRecyclerViewActivities'", RecyclerView.class);
    target.gymDetailsName = Utils.findRequiredViewAsType(source, R.id.gym_details_name, "field 'gymDetailsName'", TextView.class);
    target.gymDetailsTvAd = Utils.findRequiredViewAsType(source, R.id.gym_details_tv_ad, "field 'gymDetailsTvAd'", TextView.class);
    target.gymDetailsTvPhone = Utils.findRequiredViewAsType(source, R.id.gym_details_tv_phone, "field 'gymDetailsTvPhone'", TextView.class);
    target.gymDetailsTvDesc = Utils.findRequiredViewAsType(source, R.id.gym_details_tv_desc, "field 'gymDetailsTvDesc'", TextView.class);
    target.gymDetalisImgTag = Utils.findRequiredViewAsType(source, R.id.gym_detalis_img_tag, "field 'gymDetalisImgTag'", ImageView.class);
    target.gymDetalisImgTagRl = Utils.findRequiredViewAsType(source, R.id.gym_detalis_img_tag_rl, "field 'gymDetalisImgTagRl'", RelativeLayout.class);
    target.gymDetailsTime = Utils.findRequiredViewAsType(source, R.id.gym_details_time, "field 'gymDetailsTime'", TextView.class);
    target.gymDetalisRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gym_detalis_refreshLayout, "field 'gymDetalisRefreshLayout'", SmartRefreshLayout.class);
    // All five listeners call the same target.onClick with the clicked view, so onClick must tell
    // them apart by id; it receives the gym_details_back_img_ll container, not the
    // gymDetailsBackImg image bound above.
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onClick'");
    view2131296601 = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run, and that flag is shared by every such listener, so two fast taps on different
    // buttons yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gym_details_back_sha_ll, "method 'onClick'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gym_details_btn_map, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gym_details_call_phone, "method 'onClick'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_gym_detalis_rl_vip, "method 'onClick'");
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second call throw; the activity's fields are nulled so it
   * stops holding the views, and the listeners are removed because each one captures target.
   */
  @Override
  @CallSuper
  public void unbind() {
    GymDetailsAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gymDetailsBanner = null;
    target.gymDetailsRy = null;
    target.layoutHeadTvTitle = null;
    target.gymDetailsAppbar = null;
    target.gymDetailsToobarRl = null;
    target.gymDetailsBackImg = null;
    target.gymDetailsBackSha = null;
    target.gymDetailsTagRy = null;
    target.gymDetailsLayoutView = null;
    target.gymDetailsRecyclerViewActivities = null;
    target.gymDetailsName = null;
    target.gymDetailsTvAd = null;
    target.gymDetailsTvPhone = null;
    target.gymDetailsTvDesc = null;
    target.gymDetalisImgTag = null;
    target.gymDetalisImgTagRl = null;
    target.gymDetailsTime = null;
    target.gymDetalisRefreshLayout = null;

    // Relies on the constructor having set all five click views; after this pass the binding holds
    // no views.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
  }
}
