/*
 * Looks up each view MineVipAc uses by id, stores it in the activity's fields, and sets a
 * DebouncingOnClickListener on each of the six clickable views that forwards to target.onClick.
 * The constructor must run after the activity has its content view, since findRequiredView throws
 * when an id is absent. unbind reverses the work and may run only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class MineVipAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private MineVipAc target;

  /**
   * These view references are kept so unbind can detach listeners, including from views that have
   * no field in the activity.
   */
  private View acMineBtnGetVipView;

  private View layoutHeadUpdateNameAlterView;

  private View layoutHeadBtnBackView;

  private View mineVipTvPayModeZhifubaoView;

  private View mineVipTvPayModeWechatView;

  private View mineVipTvPayModeYueView;

  @UiThread
  public MineVipAc_ViewBinding(MineVipAc target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipAc_ViewBinding(final MineVipAc target, View source) {
    this.target = target;

    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.mineVipModeRy = Utils.findRequiredViewAsType(source, R.id.mine_vip_mode_ry, "field 'mineVipModeRy'", RecyclerView.class);
    target.imgZhiFuBao = Utils.findRequiredViewAsType(source, R.id.mine_vip_tv_pay_mode_zhifubao_img, "field 'imgZhiFuBao'", ImageView.class);
    target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.mine_vip_tv_pay_mode_wechat_img, "field 'imgWeChat'", ImageView.class);
    target.imgYue = Utils.findRequiredViewAsType(source, R.id.mine_vip_tv_pay_mode_yue_img, "field 'imgYue'", ImageView.class);
    target.acMineVipTvMoney = Utils.findRequiredViewAsType(source, R.id.ac_mine_vip_tv_money, "field 'acMineVipTvMoney'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ac_mine_btn_get_vip, "field 'acMineBtnGetVip' and method 'onClick'");
    target.acMineBtnGetVip = Utils.castView(view, R.id.ac_mine_btn_get_vip, "field 'acMineBtnGetVip'", Button.class);
    acMineBtnGetVipView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not open two pay dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter' and method 'onClick'");
    target.layoutHeadUpdateNameAlter = Utils.castView(view, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter'", Button.class);
    layoutHeadUpdateNameAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the three payment rows get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onClick'");
    layoutHeadBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_tv_pay_mode_zhifubao, "method 'onClick'");
    mineVipTvPayModeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_tv_pay_mode_wechat, "method 'onClick'");
    mineVipTvPayModeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_tv_pay_mode_yue, "method 'onClick'");
    mineVipTvPayModeYueView = view;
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
    MineVipAc target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeadTvTitle = null;
    target.mineVipModeRy = null;
    target.imgZhiFuBao = null;
    target.imgWeChat = null;
    target.imgYue = null;
    target.acMineVipTvMoney = null;
    target.acMineBtnGetVip = null;
    target.layoutHeadUpdateNameAlter = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep the
    // activity alive.
    acMineBtnGetVipView.setOnClickListener(null);
    acMineBtnGetVipView = null;
    layoutHeadUpdateNameAlterView.setOnClickListener(null);
    layoutHeadUpdateNameAlterView = null;
    layoutHeadBtnBackView.setOnClickListener(null);
    layoutHeadBtnBackView = null;
    mineVipTvPayModeZhifubaoView.setOnClickListener(null);
    mineVipTvPayModeZhifubaoView = null;
    mineVipTvPayModeWechatView.setOnClickListener(null);
    mineVipTvPayModeWechatView = null;
    mineVipTvPayModeYueView.setOnClickListener(null);
    mineVipTvPayModeYueView = null;
  }
}
