/*
 * Connects a MineFr instance to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching target field, and gives sixteen clickable views a
 * debouncing listener that sends every click to the one target.onClick(View) method. Each
 * clickable view is also kept in a field of this class so that unbind can later remove its
 * listener. unbind clears the target's view fields and every listener, and works only once per
 * instance: a second call throws.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class MineFr_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared, which is how unbind detects a repeat call.
   */
  private MineFr target;

  /**
   * Views that received a click listener here, kept only so unbind can remove those listeners;
   * several of them, such as mine_head_update_info, have no field on the target, so these fields
   * are the only references held to them.
   */
  private View view2131231083;

  private View view2131231091;

  private View view2131231085;

  private View view2131231082;

  private View view2131231084;

  private View view2131231101;

  private View view2131231089;

  private View view2131231090;

  private View view2131231100;

  private View view2131231088;

  private View view2131231081;

  private View view2131231078;

  private View view2131231099;

  private View view2131231103;

  private View view2131231105;

  private View view2131231075;

  @UiThread
  public MineFr_ViewBinding(final MineFr target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, whether or not it also fills a
    // target field.
    View view;
    target.mineImgHeadBg = Utils.findRequiredViewAsType(source, R.id.mine_img_head_bg, "field 'mineImgHeadBg'", ImageView.class);
    target.mineImgHead = Utils.findRequiredViewAsType(source, R.id.mine_img_head, "field 'mineImgHead'", ImageView.class);
    target.mineHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.mine_head_tv_title, "field 'mineHeadTvTitle'", TextView.class);
    target.mineHeadLayoutView = Utils.findRequiredView(source, R.id.mine_head_layout_view, "field 'mineHeadLayoutView'");
    target.mineHeadToobarRl = Utils.findRequiredViewAsType(source, R.id.mine_head_toobar_rl, "field 'mineHeadToobarRl'", LinearLayout.class);
    target.mineHeadAppbar = Utils.findRequiredViewAsType(source, R.id.mine_head_appbar, "field 'mineHeadAppbar'", AppBarLayout.class);
    // The view is looked up once as a plain View and then cast, so the same object fills the typed
    // field and gets the listener; the description names both the field and the method so a
    // failure says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.mine_my_coupon, "field 'mineMyCoupon' and method 'onClick'");
    target.mineMyCoupon = Utils.castView(view, R.id.mine_my_coupon, "field 'mineMyCoupon'", LinearLayout.class);
    view2131231083 = view;
    // The debouncing listener ignores a further click that arrives before the re-enable step it
    // posts to the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same target.onClick, so MineFr has to tell the source
        // apart from the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_deposit, "field 'mineMyDeposit' and method 'onClick'");
    target.mineMyDeposit = Utils.castView(view, R.id.mine_my_deposit, "field 'mineMyDeposit'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_my_order (an ImageView field only) and mine_my_oder (a RelativeLayout with a listener)
    // are separate ids; only the second reacts to clicks.
    target.mineMyOrder = Utils.findRequiredViewAsType(source, R.id.mine_my_order, "field 'mineMyOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_oder, "field 'mineMyOder' and method 'onClick'");
    target.mineMyOder = Utils.castView(view, R.id.mine_my_oder, "field 'mineMyOder'", RelativeLayout.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineShareFinde = Utils.findRequiredViewAsType(source, R.id.mine_share_finde, "field 'mineShareFinde'", ImageView.class);
    target.mineCallArtificial = Utils.findRequiredViewAsType(source, R.id.mine_call_artificial, "field 'mineCallArtificial'", ImageView.class);
    target.mineMyCollection = Utils.findRequiredViewAsType(source, R.id.mine_my_collection, "field 'mineMyCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_collect, "field 'mineMyCollect' and method 'onClick'");
    target.mineMyCollect = Utils.castView(view, R.id.mine_my_collect, "field 'mineMyCollect'", RelativeLayout.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_post, "field 'mineMyPost' and method 'onClick'");
    target.mineMyPost = Utils.castView(view, R.id.mine_my_post, "field 'mineMyPost'", RelativeLayout.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineFollowFans = Utils.findRequiredViewAsType(source, R.id.mine_follow_fans, "field 'mineFollowFans'", ImageView.class);
    target.mineCleanCache = Utils.findRequiredViewAsType(source, R.id.mine_clean_cache, "field 'mineCleanCache'", ImageView.class);
    target.mineSlimming = Utils.findRequiredViewAsType(source, R.id.mine_slimming, "field 'mineSlimming'", ImageView.class);
    target.mineTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mineTvUserName'", TextView.class);
    target.mineTvUserPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_phone, "field 'mineTvUserPhone'", TextView.class);
    target.mineTvBalance = Utils.findRequiredViewAsType(source, R.id.mine_tv_balance, "field 'mineTvBalance'", TextView.class);
    target.mineTvCanDeposit = Utils.findRequiredViewAsType(source, R.id.mine_tv_can_deposit, "field 'mineTvCanDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_icon_zhima_img, "field 'mineIconZhimaImg' and method 'onClick'");
    target.mineIconZhimaImg = Utils.castView(view, R.id.mine_icon_zhima_img, "field 'mineIconZhimaImg'", ImageView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineIconVipImg = Utils.findRequiredViewAsType(source, R.id.mine_icon_vip_img, "field 'mineIconVipImg'", ImageView.class);
    target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshLayout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
    // From here on, views are bound only for clicks: the target gets no field for them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.mine_head_update_info, "method 'onClick'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_recharge, "method 'onClick'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share_finde_ll, "method 'onClick'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_call_artificial_ll, "method 'onClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_fans_rl, "method 'onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_me_rl, "method 'onClick'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clean_cache_rl, "method 'onClick'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_vip, "method 'onClick'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_shopping, "method 'onClick'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_game, "method 'onClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, on the same binding the constructor set up; afterwards the target's view
   * fields are null and no bound view calls back into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFr target = this.target;
    // A second unbind throws instead of returning quietly, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step fails, this binding already counts
    // as cleared.
    this.target = null;

    // Nulling the target's fields lets the old view tree be collected while the fragment object
    // lives on; MineFr code running after this sees null in each of these fields.
    target.mineImgHeadBg = null;
    target.mineImgHead = null;
    target.mineHeadTvTitle = null;
    target.mineHeadLayoutView = null;
    target.mineHeadToobarRl = null;
    target.mineHeadAppbar = null;
    target.mineMyCoupon = null;
    target.mineMyDeposit = null;
    target.mineMyOrder = null;
    target.mineMyOder = null;
    target.mineShareFinde = null;
    target.mineCallArtificial = null;
    target.mineMyCollection = null;
    target.mineMyCollect = null;
    target.mineMyPost = null;
    target.mineFollowFans = null;
    target.mineCleanCache = null;
    target.mineSlimming = null;
    target.mineTvUserName = null;
    target.mineTvUserPhone = null;
    target.mineTvBalance = null;
    target.mineTvCanDeposit = null;
    target.mineIconZhimaImg = null;
    target.mineIconVipImg = null;
    target.mineRefreshLayout = null;

    // The listeners hold the target captured by the constructor, so removing them stops any view
    // that is still alive elsewhere from keeping the fragment reachable or calling its onClick.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
