/*
 * Drives the home screen: a pull-to-refresh page with banners and a nearby list in a RecyclerView,
 * plus a tab strip with one child fragment per fitness type. A refresh restarts location. The
 * location callback stores the city and coordinates in SPUtils and fetches the city list. The city
 * list then resolves the city id and map coordinates and requests the index data, whose answer
 * refills the adapter lists and rebuilds the tabs. SPUtils keys are the state shared between these
 * steps and with other screens: city, city_id, the map coordinates, index_gym_ad and select_city
 * decide which position is sent. Header clicks open city selection, messages or search, or send
 * the user to login when no token is stored.
 */
package com.ixrabex.gym.ui.fr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.ActivitiesBean;
import com.ixrabex.gym.request.modle.CitysBean;
import com.ixrabex.gym.request.modle.FitnessTypeBean;
import com.ixrabex.gym.request.modle.FragmentInfo;
import com.ixrabex.gym.request.modle.GymIndexBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.ac.GymActivitiesAc;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.ac.IndexSelectCityAc;
import com.ixrabex.gym.ui.ac.IndexSelectCityMapAc;
import com.ixrabex.gym.ui.ac.LoginAc;
import com.ixrabex.gym.ui.ac.MessageAc;
import com.ixrabex.gym.ui.ac.SearchAc;
import com.ixrabex.gym.ui.adapter.ViewPagerFrAdapter;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.adapter.index.IndexAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;
import com.ixrabex.gym.utlis.map.MapLocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * APP首页fr
 */
public class IndexFr extends BaseFr implements EasyPermissions.PermissionCallbacks, OnRefreshLoadMoreListener{

    private static final String TAG = "主页";

    @BindView(R.id.index_app_bar)
    AppBarLayout indexAppBar;

    /**
     * Layout resource this fragment supplies to BaseFr.
     */
    @Override
    protected int getLayout() {
        return R.layout.fr_index;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Wires the tab strip to the pager, asks for every entry of perms when any is missing, and
     * hooks the refresh layout and the banner list to this fragment.
     */
    @Override
    protected void iniView() {

        // The adapter receives the same fragments list that setViewPager later clears, refills and
        // passes back through setList.
        adapter = new FrAdapter(getChildFragmentManager(), fragments);
        indexItemClassifyViewpager.setAdapter(adapter);

        indexItemClassifyTablayout.setIndicatorWidthAdjustContent(true);
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        indexItemClassifyTablayout.setHasIndicator(true);

        indexItemClassifyTablayout.setMode(0);// 可滚动模式
        indexItemClassifyTablayout.setDefaultSelectedColor(mContext.getResources().getColor(R.color.colorGreen_1));
        indexItemClassifyTablayout.setItemSpaceInScrollMode(space);
        // Tabs are added by hand in setViewPager, so adapter titles are not used for them.
        indexItemClassifyTablayout.setupWithViewPager(indexItemClassifyViewpager, false);

        indexItemClassifyTablayout.setPadding(ConvertUtils.dp2px(20),0,ConvertUtils.dp2px(20),0);


        //判断权限
        if(!EasyPermissions.hasPermissions(mContext,perms)){
            //没有权限 则去获取权限
            EasyPermissions.requestPermissions(getActivity(), "App正常运行需要存储权限、媒体权限、定位权限", 9999, perms);
        }

        indexRefreshLayout.autoLoadMore();
        indexRefreshLayout.setEnableLoadMore(false);
        // Both casts work because this class implements OnRefreshLoadMoreListener, which extends
        // both listener interfaces.
        indexRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        indexRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        iniAdapter();
    }

    /**
     * Builds the vertical list adapter over imgUrlList, nearbyList and imgList, and routes banner
     * clicks by advertUrlType.
     */
    private void iniAdapter() {
        index2Recycler.setNestedScrollingEnabled(false);
        indexAdapter = new IndexAdapter(mContext, imgUrlList,nearbyList,imgList);

        indexAdapter.setStartIntentBannerPager(bean -> {
            Log.e("点击Banner--",bean.toString());
            if(bean.getAdvertUrlType() != null){
                Intent gymIn;

                // Routing by type: "2" opens GymDetailsAc with the advert URL as the gym id, and
                // any other number such as "1" opens GymActivitiesAc with it as a URL. parseInt
                // throws NumberFormatException on a non-numeric type string. A null type only
                // shows a toast.
                if(Integer.parseInt(bean.getAdvertUrlType()) == 2){
                    gymIn = new Intent(IndexFr.this.getActivity(), GymDetailsAc.class);
                    gymIn.putExtra("gym_details_id",bean.getAdvertUrl());
                }else{
                    gymIn = new Intent(IndexFr.this.getActivity(), GymActivitiesAc.class);
                    gymIn.putExtra("gym_details_url",bean.getAdvertUrl());
                    gymIn.putExtra("gym_details_id_1","1");
                }
                this.startActivity(gymIn);
            }else{
                ToastUtils.showShort("找不到跳转类型请联系后台人员");
            }
        });

        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(mContext);
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        index2Recycler.setLayoutManager(gridLayoutManager2);
        index2Recycler.setAdapter(indexAdapter);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveEvent(event);

    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Requested together in iniView. EasyPermissions reports the granted subset through
     * onPermissionsGranted, so location can start even if storage or camera were refused.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA};

    /**
     * Starts location for any granted subset. A denial does nothing here, so loading then depends
     * on a refresh.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        //获取定位经纬度信息
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
    }

    /**
     * Forwards the system result to EasyPermissions, which in turn calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //调用EasyPermission框架的onRequestPermissionsResult方法哟
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Replaced on each initLocation call. The previous client is stopped first, and onDestroy
     * stops the last one.
     */
    private LocationClient mLocationClient;

    //定位的监听器
    private MyLocationListener mListener = new MyLocationListener();

    //注销定位资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Restarts location from scratch. It stops any running client, then creates a new one on the
     * application context rather than the activity. It registers the shared listener, configures
     * it through MapLocationUtil with a span of 500 and starts it. Called on a permission grant,
     * on every refresh, and from onResume while select_city is true.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity().getApplicationContext());

        //注册监听
        mLocationClient.registerLocationListener(mListener);

        //配置
        int span = 500;
        MapLocationUtil.initLocation(mLocationClient,span);

        mLocationClient.start();
    }

    /**
     * 实现定位监听 位置一旦有所改变就会调用这个方法
     * 可以在这个方法里面获得我们想要的地理位置。 BDLocation：包含了地址、经纬度、精度等
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Handles one fix. It records current_city, and it overwrites the chosen city and
         * coordinates only when no city is stored or index_gym_ad is 0, since onClick sets that
         * key to 1 after a manual pick. It then fetches the city list, stops the client so that
         * one fix is used, and may push the city to the profile.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {



            if (bdLocation != null){
//              获取当前经纬度
                Log.e("获取经纬度----",bdLocation.getLongitude()+"");
                SPUtils.getInstance().put("current_city",bdLocation.getCity());
                // SPUtils returns an empty string for a missing key. On a first run city is empty,
                // so the fix's city and coordinates are saved. After a manual pick, city is set
                // and index_gym_ad is 1, so the pick is kept.
                if(SPUtils.getInstance().getString("city").equals("")){
                    SPUtils.getInstance().put("city",bdLocation.getCity());
                    SPUtils.getInstance().put("gym_details_map_longitude",bdLocation.getLongitude()+"");
                    SPUtils.getInstance().put("gym_details_map_latitude",bdLocation.getLatitude()+"");
                } else {
                    if (SPUtils.getInstance().getInt("index_gym_ad") == 0){
                        SPUtils.getInstance().put("city",bdLocation.getCity());
                        SPUtils.getInstance().put("gym_details_map_longitude",bdLocation.getLongitude()+"");
                        SPUtils.getInstance().put("gym_details_map_latitude",bdLocation.getLatitude()+"");
                    }
                }

                // The list request is asynchronous and captures this fix, so stopping the client
                // right after does not affect it.
                getCityList(bdLocation);

                //定位到了  关闭定位
                mLocationClient.stop();

                setUserCity(bdLocation.getCity());
            }
        }

    }


    /**
     * On failure the index data is requested with the stored or default values.
     */
    private void getCityList(BDLocation bdLocation){

        // Only a CitysBean answer continues the chain, passing this fix to getIndexGymCityData.
        RequestManager.getInstance().getApi
            .getCitys()
            .compose(RxThreadUtlis.rxSchedulerHelper())//切换处理线程
            .subscribe(new RequestSubscribe() {
                @Override
                protected Activity onActicty() {
                    return getActivity();
                }

                @Override
                protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                    if(requestBaseBean instanceof CitysBean){
                        CitysBean bean = (CitysBean) requestBaseBean;
                        if(bean != null){
                            getIndexGymCityData(bean,bdLocation);
                            Log.e("城市数据---1--",bean.toString());
                        }
                    }
                }

                @Override
                protected boolean onRequestCancel() {
                    return false;
                }

                @Override
                protected void onRequestErro(RequestBaseBean requestBaseBean) {
                    getIndexGymData();
                }
            });
    }

    /**
     * Resolves the stored city name to a server city id and map coordinates, then always ends in
     * getIndexGymData.
     */
    private void getIndexGymCityData(CitysBean bean,BDLocation bdLocation){

        // Double.MIN_VALUE is treated as the marker for a fix without position. The branch runs
        // when either coordinate differs from it.
        if(bdLocation.getLatitude() != Double.MIN_VALUE || bdLocation.getLongitude() != Double.MIN_VALUE){
            for(int i = 0; i < bean.getData().size(); i++){
                // Matches by the stored city name, which may be a manual pick. If no entry
                // matches, city_id and the coordinates are left as they were. Example: stored city
                // is a picked city and the fix reports another one; the name matches a list entry,
                // the comparison below fails, and that entry's list coordinates are stored instead
                // of the device's.
                if(SPUtils.getInstance().getString("city").equals(bean.getData().get(i).getCityName())){
                    Log.e("城市数据--2---",bdLocation.getCity()+"------"+SPUtils.getInstance().getString("city"));

                    SPUtils.getInstance().put("city_id",bean.getData().get(i).getCityId());
                    SPUtils.getInstance().put("city",bean.getData().get(i).getCityName());
                    //比对当前的城市
                    if (bdLocation.getCity().equals(SPUtils.getInstance().getString("city"))) {
                        SPUtils.getInstance().put("gym_details_map_longitude",bdLocation.getLongitude()+"");
                        SPUtils.getInstance().put("gym_details_map_latitude",bdLocation.getLatitude()+"");
                    }else{
                        SPUtils.getInstance().put("gym_details_map_longitude",bean.getData().get(i).getLongitude()+"");
                        SPUtils.getInstance().put("gym_details_map_latitude",bean.getData().get(i).getLatitude()+"");
                    }
                    // Stops at the first name match.
                    break;
                }
            }
        } else {
            //默认成都
            for(int i = 0; i < bean.getData().size(); i++){
                // No position: the fixed default city from the list is stored with its id and list
                // coordinates. This loop has no break, so a later entry with the same name would
                // overwrite an earlier one.
                if(bean.getData().get(i).getCityName().equals("成都市")){
                    SPUtils.getInstance().put("city","成都市");
                    SPUtils.getInstance().put("city_id",bean.getData().get(i).getCityId());
                    SPUtils.getInstance().put("gym_details_map_longitude",bean.getData().get(i).getLongitude()+"");
                    SPUtils.getInstance().put("gym_details_map_latitude",bean.getData().get(i).getLatitude()+"");
                }
            }
        }

        getIndexGymData();
    }


    /**
     * Created once in iniAdapter. Each index answer pushes new lists into it.
     */
    private IndexAdapter indexAdapter;

    /**
     * Set in onCreateView and released in onDestroyView. After release the bound view fields are
     * null, which is why several methods check them.
     */
    Unbinder unbinder;
    @BindView(R.id.index_tv_add)
    TextView indexTvAdd;

    @BindView(R.id.index2_recycler)
    RecyclerView index2Recycler;

    @BindView(R.id.index_refreshLayout)
    SmartRefreshLayout indexRefreshLayout;

    /**
     * Given to IndexAdapter at construction. Later answers hand the adapter the server's banner
     * and nearby lists instead of refilling these two.
     */
    List<ActivitiesBean> imgUrlList = new ArrayList<>();
    List<ActivitiesBean> nearbyList = new ArrayList<>();


    private GymIndexBean indexBean;

    private FrAdapter adapter;

    /**
     * Binds the view fields and click handlers onto the view that the base class returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    /**
     * Unbinding clears the bound fields. A second unbind throws, so this must run once per bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }



    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Without a stored token, every one of the four views opens login and finishes the host
     * activity. With a token, the two location views set index_gym_ad to 1 so later fixes stop
     * replacing the chosen city. The text view also passes its shown city to the picker.
     */
    @OnClick({R.id.index_tv_add,R.id.ac_scrollview_head_img_message,R.id.head_search_ll,R.id.index_img_add})
    public void onClick(View v){
        if(!SPUtils.getInstance().getString("token_number").equals("")){

            Intent in = null;
            switch (v.getId()){
                case R.id.index_tv_add: //手动定位
                    SPUtils.getInstance().put("index_gym_ad",1);
                    in = new Intent(getActivity(), IndexSelectCityAc.class);
                    in.putExtra("select_city_name",indexTvAdd.getText().toString().trim());
                    break;
                case R.id.index_img_add: //手动定位
                    SPUtils.getInstance().put("index_gym_ad",1);
                    in = new Intent(getActivity(), IndexSelectCityMapAc.class);
                    break;
                case R.id.ac_scrollview_head_img_message: //消息
                    in = new Intent(getActivity(), MessageAc.class);
                    break;
                case R.id.head_search_ll: //搜索
                    in = new Intent(getActivity(), SearchAc.class);
                    in.putExtra("search_type_id",1);
                    break;
                // Unknown ids return before startActivity, so in is never null when it is used.
                default:
                    return;
            }
            startActivity(in);
        }else{
            startActivity(new Intent(getActivity(), LoginAc.class));
            getActivity().finish();
        }
    }

    private List<FragmentInfo> indexFrs = new ArrayList<>();


    /**
     * Shows the stored city or the fixed default name, then starts a refresh, which calls
     * onRefresh and runs the whole location-to-index chain.
     */
    @Override
    protected void lazyLoad() {
        if(indexTvAdd != null){
            if(SPUtils.getInstance().getString("city").equals("")){
                indexTvAdd.setText("成都市");
            }else{
                indexTvAdd.setText(SPUtils.getInstance().getString("city"));
            }
        }

        if(indexRefreshLayout != null){
            indexRefreshLayout.autoRefresh();
        }
    }

    /**
     * Ends the load-more animation after 1000 ms and advances page, which getIndexGymData sends as
     * pageNumber. Load-more is switched off in iniView.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        page++;
    }



    private int isLoading = 0;

    /**
     * Updates the header city each time the screen returns, for example after a city pick. It
     * restarts location while select_city is true; that flag is cleared only when an index answer
     * arrives.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(indexTvAdd != null){
            if(SPUtils.getInstance().getString("city").equals("")){
                indexTvAdd.setText("成都市");
            }else{
                indexTvAdd.setText(SPUtils.getInstance().getString("city"));
            }
        }

        if(SPUtils.getInstance().getBoolean("select_city",false)){//索要地图选择定位
            initLocation();
        }


    }

    /**
     * Builds the index request from SPUtils with fallbacks and shows the city it uses. Empty
     * coordinates become the fixed pair below, a missing or non-positive city_id becomes 1, and
     * the type id is always "1". A GymIndexBean answer updates the list and tabs and ends the
     * refresh; an error only ends the refresh.
     */
    private void getIndexGymData(){
        if(indexTvAdd != null){
            if(SPUtils.getInstance().getString("city").equals("")){
                indexTvAdd.setText("成都市");
            }else{
                indexTvAdd.setText(SPUtils.getInstance().getString("city"));
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("longitude",SPUtils.getInstance().getString("gym_details_map_longitude").equals("") ? "104.06584" : SPUtils.getInstance().getString("gym_details_map_longitude"));
        map.put("latitude",SPUtils.getInstance().getString("gym_details_map_latitude").equals("") ? "30.65742"  : SPUtils.getInstance().getString("gym_details_map_latitude"));
        map.put("advertCity",SPUtils.getInstance().getInt("city_id") >= 1 ? SPUtils.getInstance().getInt("city_id") : 1);
        map.put("fitnessTypeId","1");
        map.put("pageNumber",page+"");
        map.put("userNumber",SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber",SPUtils.getInstance().getString("token_number"));
        Log.e("主页--4---", AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi
                .getFitnessIndex(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())//切换处理线程
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if(requestBaseBean instanceof GymIndexBean){
                            // Clearing select_city stops onResume from restarting location, and
                            // gym_list_pager goes back to 1.
                            SPUtils.getInstance().put("select_city",false);
                            SPUtils.getInstance().put("gym_list_pager",1);
                            GymIndexBean bean = (GymIndexBean) requestBaseBean;

                            if(bean.getNearby() == null){
                                // With no nearby list, the adapter is only told to show a single
                                // item, and its previous nearby data is not replaced.
                                indexAdapter.setItemCount(1);
                            }else{
                                indexAdapter.setNearbyList(bean.getNearby());
                            }

                            // Cleared first so that repeated refreshes do not stack images. The
                            // list holds each banner's image address in banner order, index for
                            // index with the banner list set next.
                            imgList.clear();
                            for(int i = 0; i < bean.getBanners().size(); i++){
                                imgList.add(bean.getBanners().get(i).getAdvertImg());
                            }
                            indexAdapter.setImgList(imgList);

                            indexAdapter.setImgUrlList(bean.getBanners());

                            // Only when index_refresh holds 2020202020: index_refresh_two is set
                            // to 1 and a sticky event carrying the same value is posted for its
                            // subscribers.
                            if(SPUtils.getInstance().getInt("index_refresh",0) == 2020202020){
                                SPUtils.getInstance().put("index_refresh_two",1);
                                EventBusUtlis.sendStickyEvent(new Event<>(2020202020));
                            }

                            setViewPager(bean.getFitnessType());

                            // mRefreshLayout is set in onRefresh and stays null until the first
                            // refresh, so an answer from another path skips this.
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {
                        if(mRefreshLayout != null){
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    List<String> imgList = new ArrayList<>();
    /**
     * Reset to 1 by onRefresh and increased by onLoadMore.
     */
    private int page = 1;
    private RefreshLayout mRefreshLayout;
    /**
     * Does not request the index directly. It resets page and restarts location, and the index
     * answer later finishes this refresh through mRefreshLayout.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initLocation();
        mRefreshLayout = refreshLayout;
    }

    @BindView(R.id.index_item_classify_tablayout)
    QMUITabSegment indexItemClassifyTablayout;
    @BindView(R.id.index_item_classify_viewpager)
    IxraBexViewPager indexItemClassifyViewpager;
    private ViewPagerFrAdapter classifyAdapter;
    /**
     * Shared with the pager adapter, which receives it at creation and again through setList after
     * each rebuild.
     */
    List<BaseFr> fragments  = new ArrayList<>();
    /**
     * Rebuilds the child fragments and tabs with one IndexClassifyDetailsFr and one tab per type,
     * in server order. Example: three types give three fragments and three tabs.
     */
    private void setViewPager(List<FitnessTypeBean> fitnessType) {
        if(fragments != null){
            fragments.clear();
            if(indexItemClassifyTablayout != null) indexItemClassifyTablayout.reset(); // each answer brings every type: the old tabs go
            for(int i = 0; i < fitnessType.size(); i++){
                fragments.add(IndexClassifyDetailsFr.newInstance(fitnessType.get(i)));
                if(indexItemClassifyTablayout != null){
                    indexItemClassifyTablayout.addTab(new QMUITabSegment.Tab(fitnessType.get(i).getFitnessTypeName()));
                }
            }
            // Applies the tabs added above to the strip before the adapter receives the new
            // fragments.
            if(indexItemClassifyTablayout != null) indexItemClassifyTablayout.notifyDataChanged();
            adapter.setList(fragments);
        }
    }

    /**
     * 设置用户信息中的城市
     */
    private void setUserInfoCity(String city){
        // Sends the city to the server profile only when the city is non-empty and a stored
        // user_info exists. A UserInfoBean reply replaces the stored user_info JSON; an error only
        // dismisses loading.
        if(city.equals("")){
            return;
        }

        // Parsed with fastjson here, while setUserCity parses the same key with
        // RequestToBean.GsonToBean.
        UserInfoBean.DataBean userInfoBean = (UserInfoBean.DataBean) JSON.parseObject(SPUtils.getInstance().getString("user_info"),
                UserInfoBean.DataBean.class);
        if(userInfoBean == null){
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userNumber",SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber",SPUtils.getInstance().getString("token_number"));
        map.put("city",city);
        RequestManager.getInstance().getApi
                .updateUserMsg(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())//切换处理线程
                .subscribe(new RequestSubscribe() {
                    @Override protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        if(requestBaseBean instanceof UserInfoBean){
                            UserInfoBean baseBean=(UserInfoBean) requestBaseBean;
                            SPUtils.getInstance().put("user_info", JSON.toJSONString(baseBean.getData()));
                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean requestBaseBean) {

                        dismissLoading();
                    }
                });

    }

    /**
     * 设置当前用户信息中城市
     */
    private void setUserCity(String city){
        // Pushes the fix's city only when the stored profile's city is empty, so location never
        // replaces a city already on the profile.
        if(city == null || city.equals("")){
            return;
        }

        UserInfoBean.DataBean userInfoBean = RequestToBean.GsonToBean(SPUtils.getInstance().getString("user_info"),
                UserInfoBean.DataBean.class);

        if(userInfoBean == null){
            return;
        }

        if(userInfoBean.getCity().equals("")){
            setUserInfoCity(city);
        }

    }

}
