/*
 * Shows a customer-service page whose call button opens the phone dialer. A tap on the call text
 * first checks the CALL_PHONE permission through EasyPermissions. If it is held, the dialer opens
 * at once. Otherwise the system dialog is shown, and the result goes through
 * onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied. Only a grant leads to the dialer; a denial does nothing.
 */
package com.ixrabex.gym.ui.ac;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 联系客服页面
 */
public class MineCallArtificialAc extends BaseAc implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;

    /**
     * These are the only permissions checked and requested before dialing.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_call_artificial;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("联系客服");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_head_btn_back, R.id.mine_call_artificial_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.mine_call_artificial_tv:
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    intentCallPhone();
                } else {
                    // 9999 is the request code handed back in the permission callbacks, and the
                    // text is the reason shown to the user.
                    EasyPermissions.requestPermissions(MineCallArtificialAc.this, "Go需要这些权限才能正常运行", 9999, perms);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MineCallArtificialAc.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked, so any grant routed here opens the dialer.
        intentCallPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * 拨打客服电话
     */
    private void intentCallPhone() {
        // ACTION_DIAL opens the dialer with this number filled in, and the user still has to start
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
