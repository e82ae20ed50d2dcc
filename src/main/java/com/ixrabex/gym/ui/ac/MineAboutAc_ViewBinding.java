/*
 * Binds MineAboutAc's title and info text views into its fields and routes clicks on the phone
 * view and the back button to MineAboutAc.onViewClicked. Both listener views are kept, so unbind
 * can detach them after nulling the fields. A second unbind throws.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineAboutAc_ViewBinding implements Unbinder {
  /**
   * Its null state after unbind is what the guard in unbind checks.
   */
  private MineAboutAc target;

  /**
   * These two fields hold the clickable views so their listeners can be removed in unbind.
   */
  private View view7f0800b7;

  private View view7f0800e5;

  @UiThread
  public MineAboutAc_ViewBinding(MineAboutAc target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAboutAc_ViewBinding(final MineAboutAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.mineAboutTvVersions = Utils.findRequiredViewAsType(source, R.id.mine_about_tv_versions, "field 'mineAboutTvVersions'", TextView.class);
    target.mineAboutTvName = Utils.findRequiredViewAsType(source, R.id.mine_about_tv_name, "field 'mineAboutTvName'", TextView.class);
    // The phone view is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.mine_about_tv_phone, "field 'mineAboutTvPhone' and method 'onViewClicked'");
    target.mineAboutTvPhone = Utils.castView(view, R.id.mine_about_tv_phone, "field 'mineAboutTvPhone'", TextView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked can tell the two views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Any missing or mistyped view makes the lookup throw, with the quoted field name in the
    // message.
    target.mineAboutTvTagTesc = Utils.findRequiredViewAsType(source, R.id.mine_about_tv_tag_tesc, "field 'mineAboutTvTagTesc'", TextView.class);
    // The back button has no field, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view7f0800e5 = view;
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
    MineAboutAc target = this.target;
    // A second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineAboutTvVersions = null;
    target.mineAboutTvName = null;
    target.mineAboutTvPhone = null;
    target.mineAboutTvTagTesc = null;

    // Detaching both listeners drops their references to the activity.
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
