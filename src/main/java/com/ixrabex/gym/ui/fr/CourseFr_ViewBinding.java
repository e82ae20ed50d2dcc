/*
 * Connects the CourseFr banner, tab strip, pager, refresh layout and logo to its fields. It also
 * routes taps on the search bar and the message icon to its onClick. The two clickable views are
 * kept here so unbind can detach their listeners. After that, every reference is dropped, which
 * leaves the fragment's fields null.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;
import com.youth.banner.Banner;

public class CourseFr_ViewBinding implements Unbinder {
  private CourseFr target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View headSearchLlView;
  private View acScrollviewHeadImgMessageView;

  @UiThread
  public CourseFr_ViewBinding(final CourseFr target, View source) {
    this.target = target;

    View view;
    target.courseItemBannerBgbanner = Utils.findRequiredViewAsType(source, R.id.course_banner_bgbanner, "field 'courseItemBannerBgbanner'", Banner.class);
    target.courseItemClassifyTablayout = Utils.findRequiredViewAsType(source, R.id.course_item_classify_tablayout, "field 'courseItemClassifyTablayout'", QMUITabSegment.class);
    target.courseItemClassifyViewpager = Utils.findRequiredViewAsType(source, R.id.course_item_classify_viewpager, "field 'courseItemClassifyViewpager'", IxraBexViewPager.class);
    target.courseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_refreshLayout, "field 'courseRefreshLayout'", SmartRefreshLayout.class);
    target.acScrollviewHeadImgLogo = Utils.findRequiredViewAsType(source, R.id.ac_scrollview_head_img_logo, "field 'acScrollviewHeadImgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_search_ll, "method 'onClick'");
    headSearchLlView = view;
    // DebouncingOnClickListener ignores a tap that comes right after one it accepted, so a fast
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_scrollview_head_img_message, "method 'onClick'");
    acScrollviewHeadImgMessageView = view;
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
    CourseFr target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseItemBannerBgbanner = null;
    target.courseItemClassifyTablayout = null;
    target.courseItemClassifyViewpager = null;
    target.courseRefreshLayout = null;
    target.acScrollviewHeadImgLogo = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the fragment.
    headSearchLlView.setOnClickListener(null);
    headSearchLlView = null;
    acScrollviewHeadImgMessageView.setOnClickListener(null);
    acScrollviewHeadImgMessageView = null;
  }
}
