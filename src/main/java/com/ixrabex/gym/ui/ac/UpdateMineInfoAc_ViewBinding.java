/*
 * Binds UpdateMineInfoAc's profile layout. The constructor fills twenty-nine of the activity's
 * view fields and attaches debounced click listeners to twelve views, each of which calls
 * onViewClicked with the tapped view. Ten of the clickable views are also activity fields; the
 * back container and the background-exchange button are referenced only from this class. Each view
 * with a listener is kept in its own field so that unbind can detach it after the activity's
 * references are nulled, and unbind works once per binding.
 */
package com.ixrabex.gym.ui.ac;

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

import com.ixrabex.gym.R;

public class UpdateMineInfoAc_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private UpdateMineInfoAc target;

  /**
   * Each of these twelve fields holds one view that received a listener. unbind dereferences every
   * one without a null check, and the constructor assigns all twelve.
   */
  private View view2131296976;

  private View view2131297318;

  private View view2131297322;

  private View view2131297323;

  private View view2131297317;

  private View view2131297320;

  private View view2131297324;

  private View view2131297321;

  private View view2131297325;

  private View view2131297319;

  private View view2131296601;

  private View view2131296974;

  @UiThread
  public UpdateMineInfoAc_ViewBinding(UpdateMineInfoAc target) {
    // The decor view covers the whole window content, so the layout has to be set before this
    // runs, or the required lookups fail on absent ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMineInfoAc_ViewBinding(final UpdateMineInfoAc target, View source) {
    this.target = target;

    View view;
    // Views bound through findRequiredView without a type, like this one and the three
    // update_user_info_view_ fields, keep the plain View type, so no cast check is made for them.
    target.gymDetailsLayoutView = Utils.findRequiredView(source, R.id.gym_details_layout_view, "field 'gymDetailsLayoutView'");
    target.gymDetailsToobarRl = Utils.findRequiredViewAsType(source, R.id.gym_details_toobar_rl, "field 'gymDetailsToobarRl'", LinearLayout.class);
    target.gymDetailsAppbar = Utils.findRequiredViewAsType(source, R.id.gym_details_appbar, "field 'gymDetailsAppbar'", AppBarLayout.class);
    target.gymDetailsBackImg = Utils.findRequiredViewAsType(source, R.id.gym_details_back_img, "field 'gymDetailsBackImg'", ImageView.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.updateUserInfoView01 = Utils.findRequiredView(source, R.id.update_user_info_view_01, "field 'updateUserInfoView01'");
    target.gymDetailsBackSha = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha, "field 'gymDetailsBackSha'", ImageView.class);
    // For clickable fields the view is fetched once, cast for the activity field, then saved in a
    // listener field. The shared local view is reassigned for the next clickable, so the save has
    // to happen before that.
    view = Utils.findRequiredView(source, R.id.mine_info_head_img, "field 'mineInfoHeadImg' and method 'onViewClicked'");
    target.mineInfoHeadImg = Utils.castView(view, R.id.mine_info_head_img, "field 'mineInfoHeadImg'", ImageView.class);
    view2131296976 = view;
    // The debounced listener ignores taps that follow too quickly, so a rapid double tap on the
    // avatar image does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateUserInfoTouxiangTag = Utils.findRequiredViewAsType(source, R.id.update_user_info_touxiang_tag, "field 'updateUserInfoTouxiangTag'", TextView.class);
    // The rows from update_user_info_rl_name through update_user_info_rl_zhima repeat the avatar's
    // pattern; each feeds the same onViewClicked, which gets the clicked row view as its only
    // argument.
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_name, "field 'updateUserInfoRlName' and method 'onViewClicked'");
    target.updateUserInfoRlName = Utils.castView(view, R.id.update_user_info_rl_name, "field 'updateUserInfoRlName'", RelativeLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_sex, "field 'updateUserInfoRlSex' and method 'onViewClicked'");
    target.updateUserInfoRlSex = Utils.castView(view, R.id.update_user_info_rl_sex, "field 'updateUserInfoRlSex'", RelativeLayout.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_shengri, "field 'updateUserInfoRlShengri' and method 'onViewClicked'");
    target.updateUserInfoRlShengri = Utils.castView(view, R.id.update_user_info_rl_shengri, "field 'updateUserInfoRlShengri'", RelativeLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_jienjie, "field 'updateUserInfoRlJienjie' and method 'onViewClicked'");
    target.updateUserInfoRlJienjie = Utils.castView(view, R.id.update_user_info_rl_jienjie, "field 'updateUserInfoRlJienjie'", RelativeLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // update_user_info_view_02 is bound between the jienjie and phone rows but gets no listener.
    target.updateUserInfoView02 = Utils.findRequiredView(source, R.id.update_user_info_view_02, "field 'updateUserInfoView02'");
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_phone, "field 'updateUserInfoRlPhone' and method 'onViewClicked'");
    target.updateUserInfoRlPhone = Utils.castView(view, R.id.update_user_info_rl_phone, "field 'updateUserInfoRlPhone'", RelativeLayout.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_wx, "field 'updateUserInfoRlWx' and method 'onViewClicked'");
    target.updateUserInfoRlWx = Utils.castView(view, R.id.update_user_info_rl_wx, "field 'updateUserInfoRlWx'", RelativeLayout.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_qq, "field 'updateUserInfoRlQq' and method 'onViewClicked'");
    target.updateUserInfoRlQq = Utils.castView(view, R.id.update_user_info_rl_qq, "field 'updateUserInfoRlQq'", RelativeLayout.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_zhima, "field 'updateUserInfoRlZhima' and method 'onViewClicked'");
    target.updateUserInfoRlZhima = Utils.castView(view, R.id.update_user_info_rl_zhima, "field 'updateUserInfoRlZhima'", RelativeLayout.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateUserInfoView04 = Utils.findRequiredView(source, R.id.update_user_info_view_04, "field 'updateUserInfoView04'");
    // update_user_info_rl_out_login is wired exactly like the other rows, so the same
    // onViewClicked receives its clicks too.
    view = Utils.findRequiredView(source, R.id.update_user_info_rl_out_login, "field 'updateUserInfoRlOutLogin' and method 'onViewClicked'");
    target.updateUserInfoRlOutLogin = Utils.castView(view, R.id.update_user_info_rl_out_login, "field 'updateUserInfoRlOutLogin'", RelativeLayout.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here until the last two listeners, the views only get fields and no click handling in
    // this class.
    target.updateUserInfoTvSex = Utils.findRequiredViewAsType(source, R.id.update_user_info_tv_sex, "field 'updateUserInfoTvSex'", TextView.class);
    target.mineInfoHeadExchangeBg = Utils.findRequiredViewAsType(source, R.id.mine_info_head_exchange_bg, "field 'mineInfoHeadExchangeBg'", ImageView.class);
    target.updateMyInfoTvName = Utils.findRequiredViewAsType(source, R.id.update_my_info_tv_name, "field 'updateMyInfoTvName'", TextView.class);
    target.updateMyTvPhone = Utils.findRequiredViewAsType(source, R.id.update_my_tv_phone, "field 'updateMyTvPhone'", TextView.class);
    target.updateMyTvWechat = Utils.findRequiredViewAsType(source, R.id.update_my_tv_wechat, "field 'updateMyTvWechat'", TextView.class);
    target.updateMyTvQq = Utils.findRequiredViewAsType(source, R.id.update_my_tv_qq, "field 'updateMyTvQq'", TextView.class);
    target.updateMyTvZhima = Utils.findRequiredViewAsType(source, R.id.update_my_tv_zhima, "field 'updateMyTvZhima'", TextView.class);
    target.updateUserInfoTvShengri = Utils.findRequiredViewAsType(source, R.id.update_user_info_tv_shengri, "field 'updateUserInfoTvShengri'", TextView.class);
    target.updateMyTvZhimaImg = Utils.findRequiredViewAsType(source, R.id.update_my_tv_zhima_img, "field 'updateMyTvZhimaImg'", ImageView.class);
    // gym_details_back_img_ll and mine_info_head_btn_exchange_bg have click handling but no
    // activity field, so view2131296601 and view2131296974 are the only references to them held
    // here.
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_head_btn_exchange_bg, "method 'onViewClicked'");
    view2131296974 = view;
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
    // Copying target into a local and nulling the field before anything else makes a second unbind
    // throw IllegalStateException at the check below.
    UpdateMineInfoAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields can be released before the listeners are removed, because listener
    // removal uses this class's own stored views, not the activity's fields.
    target.gymDetailsLayoutView = null;
    target.gymDetailsToobarRl = null;
    target.gymDetailsAppbar = null;
    target.gymDetailsBackImg = null;
    target.layoutHeadTvTitle = null;
    target.updateUserInfoView01 = null;
    target.gymDetailsBackSha = null;
    target.mineInfoHeadImg = null;
    target.updateUserInfoTouxiangTag = null;
    target.updateUserInfoRlName = null;
    target.updateUserInfoRlSex = null;
    target.updateUserInfoRlShengri = null;
    target.updateUserInfoRlJienjie = null;
    target.updateUserInfoView02 = null;
    target.updateUserInfoRlPhone = null;
    target.updateUserInfoRlWx = null;
    target.updateUserInfoRlQq = null;
    target.updateUserInfoRlZhima = null;
    target.updateUserInfoView04 = null;
    target.updateUserInfoRlOutLogin = null;
    target.updateUserInfoTvSex = null;
    target.mineInfoHeadExchangeBg = null;
    target.updateMyInfoTvName = null;
    target.updateMyTvPhone = null;
    target.updateMyTvWechat = null;
    target.updateMyTvQq = null;
    target.updateMyTvZhima = null;
    target.updateUserInfoTvShengri = null;
    target.updateMyTvZhimaImg = null;

    // Setting each listener to null drops the anonymous listener that holds the target activity;
    // the stored view is then released as well.
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
