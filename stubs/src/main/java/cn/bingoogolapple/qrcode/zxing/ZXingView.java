// Stand-in for BGA QRCode's ZXingView (the library is not served): the ZXing-decoding scanner view;
// all of its behaviour is the plain QRCodeView's (no camera, text from a setting).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
