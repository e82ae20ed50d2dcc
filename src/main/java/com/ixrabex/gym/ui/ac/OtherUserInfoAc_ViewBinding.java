/*
 * Finds each view that OtherUserInfoAc uses under a root view and stores it in the activity's
 * fields. It also routes clicks on two of those views to the activity's onViewClicked. Every
 * lookup is required, so construction fails if the layout lacks a view or holds one of another
 * type; the activity's layout must therefore be in place first. The binding keeps the activity and
 * the two clickable views so that unbind can null the fields and detach both listeners. A second
 * unbind throws because the target has already been cleared.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;

public class OtherUserInfoAc_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OtherUserInfoAc target;

  /**
   * Follow button view, kept so unbind can remove its click listener.
   */
  private View view2131297085;

  /**
   * Back-button container view, kept so unbind can remove its click listener.
   */
  private View view2131296601;

  @UiThread
  public OtherUserInfoAc_ViewBinding(OtherUserInfoAc target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserInfoAc_ViewBinding(final OtherUserInfoAc target, View source) {
    this.target = target;

    View view;
    target.gymDetailsBackImg = Utils.findRequiredViewAsType(source, R.id.gym_details_back_img, "field 'gymDetailsBackImg'", ImageView.class);
    target.layoutHeadTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_tv_title, "field 'layoutHeadTvTitle'", TextView.class);
    target.gymDetailsBackSha = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha, "field 'gymDetailsBackSha'", ImageView.class);
    // Bound as a plain View, so no cast is made and any view type with this id is accepted.
    target.gymDetailsLayoutView = Utils.findRequiredView(source, R.id.gym_details_layout_view, "field 'gymDetailsLayoutView'");
    target.gymDetailsToobarRl = Utils.findRequiredViewAsType(source, R.id.gym_details_toobar_rl, "field 'gymDetailsToobarRl'", LinearLayout.class);
    target.mineHeadAppbar = Utils.findRequiredViewAsType(source, R.id.mine_head_appbar, "field 'mineHeadAppbar'", AppBarLayout.class);
    target.mineImgHeadBg = Utils.findRequiredViewAsType(source, R.id.mine_img_head_bg, "field 'mineImgHeadBg'", ImageView.class);
    target.mineImgHead = Utils.findRequiredViewAsType(source, R.id.mine_img_head, "field 'mineImgHead'", ImageView.class);
    target.mineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
    // Looked up once as a View so the same object both fills the Button field and receives the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.other_user_info_btn_guanzhu, "field 'otherUserInfoBtnGuanzhu' and method 'onViewClicked'");
    target.otherUserInfoBtnGuanzhu = Utils.castView(view, R.id.other_user_info_btn_guanzhu, "field 'otherUserInfoBtnGuanzhu'", Button.class);
    view2131297085 = view;
    // DebouncingOnClickListener ignores a repeated click until it re-enables itself, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, so onViewClicked must tell the follow button and
        // the back container apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.otherUserInfoTvPhone = Utils.findRequiredViewAsType(source, R.id.other_user_info_tv_phone, "field 'otherUserInfoTvPhone'", TextView.class);
    target.otherUserInfoTvTime = Utils.findRequiredViewAsType(source, R.id.other_user_info_tv_time, "field 'otherUserInfoTvTime'", TextView.class);
    target.otherUserInfoTvDesc = Utils.findRequiredViewAsType(source, R.id.other_user_info_tv_desc, "field 'otherUserInfoTvDesc'", TextView.class);
    target.otherUserInfoImgZhima = Utils.findRequiredViewAsType(source, R.id.other_user_info_img_zhima, "field 'otherUserInfoImgZhima'", ImageView.class);
    target.otherUserInfoImgVip = Utils.findRequiredViewAsType(source, R.id.other_user_info_img_vip, "field 'otherUserInfoImgVip'", ImageView.class);
    target.otherInfoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.other_info_refreshLayout, "field 'otherInfoRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.gym_details_back_img_ll, "field 'gymDetailsBackImgLl' and method 'onViewClicked'");
    target.gymDetailsBackImgLl = Utils.castView(view, R.id.gym_details_back_img_ll, "field 'gymDetailsBackImgLl'", LinearLayout.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gymDetailsBackShaLl = Utils.findRequiredViewAsType(source, R.id.gym_details_back_sha_ll, "field 'gymDetailsBackShaLl'", LinearLayout.class);
    target.itemViewpager = Utils.findRequiredViewAsType(source, R.id.item_viewpager, "field 'itemViewpager'", IxraBexViewPager.class);
    target.itemTabSegment = Utils.findRequiredViewAsType(source, R.id.item_tab_segment, "field 'itemTabSegment'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserInfoAc target = this.target;
    // Throws on a second call instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.gymDetailsBackImg = null;
    target.layoutHeadTvTitle = null;
    target.gymDetailsBackSha = null;
    target.gymDetailsLayoutView = null;
    target.gymDetailsToobarRl = null;
    target.mineHeadAppbar = null;
    target.mineImgHeadBg = null;
    target.mineImgHead = null;
    target.mineTvName = null;
    target.otherUserInfoBtnGuanzhu = null;
    target.otherUserInfoTvPhone = null;
    target.otherUserInfoTvTime = null;
    target.otherUserInfoTvDesc = null;
    target.otherUserInfoImgZhima = null;
    target.otherUserInfoImgVip = null;
    target.otherInfoRefreshLayout = null;
    target.gymDetailsBackImgLl = null;
    target.gymDetailsBackShaLl = null;
    target.itemViewpager = null;
    target.itemTabSegment = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
