/*
 * Scans a gym's QR code with the camera and turns the decoded text into an order lookup. lazyLoad
 * starts the camera and installs ScanResultListener, a static nested delegate that holds the
 * fragment and calls back into its vibrate, showLoading, getGymOrder and showScanError. The
 * listener takes the text after the "fitnessNumber=" marker, and getGymOrder posts it with the
 * user and token numbers stored in SPUtils. When the response message equals the expected text and
 * has orders, QRCodeAc opens; any other message opens GymDetailsAc, and errors or an empty list
 * show a dialog whose OK resumes spotting. onStop stops the camera, and onResume reopens it only
 * when a stored flag matches.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.QRCodeOrderBean;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.QRCodeAc;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.DialogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QRCodeFr extends BaseFr {
    private String TAG = "QRCodeFr";
    /**
     * Set by onCreateView; onDestroy calls unbind on it, so onCreateView must have run before
     * onDestroy.
     */
    Unbinder unbinder;
    /**
     * Filled by QRCodeFr_ViewBinding and set back to null by unbind, which is why showScanError,
     * onResume, onStop and onDestroy check it for null before use.
     */
    @BindView(R.id.ac_qrcode)
    ZXingView qrCode;
    public String[] perms = {"android.permission.CAMERA"};

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_qrcode;
    }

    @Override
    protected void iniView() {

    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Starts the camera first, then sets a new ScanResultListener as the delegate; every call
     * repeats both steps.
     */
    @Override
    protected void lazyLoad() {
        Log.e(TAG, "lazyLoad");
        openQRCode();
        qrCode.setDelegate(new ScanResultListener(this));
    }

    //调取二维码
    private void openQRCode() {
        // Opens the preview, draws the scan frame and begins decoding; the dialog OK handlers call
        // startSpot alone to resume decoding.
        qrCode.startCamera();
        qrCode.showScanRect();
        qrCode.startSpot();
    }

    //扫描震动提示
    final void vibrate() {
        // Runs for each non-null result before the marker is checked, so codes that fail to parse
        // vibrate too. getActivity() must be non-null, so the fragment has to be attached.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

    /**
     * Static, so it reaches the fragment only through this explicit field; being nested, it can
     * still call the fragment's private showScanError.
     */
    private static class ScanResultListener implements QRCodeView.Delegate {
        final QRCodeFr fragment;

        ScanResultListener(QRCodeFr fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScanQRCodeSuccess(String result) {
            // A null result or text without the marker shows the error dialog, and its OK button
            // calls qrCode.startSpot() again.
            if (result != null) {
                fragment.vibrate();
                // Only the presence of the marker is tested; where it appears in the text does not
                // matter.
                boolean qRCodeByte = result.contains("fitnessNumber=");
                if (qRCodeByte) {
                    String[] split = result.split("fitnessNumber=");
                    // If the marker ends the text, trailing empty parts are dropped and length is
                    // at most 1, so the error dialog is shown and scanning restarts on OK.
                    if (split != null && split.length > 1) {
                        // split[1] is the text from the first marker up to a second one or the
                        // end: "...?fitnessNumber=42" gives "42", while "...?fitnessNumber=42&x=1"
                        // gives "42&x=1".
                        String QRCode = split[1];
                        Log.e("扫码订单传参---",QRCode);
                        // The loading shown here is dismissed by both request callbacks in
                        // getGymOrder.
                        fragment.showLoading("识别中", false);
                        fragment.getGymOrder(QRCode);
                    } else {
                        fragment.showScanError("无法解析该健身房二维码");
                    }
                } else {
                    DialogUtils.showOrderPayErroDialog(fragment.mContext, "无法解析该健身房二维码", "确定", new DialogUtils.OnPayErroDailog() {
                        @Override
                        public void onPayErroDailogOk() {
                            fragment.qrCode.startSpot();
                        }
                    });
                }
            } else {
                DialogUtils.showOrderPayErroDialog(fragment.mContext, "无法解析该健身房二维码", "确定", new DialogUtils.OnPayErroDailog() {
                    @Override
                    public void onPayErroDailogOk() {
                        fragment.qrCode.startSpot();
                    }
                });
            }

        }

        @Override
        public void onScanQRCodeOpenCameraError() {

        }

    }

    /** Shows the message in the error dialog, whose OK button scans again. */
    private void showScanError(String message) {
        DialogUtils.showOrderPayErroDialog(mContext, message, "确定", () -> {
            if (qrCode != null) {
                qrCode.startSpot();
            }
        });
    }

    //查询订单
    final void getGymOrder(String gymId) {
        Map<String, String> params = new HashMap<>();
        params.put("userNumber", SPUtils.getInstance().getString("user_number"));
        params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        params.put("fitnessNumber", "" + gymId);


        Log.e("扫码订单传参---", AppUtli.withoutToken(params));
        RequestManager.getInstance()
                .getApi
                .getQRCodeOrder(params)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean response) {
                        // The error path logs, hides the loading and shows the error dialog,
                        // whose OK button scans again.
                        Log.e("数据", response.getMsg());
                        dismissLoading();
                        showScanError("无法解析该健身房二维码");
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean response) {
                        dismissLoading();
                        // A response of any other type only dismisses the loading; no dialog or
                        // page follows.
                        if (response instanceof QRCodeOrderBean) {

                            QRCodeOrderBean bean = (QRCodeOrderBean) response;
                            // Only the exact expected message counts as found orders; any other
                            // message opens the gym detail page for the scanned value.
                            if (bean.getMsg().equals("查询订单成功")) {

                                // A null or empty order list shows a dialog whose OK button scans
                                // again, and no page is opened.
                                if (bean.getOrders() == null || bean.getOrders().size() == 0) {
                                    showScanError("暂无订单");
                                } else {
                                    Intent intent1 = new Intent(getActivity(), QRCodeAc.class);
                                    // The cast to Serializable needs the list's runtime class to
                                    // implement it, otherwise it throws ClassCastException.
                                    intent1.putExtra("qrcode_order_info", (Serializable) bean.getOrders());
                                    intent1.putExtra("qrcode_order_info_id",gymId);
                                    startActivity(intent1);
                                }

                            } else {
                                Intent intent1 = new Intent(getActivity(), GymDetailsAc.class);
                                intent1.putExtra("gym_details_id", gymId);
                                startActivity(intent1);
                            }
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFr supplies the view; binding it here fills qrCode and keeps the Unbinder for
        // onDestroy.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * qrCode.onDestroy() must run before unbind, because unbind sets qrCode to null.
     */
    @Override
    public void onDestroy() {
        if (qrCode != null) {
            qrCode.onDestroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Reopens the camera that onStop stopped, only when the stored int "qrcode" equals 111118;
        // a missing key reads as 0, so nothing is reopened.
        super.onResume();
        Log.e(TAG, "onResume");
        int qrcode = SPUtils.getInstance().getInt("qrcode", 0);
        if (qrcode == 111118 && qrCode != null) {
            openQRCode();
        }
    }


    @Override
    public void onStop() {
        // Releases the camera before super.onStop; the null check covers a view that was never
        // bound.
        if (qrCode != null) {
            qrCode.stopCamera();
        }

        super.onStop();
    }

}
