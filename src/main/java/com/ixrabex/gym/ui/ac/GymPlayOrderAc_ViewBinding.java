/*
 * Wires the payment-order screen's views into fields of a GymPlayOrderAc, sends five clickable
 * views to its single onViewClicked handler, and undoes all of it in unbind. The constructor looks
 * up each view by id under the given root, so that layout must already be inflated. A lookup
 * throws if the id is missing or the view has the wrong type, and the error names the quoted field
 * or method. Views that carry a click handler are also kept in this object's own fields, so unbind
 * can detach their listeners after the activity's fields are cleared. Each binding can be unbound
 * only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class GymPlayOrderAc_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which marks this binding as cleared.
   */
  private GymPlayOrderAc target;

  /**
   * The five views with click handlers, kept here so unbind can remove their listeners; the last
   * two, back and pay, have no matching field on the target at all.
   */
  private View itemPlayOrderYueLlView;
  private View itemPlayOrderWechatRlView;
  private View itemPlayOrderZhifuRlView;
  private View layoutHeadBtnBackView;
  private View playOrderBtnPayView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window rather
   * than one subtree.
   */
  @UiThread
  public GymPlayOrderAc_ViewBinding(GymPlayOrderAc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view by throwing, which
   * leaves the fields after it unset.
   */
  @UiThread
  public GymPlayOrderAc_ViewBinding(final GymPlayOrderAc target, View source) {
    this.target = target;

    // Scratch reference for views that need both a field and a listener: found untyped first so
    // the error text can name the field and the method together, then cast to the field's type.
    View view;
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.playOrderTvNumber = Utils.findRequiredViewAsType(source, R.id.play_order_tv_number, "field 'playOrderTvNumber'", TextView.class);
    target.playOrderTvName = Utils.findRequiredViewAsType(source, R.id.play_order_tv_name, "field 'playOrderTvName'", TextView.class);
    target.playOrderTvAd = Utils.findRequiredViewAsType(source, R.id.play_order_tv_ad, "field 'playOrderTvAd'", TextView.class);
    target.playOrderTvTime = Utils.findRequiredViewAsType(source, R.id.play_order_tv_time, "field 'playOrderTvTime'", TextView.class);
    target.playOrderTvAc = Utils.findRequiredViewAsType(source, R.id.play_order_tv_ac, "field 'playOrderTvAc'", TextView.class);
    target.playOrderTvAcMoney = Utils.findRequiredViewAsType(source, R.id.play_order_tv_ac_money, "field 'playOrderTvAcMoney'", TextView.class);
    target.playOrderTvHuiyuanMoney = Utils.findRequiredViewAsType(source, R.id.play_order_tv_huiyuan_money, "field 'playOrderTvHuiyuanMoney'", TextView.class);
    target.itemPlayOrderYueLlImg = Utils.findRequiredViewAsType(source, R.id.item_play_order_yue_ll_img, "field 'itemPlayOrderYueLlImg'", ImageView.class);
    target.itemPlayOrderYue01ImgTag = Utils.findRequiredViewAsType(source, R.id.item_Play_order_yue_01_img_tag, "field 'itemPlayOrderYue01ImgTag'", ImageView.class);
    target.itemPlayOrderWechatRlImg = Utils.findRequiredViewAsType(source, R.id.item_play_order_wechat_rl_img, "field 'itemPlayOrderWechatRlImg'", ImageView.class);
    target.itemPlayOrderZhifuRlImg = Utils.findRequiredViewAsType(source, R.id.item_play_order_zhifu_rl_img, "field 'itemPlayOrderZhifuRlImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_play_order_yue_ll, "field 'itemPlayOrderYueLl' and method 'onViewClicked'");
    target.itemPlayOrderYueLl = Utils.castView(view, R.id.item_play_order_yue_ll, "field 'itemPlayOrderYueLl'", LinearLayout.class);
    itemPlayOrderYueLlView = view;
    // All five listeners forward the clicked view to the same method, so onViewClicked must tell
    // them apart by view id; the debouncing base class filters out repeated clicks that arrive
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_play_order_wechat_rl, "field 'itemPlayOrderWechatRl' and method 'onViewClicked'");
    target.itemPlayOrderWechatRl = Utils.castView(view, R.id.item_play_order_wechat_rl, "field 'itemPlayOrderWechatRl'", RelativeLayout.class);
    itemPlayOrderWechatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playOrderMoney = Utils.findRequiredViewAsType(source, R.id.play_order_money, "field 'playOrderMoney'", TextView.class);
    target.layoutHeadTvTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title_2, "field 'layoutHeadTvTitle2'", TextView.class);
    target.layoutHeadPostSend = Utils.findRequiredViewAsType(source, R.id.layout_head_post_send, "field 'layoutHeadPostSend'", Button.class);
    target.layoutHeadUpdateNameAlter = Utils.findRequiredViewAsType(source, R.id.layout_head_update_name_alter, "field 'layoutHeadUpdateNameAlter'", Button.class);
    view = Utils.findRequiredView(source, R.id.item_play_order_zhifu_rl, "field 'itemPlayOrderZhifuRl' and method 'onViewClicked'");
    target.itemPlayOrderZhifuRl = Utils.castView(view, R.id.item_play_order_zhifu_rl, "field 'itemPlayOrderZhifuRl'", RelativeLayout.class);
    itemPlayOrderZhifuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.acPayOrderTvYue = Utils.findRequiredViewAsType(source, R.id.ac_pay_order_tv_yue, "field 'acPayOrderTvYue'", TextView.class);
    target.playOrderTvAcDesc = Utils.findRequiredViewAsType(source, R.id.play_order_tv_ac_desc, "field 'playOrderTvAcDesc'", TextView.class);
    target.playOrderTvAcTag = Utils.findRequiredViewAsType(source, R.id.play_order_tv_ac_tag, "field 'playOrderTvAcTag'", TextView.class);
    // Back and pay buttons are bound only for their click; no target field receives them.
    view = Utils.findRequiredView(source, R.id.layout_head_btn_back, "method 'onViewClicked'");
    layoutHeadBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_order_btn_pay, "method 'onViewClicked'");
    playOrderBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in a fixed order: marks the binding cleared, drops the activity's view fields, then
   * detaches every listener this constructor installed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GymPlayOrderAc target = this.target;
    // A second call throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as unbound if a later step throws.
    this.target = null;

    // Drops the activity's references so the views are not held through these fields once unbound.
    target.layoutHeadTvTitle = null;
    target.playOrderTvNumber = null;
    target.playOrderTvName = null;
    target.playOrderTvAd = null;
    target.playOrderTvTime = null;
    target.playOrderTvAc = null;
    target.playOrderTvAcMoney = null;
    target.playOrderTvHuiyuanMoney = null;
    target.itemPlayOrderYueLlImg = null;
    target.itemPlayOrderYue01ImgTag = null;
    target.itemPlayOrderWechatRlImg = null;
    target.itemPlayOrderZhifuRlImg = null;
    target.itemPlayOrderYueLl = null;
    target.itemPlayOrderWechatRl = null;
    target.playOrderMoney = null;
    target.layoutHeadTvTitle2 = null;
    target.layoutHeadPostSend = null;
    target.layoutHeadUpdateNameAlter = null;
    target.itemPlayOrderZhifuRl = null;
    target.acPayOrderTvYue = null;
    target.playOrderTvAcDesc = null;
    target.playOrderTvAcTag = null;

    // Listeners are removed through this object's own references, because the back and pay buttons
    // cannot be reached through any target field.
    itemPlayOrderYueLlView.setOnClickListener(null);
    itemPlayOrderYueLlView = null;
    itemPlayOrderWechatRlView.setOnClickListener(null);
    itemPlayOrderWechatRlView = null;
    itemPlayOrderZhifuRlView.setOnClickListener(null);
    itemPlayOrderZhifuRlView = null;
    layoutHeadBtnBackView.setOnClickListener(null);
    layoutHeadBtnBackView = null;
    playOrderBtnPayView.setOnClickListener(null);
    playOrderBtnPayView = null;
  }
}
