/*
 * Binds IndexClassifyDetailsFr's views: the constructor looks up each of the eight views by id and
 * stores it in the matching target field. unbind sets those fields to null and refuses to run a
 * second time.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrabex.gym.R;

public class IndexClassifyDetailsFr_ViewBinding implements Unbinder {
  private IndexClassifyDetailsFr target;

  /**
   * findRequiredViewAsType both finds the view and checks its type. The quoted field name is what
   * the error message uses when a view is missing or has the wrong type.
   */
  @UiThread
  public IndexClassifyDetailsFr_ViewBinding(IndexClassifyDetailsFr target, View source) {
    this.target = target;

    target.mClassifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_item_recycler_view, "field 'mClassifyRecyclerView'", RecyclerView.class);
    target.indexRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_refreshLayout, "field 'indexRefreshLayout'", SmartRefreshLayout.class);
    target.layoutNoDataImg = Utils.findRequiredViewAsType(source, R.id.layout_no_data_img, "field 'layoutNoDataImg'", ImageView.class);
    target.layoutNoDataTv = Utils.findRequiredViewAsType(source, R.id.layout_no_data_tv, "field 'layoutNoDataTv'", TextView.class);
    target.layoutNoDataBtn = Utils.findRequiredViewAsType(source, R.id.layout_no_data_btn, "field 'layoutNoDataBtn'", Button.class);
    target.layoutNoDataRl = Utils.findRequiredViewAsType(source, R.id.layout_no_data_rl, "field 'layoutNoDataRl'", RelativeLayout.class);
    target.classifyDetailsLl = Utils.findRequiredViewAsType(source, R.id.classify_details_ll, "field 'classifyDetailsLl'", LinearLayout.class);
    target.classifyDetailsNs = Utils.findRequiredViewAsType(source, R.id.classify_details_ns, "field 'classifyDetailsNs'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexClassifyDetailsFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    // Once these are null, the fragment's showNoData and hindNoData null checks fail and change
    // nothing, so late responses do not touch released views.
    target.mClassifyRecyclerView = null;
    target.indexRefreshLayout = null;
    target.layoutNoDataImg = null;
    target.layoutNoDataTv = null;
    target.layoutNoDataBtn = null;
    target.layoutNoDataRl = null;
    target.classifyDetailsLl = null;
    target.classifyDetailsNs = null;
  }
}
