/*
 * Lets the user search for places by keyword within the city shown in the label, then pick one as
 * a map location. Each keystroke or Enter press sends a Baidu suggestion request built from the
 * edit text and the label text. Answers come back in onGetSuggestionResult, which rebuilds the
 * shared list of MapPoiResult and hands it to the adapter. Tapping a row that has coordinates
 * writes latitude, longitude and a mode value into SPUtils and closes the screen. The label
 * reloads the stored "city" value on every resume, so a city picked in IndexSelectCityAc shows up
 * on return.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.MapPoiResult;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

/*
* 地图搜索详情
* */
public class IndexSelectCityMapSearchAc extends BaseAc implements OnGetSuggestionResultListener {
    @BindView(R.id.head_search_ll)
    EditText headSearchLl;
    @BindView(R.id.select_city_map_ry)
    RecyclerView selectCityMapRy;
    @BindView(R.id.index_select_city_map_tv_city)
    TextView indexSelectCityMapTvCity;

    private SelectCityMapAdapter adapter;
    /**
     * Each response refills this one instance in place. It is also the adapter's initial data and
     * the argument to setData, so the adapter and the activity always point at the same list.
     */
    List<MapPoiResult> list = new ArrayList<>();
    /**
     * Kept as a field only so onDestroy can release it; the listeners below use the local copy
     * captured in initView.
     */
    private SuggestionSearch suggestionSearch;

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SelectCityMapAdapter(R.layout.item_select_map_list, list);
        selectCityMapRy.setLayoutManager(linearLayoutManager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        selectCityMapRy.addItemDecoration(dividerItemDecoration);
        selectCityMapRy.setAdapter(adapter);
        adapter.setMapItem(new SelectCityMapAdapter.OnClickMapItem() {
            @Override
            public void onClickMapItem(MapPoiResult result) {
                // Suggestions without a point cannot be used as a location, so they show a toast
                // and the screen stays open.
                if (result.pt!=null){
                    // Coordinates are stored as strings, made by concatenating the double with an
                    // empty string, under keys separate from the mode value written next.
                    SPUtils.getInstance().put("gym_details_map_latitude_2",result.getPt().latitude+"");
                    SPUtils.getInstance().put("gym_details_map_longitude_2",result.getPt().longitude+"");
                    SPUtils.getInstance().put("gym_details_map_ll", 3);
                    finish();
                }else {
                    ToastUtils.showShort("请选择正确的地址");
                }
            }
        });
        // One search instance serves both the text watcher and the Enter key. This activity is
        // registered as its listener, so every answer, whichever input triggered it, lands in
        // onGetSuggestionResult.
        SuggestionSearch mysearch = SuggestionSearch.newInstance();
        suggestionSearch = mysearch;
        mysearch.setOnGetSuggestionResultListener(this);
        indexSelectCityMapTvCity.setText(SPUtils.getInstance().getString("city"));
        //搜索编辑框输入监听
        headSearchLl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box sends no request, so the previous results stay listed.
                if (s.length() <= 0) {
                    return;
                }
                // Typed text searches in the city the label shows, as the Enter key below does.
                mysearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(s.toString())
                        .city(indexSelectCityMapTvCity.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the key-down half of Enter is handled. It hides the keyboard and resends the
        // current text, even if empty, and returns true to consume the event; any other key or
        // action returns false and falls through to normal handling.
        headSearchLl.setOnKeyListener((v, keyCode, event) -> {
            if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                KeyboardUtils.hideSoftInput(v);
                // 处理回车键
                String targetExpression = headSearchLl.getText().toString();
                Log.e("搜索---", targetExpression);
                mysearch.requestSuggestion(new SuggestionSearchOption()
                        .keyword(targetExpression)
                        .city(indexSelectCityMapTvCity.getText().toString()));
                return true;
            }
            return false;
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.ac_select_city_map_search;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result, or one with no suggestion list, leaves the shown list untouched rather
        // than emptying it.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        // Clearing first means only the latest response is shown. For example, three suggestions
        // followed by two give a list of two, not five.
        list.clear();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            Log.e("地图搜索---", info.pt + "");
            list.add(new MapPoiResult(info.city, info.pt, info.key, info.address));
        }
        adapter.setData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is reloaded here as well as in initView, so a city chosen on IndexSelectCityAc
        // appears when this screen resumes. Later searches then use the new city.
        indexSelectCityMapTvCity.setText(SPUtils.getInstance().getString("city"));
    }

    @Override
    protected void onDestroy() {
        // The search is released before super.onDestroy and the field is nulled, so a second call
        // to this method cannot destroy the search twice.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
            suggestionSearch = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.index_select_city_map_tv_city, R.id.layout_head_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head_btn_back://返回
                finish();
                break;
            case R.id.index_select_city_map_tv_city:
                // Stores 1 under "index_gym_ad" before opening the city picker; the value is read
                // outside this class.
                SPUtils.getInstance().put("index_gym_ad", 1);
                startActivity(new Intent(this, IndexSelectCityAc.class));
                break;
        }
    }

    /*
    * 适配器
    * */
    private static class SelectCityMapAdapter extends BaseQuickAdapter<MapPoiResult, BaseViewHolder> {
        private List<MapPoiResult> data;
        /**
         * Stays null until setMapItem is called, and row taps are ignored while it is null.
         */
        private OnClickMapItem mapItem = null;

        public SelectCityMapAdapter(int layoutResId, @Nullable List<MapPoiResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MapPoiResult item) {
            helper.setText(R.id.item_select_map_name, item.getKey());
            // Builds the second line as city, space, address; a null city or address prints as the
            // text "null".
            helper.setText(R.id.item_select_map_tag, item.getCity()+" "+item.getAddress());
            // The listener is reattached on every bind and captures that bind's item, so a
            // recycled row always reports the item it now shows.
            helper.setOnClickListener(R.id.item_select_map_ll, v -> {
                if (mapItem != null) {
                    mapItem.onClickMapItem(item);
                }
            });
        }

        public void setData(List<MapPoiResult> data) {
            this.data = data;
            setNewData(data);
        }

        public void setMapItem(OnClickMapItem mapItem) {
            this.mapItem = mapItem;
        }

        public interface OnClickMapItem {
            void onClickMapItem(MapPoiResult item);
        }
    }
}
