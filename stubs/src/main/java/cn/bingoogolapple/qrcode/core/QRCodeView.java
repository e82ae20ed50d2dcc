// Stand-in for BGA QRCode's QRCodeView (the library is not served): the camera is a device this
// machine lacks, so nothing is previewed or decoded. A scan delivers a text to the delegate only
// when the setting stub.qrcode.text supplies one: then each startSpot() posts one
// onScanQRCodeSuccess(text) on the main thread (posted, so a delegate set just after startSpot()
// still gets it). Without the setting nothing is delivered, and no camera error is reported.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    static final String SETTING = "stub.qrcode.text";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean spotting;

    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            String text = System.getProperty(SETTING);
            if (spotting && text != null && delegate != null) {
                // A success ends the spotting, as in the real view: the next scan needs startSpot().
                spotting = false;
                delegate.onScanQRCodeSuccess(text);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void showScanRect() {
    }

    public void startSpot() {
        spotting = true;
        handler.removeCallbacks(spot);
        handler.post(spot);
    }

    public void stopCamera() {
        spotting = false;
        handler.removeCallbacks(spot);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
