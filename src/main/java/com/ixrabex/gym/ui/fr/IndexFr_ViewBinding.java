/*
 * Binds IndexFr's view fields and click handlers onto an inflated view, and clears them again. The
 * constructor looks up six required views by id and sets them on the fragment. Four of those views
 * get a DebouncingOnClickListener that forwards to IndexFr.onClick, and each is kept in a field so
 * unbind can remove its listener. unbind nulls the fragment's fields, so IndexFr must check them
 * after onDestroyView.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;

public class IndexFr_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private IndexFr target;

  /**
   * This field and the three below hold each click view only so unbind can detach its listener.
   */
  private View view2131296684;

  private View view2131296284;

  private View view2131296631;

  private View view2131296656;

  @UiThread
  public IndexFr_ViewBinding(final IndexFr target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception that names the field.
    target.indexAppBar = Utils.findRequiredViewAsType(source, R.id.index_app_bar, "field 'indexAppBar'", AppBarLayout.class);
    target.index2Recycler = Utils.findRequiredViewAsType(source, R.id.index2_recycler, "field 'index2Recycler'", RecyclerView.class);
    target.indexItemClassifyTablayout = Utils.findRequiredViewAsType(source, R.id.index_item_classify_tablayout, "field 'indexItemClassifyTablayout'", QMUITabSegment.class);
    target.indexItemClassifyViewpager = Utils.findRequiredViewAsType(source, R.id.index_item_classify_viewpager, "field 'indexItemClassifyViewpager'", IxraBexViewPager.class);
    target.indexRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refreshLayout, "field 'indexRefreshLayout'", SmartRefreshLayout.class);
    // indexTvAdd is both a bound field and a click source, so its view is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.index_tv_add, "field 'indexTvAdd' and method 'onClick'");
    target.indexTvAdd = Utils.castView(view, R.id.index_tv_add, "field 'indexTvAdd'", TextView.class);
    view2131296684 = view;
    // The debouncing listener ignores a burst of quick taps after the first, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_scrollview_head_img_message, "method 'onClick'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_search_ll, "method 'onClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_img_add, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared before the fields, so a second call fails at the null check instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAppBar = null;
    target.index2Recycler = null;
    target.indexItemClassifyTablayout = null;
    target.indexItemClassifyViewpager = null;
    target.indexRefreshLayout = null;
    target.indexTvAdd = null;

    // Listeners are removed so these views no longer reach the fragment through the click handler.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
