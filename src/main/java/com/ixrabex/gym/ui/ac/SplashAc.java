/*
 * Startup screen that logs a login record with the server, checks runtime permissions, and then
 * routes to the guide, main or login screen. initData sends the login-record request and ignores
 * its result. initView checks the six permissions in permss and either calls openPager at once or
 * requests them. After a request, EasyPermissions passes the answer to onPermissionsGranted or
 * onPermissionsDenied, and either of these may call openPager. openPager resets shared refresh
 * flags in SPUtils, starts the chosen screen and finishes this one.
 */
package com.ixrabex.gym.ui.ac;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashAc extends BaseAc implements EasyPermissions.PermissionCallbacks {

    @Override
    protected int setLayout() {
        return R.layout.ac_splash;
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // A missing user_number is sent as an empty string rather than left out of the map.
        map.put("userNumber",SPUtils.getInstance().getString("user_number",""));
        // The call runs through RxThreadUtlis' scheduler helper, and every result callback is
        // empty, so success and failure both leave the screen unchanged; onRequestCancel returns
        // false.
        RequestManager.getInstance().getApi.addLoginRecordList(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected Activity onActicty() {
                return SplashAc.this;
            }
            @Override
            protected void onRequestScceed(RequestBaseBean requestBaseBean) {
            }

            @Override
            protected void onRequestErro(RequestBaseBean requestBaseBean) {

            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        Log.e("折扣----",AppUtli.DistanceTwo(0.2396));

        setTheme(R.style.AppTheme);
        // qrcode is set to 1 on every launch, before any permission check or routing.
        SPUtils.getInstance().put("qrcode",1);
        //判断是否具备所需权限
        if (EasyPermissions.hasPermissions(this, permss)) {
            openPager();
        } else {
            // 9999 is the request code that EasyPermissions hands back to the callbacks below;
            // neither callback checks it.
            EasyPermissions.requestPermissions(this, "App正常运行需要存储权限、媒体权限、定位权限", 9999, permss);
        }
    }

    private void openPager(){
        // The three flags are zeroed on each pass through the splash screen, before the next
        // screen is chosen.
        SPUtils.getInstance().put("course_refresh",0);
        SPUtils.getInstance().put("index_refresh",0);
        SPUtils.getInstance().put("index_gym_ad",0);
        Intent intent = null;
        // intent_gui_or_index of 0, also the default when unset, opens GuideAc. Otherwise a
        // non-empty token_number opens IndexAc and an empty one opens LoginAc. Example: flag 1
        // with token "" goes to LoginAc.
        if (SPUtils.getInstance().getInt("intent_gui_or_index",0)==0) {
            intent = new Intent(SplashAc.this, GuideAc.class);
        } else if(!SPUtils.getInstance().getString("token_number").equals("")){
            intent = new Intent(SplashAc.this, IndexAc.class);
        }else{
            intent = new Intent(SplashAc.this, LoginAc.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        // Only defers to the superclass; no permission or routing work happens at this point.
        super.onStart();
    }

    /**
     * 获取必须权限
     */
    public String[] permss = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};

    /**
     * 权限设置回调
     *
     * @param requestCode  requestCode
     * @param permissions  请求的权限
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions turns the raw grant arrays into calls to
        // onPermissionsGranted and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限请求失败回调
     *
     * @param requestCode requestCode
     * @param perms       失败权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e("获取失败----",perms.toString());
        // Navigation from here happens only when the denied list is as long as the request list,
        // for example 6 of 6. A partial denial such as 2 of 6 opens nothing from this callback.
        if(perms.size()==permss.length){
            openPager();
        }
    }

    /**
     * 权限请求成功回调
     *
     * @param requestCode requestCode
     * @param perms       成功权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Navigation happens here whatever permissions perms contains; the list is not inspected.
        openPager();
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
