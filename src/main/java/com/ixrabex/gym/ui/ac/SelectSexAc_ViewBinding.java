/*
 * Connects SelectSexAc's two sex images to its onClick method. Each image gets a debounced
 * listener that passes on the tapped view, and no activity fields are assigned. unbind detaches
 * both listeners and, because it clears target first, throws if it is called a second time.
 */
package com.ixrabex.gym.ui.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrabex.gym.R;

public class SelectSexAc_ViewBinding implements Unbinder {
  private SelectSexAc target;

  private View view2131297185;

  private View view2131297184;

  @UiThread
  public SelectSexAc_ViewBinding(SelectSexAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexAc_ViewBinding(final SelectSexAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_sex_img_nv, "method 'onClick'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view instead of a fixed value lets the single onClick switch on the
        // view's id to tell the two images apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sex_img_nan, "method 'onClick'");
    view2131297184 = view;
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
    // SelectSexAc has no bound fields, so there is nothing on the activity to null; only the two
    // stored listener views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
  }
}
