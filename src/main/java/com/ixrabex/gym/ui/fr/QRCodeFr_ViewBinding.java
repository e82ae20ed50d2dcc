/*
 * ButterKnife binding for QRCodeFr: the constructor finds R.id.ac_qrcode in the given view and
 * stores it in qrCode, throwing if it is missing or not a ZXingView. unbind nulls qrCode and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.ixrabex.gym.ui.fr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixrabex.gym.R;

public class QRCodeFr_ViewBinding implements Unbinder {
  private QRCodeFr target;

  @UiThread
  public QRCodeFr_ViewBinding(QRCodeFr target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.ac_qrcode, "field 'qrCode'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
  }
}
