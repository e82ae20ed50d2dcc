/*
 * Connects an IndexAc to its views: the constructor looks up a view pager, a radio group and two
 * buttons under a source view, stores them in the activity's fields, and sends both buttons'
 * clicks to onViewClicked. The two button views are also kept here so unbind can detach their
 * listeners later; unbind clears every field and works only once.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;

public class IndexAc_ViewBinding implements Unbinder {
  private IndexAc target;

  private View view2131624080;

  private View view2131624081;

  @UiThread
  public IndexAc_ViewBinding(IndexAc target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexAc_ViewBinding(final IndexAc target, View source) {
    this.target = target;

    View view;
    target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", IxraBexViewPager.class);
    target.indexRg = Utils.findRequiredViewAsType(source, R.id.index_rg, "field 'indexRg'", RadioGroup.class);
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_index_gui, "field 'btnIndexGui' and method 'onViewClicked'");
    target.btnIndexGui = Utils.castView(view, R.id.btn_index_gui, "field 'btnIndexGui'", Button.class);
    view2131624080 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_gui, "field 'btnFindGui' and method 'onViewClicked'");
    target.btnFindGui = Utils.castView(view, R.id.btn_find_gui, "field 'btnFindGui'", Button.class);
    view2131624081 = view;
    // Both buttons share one handler, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAc target = this.target;
    // The target is nulled below on the first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexViewPager = null;
    target.indexRg = null;
    target.btnIndexGui = null;
    target.btnFindGui = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they captured.
    view2131624080.setOnClickListener(null);
    view2131624080 = null;
    view2131624081.setOnClickListener(null);
    view2131624081 = null;
  }
}
