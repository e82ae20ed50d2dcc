/*
 * Connects MineRechargeAc's annotated fields to views found under a root view, and sends the
 * clicks of six views to onViewClicked through DebouncingOnClickListener. The constructor assigns
 * the fields and keeps each clickable view in a field of its own. unbind then nulls the fields and
 * detaches those listeners, and it can succeed only once for each instance.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineRechargeAc_ViewBinding implements Unbinder {
  private MineRechargeAc target;

  /**
   * The view fields named with numbers hold the six clickable views, kept only so that unbind can
   * detach their listeners.
   */
  private View view2131297025;

  private View view2131297024;

  private View view2131296887;

  private View view2131296883;

  private View view2131297018;

  private View view2131296276;

  @UiThread
  public MineRechargeAc_ViewBinding(MineRechargeAc target) {
    // With only the activity given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRechargeAc_ViewBinding(final MineRechargeAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or has the wrong type, so any missing id
    // stops binding right away.
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.mineRechargeTvMoney = Utils.findRequiredViewAsType(source, R.id.mine_recharge_tv_money, "field 'mineRechargeTvMoney'", TextView.class);
    target.mineRechargeRy = Utils.findRequiredViewAsType(source, R.id.mine_recharge_ry, "field 'mineRechargeRy'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once, cast to the field type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mine_recharge_tv_pay_mode_zhifubao, "field 'mineRechargeTvPayModeZhifubao' and method 'onViewClicked'");
    target.mineRechargeTvPayModeZhifubao = Utils.castView(view, R.id.mine_recharge_tv_pay_mode_zhifubao, "field 'mineRechargeTvPayModeZhifubao'", RelativeLayout.class);
    view2131297025 = view;
    // DebouncingOnClickListener lets a second click through only after the first has been handled,
    // so double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recharge_tv_pay_mode_wechat, "field 'mineRechargeTvPayModeWechat' and method 'onViewClicked'");
    target.mineRechargeTvPayModeWechat = Utils.castView(view, R.id.mine_recharge_tv_pay_mode_wechat, "field 'mineRechargeTvPayModeWechat'", RelativeLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineRechargeTvMoneyTag = Utils.findRequiredViewAsType(source, R.id.ac_mine_recharge_tv_money_tag, "field 'mineRechargeTvMoneyTag'", TextView.class);
    target.imgZhiFuBao = Utils.findRequiredViewAsType(source, R.id.ac_mine_recharge_img_zhifubao, "field 'imgZhiFuBao'", ImageView.class);
    target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.ac_mine_recharge_img_wechat, "field 'imgWeChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter' and method 'onViewClicked'");
    target.layoutHeadUpdateNameAlter = Utils.castView(view, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter'", Button.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button, the description icon and the recharge button have no field; only their
    // click listener is set and the view reference kept.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recharge_img_desc, "method 'onViewClicked'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_mine_recharge_btn_recharge, "method 'onViewClicked'");
    view2131296276 = view;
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
    MineRechargeAc target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineRechargeTvMoney = null;
    target.mineRechargeRy = null;
    target.mineRechargeTvPayModeZhifubao = null;
    target.mineRechargeTvPayModeWechat = null;
    target.mineRechargeTvMoneyTag = null;
    target.imgZhiFuBao = null;
    target.imgWeChat = null;
    target.layoutHeadUpdateNameAlter = null;

    // Detaching the listeners stops the views from keeping references to the activity through the
    // anonymous listeners.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
  }
}
