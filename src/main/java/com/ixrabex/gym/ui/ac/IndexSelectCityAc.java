/*
 * Shows a city picker with two header rows (the stored current city, and a three-column grid of
 * every city name) above one row per city; tapping a city stores it in shared preferences and
 * closes the screen. initView builds the adapters and sticky-title decoration with no city data.
 * The response requested in initData later fills them through initDatas, which relies on those
 * objects already existing. citysBean keeps the whole response because the list rows hold only
 * names, so getCity looks up coordinates and id by name there.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.CityBean;
import com.ixrabex.gym.request.modle.CityHeadBean;
import com.ixrabex.gym.request.modle.CitysBean;
import com.ixrabex.gym.ui.adapter.city.CityAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.city.CommonAdapter;
import com.ixrabex.gym.utlis.city.HeaderRecyclerAndFooterWrapperAdapter;
import com.ixrabex.gym.utlis.city.ViewHolder;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

public class IndexSelectCityAc extends BaseAc {

    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.index_select_ry)
    RecyclerView indexSele;
    @Override
    protected int setLayout() {
        return R.layout.ac_select_city;
    }

    /**
     * Draws sticky section titles from mSourceDatas, which initView starts with the two header
     * beans and initDatas extends with the body cities.
     */
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;

    private CityAdapter mAdapter;
    /**
     * Name-only copies of the response's cities, shown as the body rows by mAdapter.
     */
    private List<CityBean> mBodyDatas;
    private List<BaseIndexPinyinBean> mSourceDatas;

    private List<CityHeadBean> mHeaderDatas;
    private HeaderRecyclerAndFooterWrapperAdapter mHeadAdapter;

    /**
     * Last successful response; while it is null, getCity writes nothing.
     */
    private CitysBean citysBean;
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_head_btn_back)
    public void onClick(View view) {
        finish();
    }

    /** Stores the chosen city and its location in the shared preferences. */
    final void getCity(String name) {
        // Nothing is written before a response arrives, for an empty list, or for a name that
        // matches no city exactly. Every match is written in turn, so if two cities share a name
        // the later one's values remain.
        if (citysBean != null) {
            if (citysBean.getData() != null&&citysBean.getData().size()!=0) {
                for (int i = 0; i < citysBean.getData().size(); i++) {
                    if (citysBean.getData().get(i).getCityName().equals(name)) {
                        SPUtils.getInstance().put("city", citysBean.getData().get(i).getCityName());
                        SPUtils.getInstance().put("gym_details_map_latitude", "" + citysBean.getData().get(i).getLatitude());
                        SPUtils.getInstance().put("gym_details_map_longitude", "" + citysBean.getData().get(i).getLongitude());
                        SPUtils.getInstance().put("select_city", true);
                        SPUtils.getInstance().put("city_id", citysBean.getData().get(i).getCityId());

                    }
                }
            }
        }
    }

    /**
     * With three cities A, B and C, the body gets three name-only rows, the second header's grid
     * gets [A, B, C], and the first header shows the stored current city.
     */
    private void initDatas(List<CityBean> list) {
        mBodyDatas = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The new beans carry only the name; coordinates and id are read back from citysBean
            // in getCity.
            CityBean cityBean = new CityBean();
            cityBean.setCityName(list.get(i).getCityName());
            mBodyDatas.add(cityBean);
            list1.add(list.get(i).getCityName());
        }
        mAdapter.setDatas(mBodyDatas);
        mHeadAdapter.notifyDataSetChanged();
        // Appended after the two header beans added in initView, so the decoration sees the
        // headers first and then the cities.
        mSourceDatas.addAll(mBodyDatas);
        mDecoration.setmDatas(mSourceDatas);
        // The first header's list is cleared and refilled in place with one entry, the stored
        // current_city or the given default text when none is stored.
        CityHeadBean cityHeadBean = mHeaderDatas.get(0);
        cityHeadBean.getCityList().clear();
        cityHeadBean.getCityList().add(SPUtils.getInstance().getString("current_city", "定位失败"));
        mHeaderDatas.get(1).setCityList(list1);
        // Rebinding the first two rows makes onBindHeaderHolder build new inner adapters from the
        // updated header lists.
        mHeadAdapter.notifyItemRangeChanged(0,2);
    }

    @Override
    protected void initData() {
        RequestManager.getInstance().getApi.getCitys()
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected BaseAc onActicty() {
                        return IndexSelectCityAc.this;
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean responseInfo) {
                        // Only a CitysBean with non-null data fills the screen; any other result
                        // leaves the initial headers showing.
                        if (responseInfo instanceof CitysBean) {
                            citysBean = (CitysBean) responseInfo;
                            if (citysBean != null && citysBean.getData() != null) {
                                initDatas(citysBean.getData());
                            }
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean responseInfo) {

                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("选择城市");
        mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexSele.setLayoutManager(mManager);
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        // The first header starts with one placeholder entry, which initDatas replaces.
        List<String> cityList = new ArrayList<>();
        cityList.add("定位中");
        CityHeadBean cityHeadBean = new CityHeadBean(cityList, "定位城市", "定");
        mHeaderDatas.add(cityHeadBean);
        ArrayList<String> strings = new ArrayList<>();
        CityHeadBean cityHeadBean1 = new CityHeadBean(strings, "已开通城市", "已");
        mHeaderDatas.add(cityHeadBean1);
        mSourceDatas.addAll(mHeaderDatas);
        // The body adapter receives its rows later, through setDatas in initDatas.
        mAdapter = new CityAdapter(this, R.layout.item_select_city, mBodyDatas);
        // A tap on a body row stores that city and closes the picker.
        mAdapter.setItem((bean, position) -> {
            getCity(bean.getCityName());
            finish();
            Log.e("数据---3-------", "" + position);
        });
        mHeadAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Each bind creates a fresh inner adapter over the bean's current list, so changes
                // to the lists take effect on the next rebind.
                if (layoutId == R.layout.item_select_city_header) {
                    CityHeadBean cityHeadBean = (CityHeadBean) o;
                    RecyclerView recyclerView = holder.getView(R.id.city_item_head_list);
                    recyclerView.setAdapter(new CommonAdapter<String>(IndexSelectCityAc.this.mContext, R.layout.item_select_city_location_head, cityHeadBean.getCityList()) {

                        @Override
                        public void convert(ViewHolder holder, String o) {
                            // Only header position 0 shows the map-styled row, with no click
                            // handler; any other header shows plain text that selects the city
                            // when tapped.
                            if (headerPos != 0) {
                                holder.setText(R.id.city_item_head_tv, o);
                                holder.setVisible(R.id.city_item_head_tv, true);
                                holder.setVisible(R.id.city_item_head_map_ll, false);
                                holder.getConvertView().setOnClickListener(view -> {
                                    getCity(o);
                                    finish();
                                    Log.e("数据---2-------", headerPos + "");
                                });
                            } else {
                                holder.setText(R.id.city_item_head_map_tv, o);
                                holder.setVisible(R.id.city_item_head_tv, false);
                                holder.setVisible(R.id.city_item_head_map_ll, true);
                            }

                        }
                    });
                    // Three columns, so seven city names take three grid rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(IndexSelectCityAc.this.mContext, 3));
                }
            }
        };
        mHeadAdapter.setHeaderView(1, R.layout.item_select_city_header, mHeaderDatas.get(0));
        mHeadAdapter.setHeaderView(2, R.layout.item_select_city_header, mHeaderDatas.get(1));
        indexSele.setAdapter(mHeadAdapter);
        // Title height and font size are converted to pixels; at a density of 2.0, 35dp becomes
        // 70px and 16sp becomes 32px (the SP conversion also applies the user's font scale).
        mDecoration = new SuspensionDecoration(mContext, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(getResources().getColor(R.color.colorWite))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(R.color.colorGray_01))
                .setHeaderViewCount(mHeadAdapter.getHeaderViewCount() - mHeaderDatas.size());
        indexSele.addItemDecoration(mDecoration);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
