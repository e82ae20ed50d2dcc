/*
 * Shows gyms in the selected city as map markers and centres the map from a one-shot location fix.
 * Once all permissions in perms are held, initMap sets up the map, a location client, an
 * orientation sensor and a gym-list request; successful results become markers, each carrying its
 * FitnessBean. Tapping a marker shows an info window that opens the gym's detail screen, and
 * tapping the blank map or starting to move it hides the window. Shared preferences carry the city
 * name, saved coordinates and the mode flag "gym_details_map_ll", which decides where
 * MyLocationListener centres the map. The listener stops the client after its first fix, so each
 * start gives a single recentre.
 */
package com.ixrabex.gym.ui.ac;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.GymIndexClassifyBean;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.map.MapLocationUtil;
import com.ixrabex.gym.utlis.map.MyOrientationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class IndexSelectCityMapAc extends BaseAc implements EasyPermissions.PermissionCallbacks {
    private LocationClient mLocationClient;
    /**
     * A single listener instance, so initMap can unregister it from an old client before
     * registering it with a new one.
     */
    public BDAbstractLocationListener myListener = new MyLocationListener();//监听器
    private MyOrientationListener myOrientationListener;               //自定义的方向OrientationListener方向传感器
    /**
     * Latest heading from the orientation sensor; it is read when the next location fix is drawn.
     */
    private float mLastX;
    private BitmapDescriptor bitmapDescriptor;
    private View markerView;
    /**
     * Info window content, inflated once and refilled for every tapped marker.
     */
    private View view;
    private InfoWindow mInfoWindow;
    /**
     * Checked in onStart; initMap runs only when every one of these is held.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Last fix received; the listener's fallback branch centres on it.
     */
    private BDLocation bdLocation;
    /**
     * Latest gym list, replaced only by a successful response that has data.
     */
    private List<FitnessBean> list = new ArrayList<>();
    @BindView(R.id.index_select_city_map_tv_city)
    TextView indexSelectCityMapTvCity;
    @BindView(R.id.index_select_city_map_view)
    MapView indexSelectCityMapView;

    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_index_select_city_map;
    }

    /**
     * Requests page 1 of gyms for the stored city id and coordinates, then redraws the markers. It
     * stops with a toast when the token or the user number is empty.
     */
    private void getGymList() {
        if (SPUtils.getInstance().getString("token_number").equals("") || SPUtils.getInstance().getString("user_number").equals("")) {
            ToastUtils.showShort("用户编号或者Token为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // These coordinates are the ones the location listener saves, so before this session's
        // first fix they hold whatever an earlier fix or another screen stored.
        map.put("longitude", SPUtils.getInstance().getString("gym_details_map_longitude") == null ? "" : SPUtils.getInstance().getString("gym_details_map_longitude"));//经度
        map.put("latitude", SPUtils.getInstance().getString("gym_details_map_latitude") == null ? "" : SPUtils.getInstance().getString("gym_details_map_latitude"));//纬度
        //获取全部健身房
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("advertCity", SPUtils.getInstance().getInt("city_id"));//城市
        map.put("pageNumber", "1");//页数
        // 日志中不输出Token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("健身房传参---", logMap.toString());
        RequestManager.getInstance()
                .getApi
                .getFitnessIndexList(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return IndexSelectCityMapAc.this;
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        GymIndexClassifyBean homeDataBean = (GymIndexClassifyBean) requestBaseBean;
                        Log.e("健身房", homeDataBean.toString());
                        // An empty or missing result returns before the list is cleared, so the
                        // previous markers remain on the map.
                        if (homeDataBean == null || homeDataBean.getData() == null || homeDataBean.getData().size() == 0)
                            return;
                        list.clear();
                        list.addAll(homeDataBean.getData());
                        addInfosOverlay(list);
                    }
                });
    }

    /**
     * 添加多个覆盖物
     */
    private void addInfosOverlay(List<FitnessBean> infos) {
        mBaiduMap.clear();
        FitnessBean in = null;
        for (int i = 0; i < infos.size(); i++) {// 覆盖物坐标位置
            in = infos.get(i);// 获取覆盖物数据
            // 经纬度
            LatLng latLng = new LatLng(in.getFitnessLatitude(),
                    in.getFitnessLongitude());// 获取覆盖物坐标
            // 设置覆盖物图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.home_icon_map_gym);
            // 设置覆盖物参数
            MarkerOptions options = new MarkerOptions().position(latLng)
                    .icon(bitmap);
            // 添加覆盖物到地图
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            Bundle b1 = new Bundle();
            b1.putSerializable("map_info", infos.get(i));
            marker.setExtraInfo(b1);
        }
    }

    @Override
    protected void initView() {
        // Resets the mode to 1 each time the view is built, so the first fix centres on the device
        // or on the saved gym coordinates.
        SPUtils.getInstance().put("gym_details_map_ll", 1);
        indexSelectCityMapTvCity.setText(SPUtils.getInstance().getString("city"));
        //获取地图控件引用
        mBaiduMap = indexSelectCityMapView.getMap();
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Log.e("-----------------", "地图点击");
            showDetalis(marker);
            return false;
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // A tap on empty map closes any open gym window.
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Any pan, zoom or status change closes the window, so it never floats over a
                // moved map.
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图状态变化中
             * @param mapStatus 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变结束
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int i) {

            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Fills the shared window view from the marker's bean and shows it above the marker. Distance
     * is formatted by AppUtli.DistanceOne with a "km" suffix, hours as start-stop, and business
     * state 2 picks one tag icon while any other state picks the other.
     */
    private void showDetalis(Marker marker) {
        FitnessBean in = (FitnessBean) marker.getExtraInfo().getSerializable("map_info");
        if (view == null)
            view = LayoutInflater.from(mContext).inflate(R.layout.item_map_marker, null);
        // Minimum width is screen width divided by 1.2; for example, 1080 px gives 900 px.
        view.setMinimumWidth((int) (ScreenUtils.getScreenWidth() / 1.2));
        LinearLayout markerLayout = (LinearLayout) view.findViewById(R.id.item_map_marker_ll);
        TextView markerAd = (TextView) view.findViewById(R.id.item_map_marker_tv_ad);
        TextView markerName = (TextView) view.findViewById(R.id.item_map_marker_tv_name);
        TextView markerMi = (TextView) view.findViewById(R.id.item_map_marker_tv_mi);
        TextView markerTime = (TextView) view.findViewById(R.id.item_map_marker_tv_time);
        ImageView markerTag = (ImageView) view.findViewById(R.id.item_map_marker_img_tag);
        markerMi.setText("距离：" + AppUtli.DistanceOne(in.getDistance()) + "km");
        markerTime.setText(in.getStartBusiness() + "-" + in.getStopBusiness());
        markerAd.setText(in.getFitnessAddress());
        markerName.setText(in.getFitnessName());

        if (in.getStateBusiness() == 2)
            Glide.with(getApplicationContext()).load(Integer.valueOf(R.mipmap.home_icon_bu_n))
                    .into(markerTag);
        else
            Glide.with(getApplicationContext()).load(Integer.valueOf(R.mipmap.home_icon_bu_ing)).into(markerTag);
        // The listener is replaced on every show and captures this bean, so a tap opens the gym
        // now shown.
        markerLayout.setOnClickListener(clicked -> {
            mBaiduMap.hideInfoWindow();
            Intent intent = new Intent(IndexSelectCityMapAc.this, GymDetailsAc.class);
            intent.putExtra("gym_details_id", in.getFitnessNumber());
            startActivity(intent);
        });
        // Converting to a screen point and back gives the marker position again, up to pixel
        // rounding. The window is then placed 150 px above it so it sits over the icon.
        LatLng ll = marker.getPosition();
        //  将地图坐标转换为屏幕坐标
        Point p = mBaiduMap.getProjection().toScreenLocation(ll);
        //  将该屏幕坐标转换为地图坐标
        LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
        mInfoWindow = new InfoWindow(view, llInfo, -150);
        // 将地图移到到该点
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(ll);
        // The map is centred on the marker before the window is shown.
        mBaiduMap.setMapStatus(u);
        // 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 定位SDK监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * The fix's coordinates are recorded, but only ll is read here, as the point to centre on.
         */
        private double mCurrentLantitude;
        private double mCurrentLongitude;
        private LatLng ll;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and the client keeps running until a real fix arrives.
            if (location == null) {
                return;
            }
            bdLocation = location;
            // The heading comes from mLastX, the last value the orientation sensor reported.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mLastX)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);

            mCurrentLantitude = location.getLatitude();
            mCurrentLongitude = location.getLongitude();

            // 设置定位图层配置
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfigeration(config);
            indexSelectCityMapTvCity.setText(SPUtils.getInstance().getString("city"));
            // 移动地图到目标位置
            if (SPUtils.getInstance().getInt("gym_details_map_ll", 1) == 1) {
                if (SPUtils.getInstance().getString("city").equals(location.getCity())) {
                    SPUtils.getInstance().put("gym_details_map_latitude", location.getLatitude() + "");
                    SPUtils.getInstance().put("gym_details_map_longitude", location.getLongitude() + "");
                    ll = new LatLng(Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_latitude")),
                            Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_longitude")));

                } else {
                    ll = new LatLng(Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_latitude")),
                            Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_longitude")));
                }
            } else {
                // The key must exist here, since a missing key reads as 1 above, so the default 3
                // never applies. Mode 3 uses the "_2" coordinates, and any other value, such as
                // the 2 set by the locate button, uses this fix.
                if (SPUtils.getInstance().getInt("gym_details_map_ll", 3) == 3)
                    ll = new LatLng(Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_latitude_2")),
                            Double.parseDouble(SPUtils.getInstance().getString("gym_details_map_longitude_2")));
                else
                    ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            }

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            // Stopping after one fix means each start recentres once; onResume and initMap start
            // it again.
            mLocationClient.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed on every exit. The sensor is stopped inside the client check
        // because initMap creates both together.
        super.onDestroy();
        // 退出时销毁定位
        indexSelectCityMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            myOrientationListener.stop();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        indexSelectCityMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        indexSelectCityMapTvCity.setText(SPUtils.getInstance().getString("city"));
        if (mLocationClient != null) {
            indexSelectCityMapView.onResume();
            getGymList();
            mLocationClient.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, so with permissions held initMap rebuilds the
        // client and sensor each time.
        if (!EasyPermissions.hasPermissions(mContext, perms))
            EasyPermissions.requestPermissions(this, "Go需要这些权限才能正常运行", 9999, perms);
        else {
            initMap();
        }
    }

    /**
     * Back closes the screen, search and city open other screens, and the locate image sets mode 2
     * and reruns initMap, so the next fix centres on the device.
     */
    @OnClick({R.id.index_select_city_map_tv_city, R.id.layout_head_btn_back, R.id.head_search_ll, R.id.index_select_map_img_ad})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_head_btn_back:
                finish();
                break;
            case R.id.head_search_ll:
                intent = new Intent(IndexSelectCityMapAc.this, IndexSelectCityMapSearchAc.class);
                startActivity(intent);
                break;
            case R.id.index_select_city_map_tv_city:
                intent = new Intent(IndexSelectCityMapAc.this, IndexSelectCityAc.class);
                // The city picker receives the city now shown.
                intent.putExtra("select_city_name", indexSelectCityMapTvCity.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.index_select_map_img_ad:
                SPUtils.getInstance().put("gym_details_map_ll", 2);
                initMap();
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initMap();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Requests the gyms, sets a normal map at zoom 13 without buildings or zoom controls, then
        // replaces any old location client and sensor with new ones and starts them.
        getGymList();
        //设置普通地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build()));
        //关闭3D建筑物
        mBaiduMap.setBuildingsEnabled(false);
        //让一些地图控件不显示
        //不显示缩放控件
        indexSelectCityMapView.showZoomControls(false);
        // The map view's second child is hidden only when it is an image or a zoom control.
        View child = indexSelectCityMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The old client is unregistered and stopped first, so repeated calls never leave two
        // clients feeding the same listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (myOrientationListener != null)
            myOrientationListener.stop();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);//注册监听器
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        MapLocationUtil.initLocation(mLocationClient, 0);
        //开始定位
        mLocationClient.start();
        //方向传感器
        myOrientationListener = new MyOrientationListener(this);

        // Only the heading is stored; it is drawn with the next fix.
        myOrientationListener.setOnOrientationListener(x -> {
            mLastX = x;
        });
        myOrientationListener.start();
    }

    /**
     * Events are ignored on this screen.
     */
    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
