/*
 * Shows one gym's position on a Baidu map along with the user's own location, and offers a bottom
 * dialog that hands a route to an installed map app. The gym's coordinates, name and address are
 * read as strings from SPUtils, so they must be stored under the exact keys used here before this
 * screen opens. onStart either calls initMap or asks for perms, and a grant leads to initMap too.
 * initMap places the gym marker and starts a LocationClient whose listener draws the first fix,
 * reveals the map-app button and stops the client.
 */
package com.ixrabex.gym.ui.ac;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.MapBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.Transform;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.map.MapLocationUtil;
import com.ixrabex.gym.utlis.map.MapUtlis;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GymDetailsMapAc extends BaseAc implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "GymDetailsMap";
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;

    /**
     * Its pause, resume and destroy calls come from this activity's matching lifecycle methods;
     * onDestroy sets it to null, so nothing may use it afterwards.
     */
    @BindView(R.id.gym_details_map_view)
    MapView gymDetailsMapView;
    @BindView(R.id.gym_details_map_open_phone_map_app)
    Button gymDetailsMapOpenPhoneMapApp;
    @BindView(R.id.gym_details_map_ad_01)
    TextView gymDetailsMapAd01;
    @BindView(R.id.gym_details_map_ad_02)
    TextView gymDetailsMapAd02;
    /**
     * Each initMap call overwrites it.
     */
    private BaiduMap mBaiduMap;

    /**
     * Recreated on every initMap call; stopped after the first fix by the listener and again in
     * onDestroy.
     */
    private LocationClient mLocationClient;

    private float mLastX;
    private String addressStr;
    private List<Poi> poiList;


    /**
     * 首先配置需要的权限
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * 初始化
     */
    private void initMap() {
        mBaiduMap = gymDetailsMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  //普通地图
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(10).build()));
        mBaiduMap.setBuildingsEnabled(false); //设置不显示3D效果
        gymDetailsMapView.showZoomControls(false);  //设置不显示缩放控件
        // addInfosOverlay moves the camera to the gym at zoom 18, so the zoom-10 status set above
        // is replaced straight away; it must run after mBaiduMap is assigned.
        addInfosOverlay();
        //定位
        mBaiduMap.setMyLocationEnabled(true);
        // initMap runs on every onStart that finds the permissions held and again from
        // onPermissionsGranted, so the previous client is detached from the shared myListener and
        // stopped before a new one replaces it.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext()); //初始化LocationClient类
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        MapLocationUtil.initLocation(mLocationClient, 500);
        mLocationClient.start();//启动定位
    }

    /**
     * 在地图上标注商家位置
     */
    private void addInfosOverlay() {
        // Clearing first keeps a single gym marker even when initMap runs repeatedly; it also
        // drops any other overlays on the map.
        mBaiduMap.clear();
        // Latitude comes from the upper-case key and longitude from the lower-case one; a stored
        // value that is not a number makes Double.parseDouble throw NumberFormatException, which
        // propagates out of initMap.
        MapBean orderDetails = new MapBean(Double.parseDouble(SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE")), Double.parseDouble(SPUtils.getInstance().getString("gym_detalis_longitude")));
        LatLng latLng = new LatLng(orderDetails.getLatitude(), orderDetails.getLongitude());
        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.home_icon_map_gym);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
        //在地图上添加Marker，并显示
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // addOverlay returns an Overlay; options built from MarkerOptions give a Marker, which the
        // cast relies on.
        Marker marker = (Marker) (mBaiduMap.addOverlay(options));
        Bundle bundle = new Bundle();
        // putSerializable compiles only because MapBean is Serializable; the bean is kept on the
        // marker under the key "info".
        bundle.putSerializable("info", orderDetails);
        marker.setExtraInfo(bundle);
    }

    /**
     * 实现实位回调监听
     */
    public BDAbstractLocationListener myListener = new MyLocationListener();

    @Override
    protected int setLayout() {
        return R.layout.ac_gym_details_map;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void initView() {
        // The same stored name key is reused as the destination label in all three map-app URIs.
        layoutHeadTvTitle.setText("商家地图");
        gymDetailsMapAd01.setText(SPUtils.getInstance().getString("gym_detalis_mane"));
        gymDetailsMapAd02.setText(SPUtils.getInstance().getString("gym_detalis_ad"));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.gym_details_map_open_phone_map_app, R.id.layout_head_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gym_details_map_open_phone_map_app:
                //打开其他APP地图
                openPhoneMapApp();
                break;
            case R.id.layout_head_btn_back:
                finish();
                break;
        }
    }

    /**
     * 打开百度地图
     *
     * @param dialog
     */
    private void openBaiDuMap(Dialog dialog) {
        // The dialog is dismissed only after the intent starts; when the app is missing only a
        // toast is shown and the dialog stays open so another app can be picked, as in the other
        // two launchers.
        if (MapUtlis.isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            // Here the stored coordinates go in unchanged, latitude then longitude, whereas the
            // other two launchers pass them through Transform first; the route mode is driving.
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "destination=latlng:" + SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE") + "," + SPUtils.getInstance().getString("gym_detalis_longitude") + "|name:" + SPUtils.getInstance().getString("gym_detalis_mane") +         //终点
                    "&mode=driving"));          //导航路线方式
            startActivity(intent); //启动调用
            dialog.dismiss();
        } else {
            ToastUtils.showShort("你没有安装百度地图");
        }
    }

    /**
     * 打开腾讯地图
     *
     * @param dialog
     */
    private void openTencentMap(Dialog dialog) {
        if (MapUtlis.isAvilible(mContext, "com.tencent.map")) {//传入指定应用包名
            Intent intent = new Intent();
            // Transform's methods take longitude first and latitude second; one call yields the
            // latitude and one the longitude for tocoord, which lists latitude first. This route
            // type is walk.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=walk" + "&to=" + SPUtils.getInstance().getString("gym_detalis_mane") +
                    "&tocoord=" + Transform.bd09togcj02Lat(Double.parseDouble(SPUtils.getInstance().getString("gym_detalis_longitude")), Double.parseDouble(SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE"))) +
                    "," + Transform.bd09togcj02Lng(Double.parseDouble(SPUtils.getInstance().getString("gym_detalis_longitude")), Double.parseDouble(SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE"))) + "&policy=1&referer=myapp"));
            startActivity(intent); //启动调用
            dialog.dismiss();
        } else {
            ToastUtils.showShort("你没有安装腾讯地图");
        }
    }

    /**
     * 打开高德地图
     *
     * @param dialog
     */
    private void openGoDeMap(Dialog dialog) {
        if (MapUtlis.isAvilible(mContext, "com.autonavi.minimap")) {//传入指定应用包名
            Intent intent = new Intent();
            // setPackage limits the ACTION_VIEW intent to that one app, so no chooser appears even
            // if other apps handle the scheme.
            intent.setPackage("com.autonavi.minimap");
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // 将功能Scheme以URI的方式传入data
            Uri uri = Uri.parse("androidamap://route" +
                    "?sourceApplication=\u6211\u7684\u5730\u5740" +
                    "&dlat=" + Transform.bd09togcj02Lat(Double.parseDouble(SPUtils.getInstance().getString("gym_detalis_longitude")), Double.parseDouble(SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE"))) +
                    "&dlon=" + Transform.bd09togcj02Lng(Double.parseDouble(SPUtils.getInstance().getString("gym_detalis_longitude")), Double.parseDouble(SPUtils.getInstance().getString("GYM_DETALIS_LATITUDE"))) +
                    "&dname=" + SPUtils.getInstance().getString("gym_detalis_mane") +
                    "&dev=0" + "&t=0");
            intent.setData(uri);
            startActivity(intent); //启动调用
            dialog.dismiss();
        } else {
            ToastUtils.showShort("你没有安装高德地图");
        }
    }

    /**
     * 打开其他地图App
     */
    private void openPhoneMapApp() {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_gym_details_map_item, null);
        Button cancel = contentView.findViewById(R.id.map_layout_quxiao_btn);
        View mapGaodeTextView = contentView.findViewById(R.id.map_select_item_gd);
        View mapTencentTextView = contentView.findViewById(R.id.map_select_item_tx);
        View mapBaiduTextView = contentView.findViewById(R.id.map_select_item_baidu);

        mapGaodeTextView.setOnClickListener(view -> {
            //打开高德地图
            openGoDeMap(bottomDialog);
        });
        mapTencentTextView.setOnClickListener(view -> {
            //打开腾讯地图
            openTencentMap(bottomDialog);
        }

        );
        mapBaiduTextView.setOnClickListener(view -> {
            //打开百度地图app
            openBaiDuMap(bottomDialog);
        });
        cancel.setOnClickListener(view -> bottomDialog.dismiss());
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        params.x = 0; // 新位置X坐标
        params.y = 0; // 新位置Y坐标
        params.width = mContext.getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both axes, so the measured
        // height is the content's natural height, which becomes the window height.
        contentView.measure(0, 0);
        params.height = contentView.getMeasuredHeight(); // 高度
        params.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(params);
        bottomDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With all perms already held the map starts at once; otherwise request code 9999 is used
        // and initMap runs from onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this,
                    "Go需要这些权限才能正常运行",
                    9999, perms);
        } else {
            initMap();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient and mBaiduMap are set only in initMap, so both may be null here if
        // initMap never ran.
        gymDetailsMapView.onDestroy();
        // setMapCustomEnable is static, so this switches the custom map style off for every
        // MapView in the app, not only this one.
        MapView.setMapCustomEnable(false);
        if (mLocationClient != null) {
            mLocationClient.stop();     //退出时销毁定位
        }
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        gymDetailsMapView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        gymDetailsMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gymDetailsMapView.onResume();
    }


    /**
     * Forwards results to EasyPermissions, which reports the granted and denied subsets
     * separately, so initMap can run when only some of perms were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //不要忘了加上这一句
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "申请成功----" + requestCode + "--------" + perms.toString());
        initMap();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only logs: the map is not set up and no location is requested until a later onStart
        // finds all perms held.
        Log.e(TAG, "申请失败----" + requestCode + "--------" + perms.toString());
    }


//-----------------------------------------------位置监听类------------------------------------------------

    public class MyLocationListener extends BDAbstractLocationListener {
        private double mCurrentLantitude;
        private double mCurrentLongitude;

        /**
         * Runs for each fix from mLocationClient; mBaiduMap is already set because the listener is
         * registered only inside initMap after the map is assigned.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Takes the name of the first POI when the list has one.
            poiList = location.getPoiList();
            if (poiList != null && !poiList.isEmpty()) {
                addressStr = poiList.get(0).getName();
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mLastX).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //显示定位数据
            mBaiduMap.setMyLocationData(locData);
            mCurrentLantitude = location.getLatitude();
            mCurrentLongitude = location.getLongitude();
            // NORMAL mode leaves the camera where it is, true enables the direction arrow, and
            // null keeps the SDK's default location icon.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfigeration(config);
            gymDetailsMapOpenPhoneMapApp.setVisibility(View.VISIBLE);
            // Stopping after one fix makes the location one-shot; a new fix needs another initMap,
            // which the next onStart provides when permissions are held.
            mLocationClient.stop(); //关闭定位
        }
    }

}
