/*
 * Shows one category's paged list of gyms. newInstance stores a FitnessTypeBean in the arguments,
 * and onCreate reads it back. iniView starts in the empty state with the RecyclerView ready.
 * lazyLoad resets to page 1 and calls getIndexClassifyData, which sends the location, city,
 * category id and pager. Page 1 results replace the rows and later pages append to them.
 * onLoadMore raises pager until the row count equals the server's count. A sticky event with code
 * 2020202020 reloads page 1 only in the tab whose name matches the one stored in SPUtils.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.FitnessTypeBean;
import com.ixrabex.gym.request.modle.GymIndexClassifyBean;
import com.ixrabex.gym.ui.ac.GymDetailsAc;
import com.ixrabex.gym.ui.adapter.index.IndexClassifyDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;
import com.ixrabex.gym.utlis.eventbus.EventBusUtlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexClassifyDetailsFr extends BaseFr implements OnRefreshLoadMoreListener {
    private static final String TAG = "IndexClassifyDetailsFr";
    @BindView(R.id.view_item_recycler_view)
    RecyclerView mClassifyRecyclerView;
    @BindView(R.id.index_refreshLayout)
    SmartRefreshLayout indexRefreshLayout;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_btn)
    Button layoutNoDataBtn;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.classify_details_ll)
    LinearLayout classifyDetailsLl;
    @BindView(R.id.classify_details_ns)
    NestedScrollView classifyDetailsNs;
    private String selectTabId;
    /**
     * Rows shown by the adapter. The same instance is passed to the adapter's constructor and to
     * setData.
     */
    List<FitnessBean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Read in onCreate from the arguments. lazyLoad loads nothing while it is null.
     */
    private FitnessTypeBean fitnessTypeBean;
    private IndexClassifyDetailsAdapter adapter;
    /**
     * Page number of this tab's list. Each instance keeps its own value.
     */
    private int pager = 1;
    /**
     * Last successful response. onLoadMore uses its count to decide whether more pages exist, and
     * does nothing until the first success.
     */
    private GymIndexClassifyBean bean;
    private Map<String, String> map;
    private boolean isLoading = false;
    private List<FitnessBean> tagList = new ArrayList<>();
    private String mIndexClassifyId;
    private String latitude;
    private String longitude;
    private String pageNumber;

    @Override
    protected int getLayout() {
        return R.layout.fr_classify_details;
    }

    @Override
    protected void iniView() {
        initUi();
    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        if (fitnessTypeBean != null) {
            // Records this tab's name and id for the refresh logic. Load more takes the id from
            // fitnessTypeBean.
            SPUtils.getInstance().put("index_refresh", 2020202020);
            SPUtils.getInstance().put("index_refresh_gym_type", fitnessTypeBean.getFitnessTypeName());
            SPUtils.getInstance().put("index_refresh_gym_type_1", fitnessTypeBean.getFitnessTypeId() + "");
            // Resetting to page 1 makes the response replace the rows instead of appending to
            // them.
            pager = 1;
            getIndexClassifyData(fitnessTypeBean.getFitnessTypeId() + "");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    //按分类和经纬度分页获取健身房列表
    private void getIndexClassifyData(String s) {

        Map map = new HashMap<>();
        // An empty or missing stored longitude falls back to a fixed default; otherwise the stored
        // string is sent unchanged. The latitude below works the same way.
        map.put("longitude",  SPUtils.getInstance().getString("gym_details_map_longitude").equals("") ? "104.06584": SPUtils.getInstance().getString("gym_details_map_longitude"));
        map.put("latitude", SPUtils.getInstance().getString("gym_details_map_latitude").equals("") ? "30.65742":SPUtils.getInstance().getString("gym_details_map_latitude"));
        // SPUtils returns -1 for a missing int, so a missing or non-positive city id is sent as 1.
        map.put("advertCity", SPUtils.getInstance().getInt("city_id") >= 1 ? SPUtils.getInstance().getInt("city_id") : 1);
        map.put("fitnessTypeId", s + "");
        // Sends the current value of this tab's pager, so the caller must set it before calling.
        map.put("pageNumber", pager + "");
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        Log.e("纯氧健身--数据--", AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi.getFitnessIndexList(map)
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
                    protected void onRequestErro(RequestBaseBean bean) {
                        // Only a first-page failure shows the empty state. Later-page failures
                        // keep the rows already shown and step the page back so it is retried.
                        if (pager == 1) {
                            showNoData();
                        } else {
                            pager--;
                        }
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBean) {

                        // Stored before the checks, so onLoadMore sees the count of the latest
                        // response even when its data is empty.
                        bean = (GymIndexClassifyBean) requestBean;

                        if (bean != null) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() != 0) {
                                    hindNoData();
                                    // Trace: page 1 returns 10 rows, giving 10 in the list; page 2
                                    // returns 10 more, giving 20.
                                    if (pager == 1) {
                                        list.clear();
                                    }
                                    list.addAll(bean.getData());
                                    adapter.setData(list);

                                } else {
                                    // An empty later page keeps the rows already shown, and pager
                                    // keeps its raised value.
                                    if (pager > 1) {

                                    } else {
                                        showNoData();
                                    }

                                }
                            } else {
                                if (pager > 1) {

                                } else {
                                    showNoData();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Shows the list container and hides the empty layout. The null checks make it a no-op once
     * the views are unbound.
     */
    private void hindNoData() {
        if (classifyDetailsNs != null && classifyDetailsLl != null && layoutNoDataRl != null) {
            classifyDetailsNs.setVisibility(View.GONE);
            classifyDetailsLl.setVisibility(View.VISIBLE);
            layoutNoDataRl.setVisibility(View.GONE);
        }

    }

    private void initUi() {
        // Starts in the empty state until the first page arrives.
        showNoData();
        if (indexRefreshLayout != null) {
            // Pull-down refresh is disabled, so only load-more triggers requests from the layout.
            indexRefreshLayout.setEnableRefresh(false);//禁止下拉
            // The casts choose which listener overload gets this; one object serves as both
            // listeners.
            indexRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
            indexRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        }
        if (mClassifyRecyclerView != null) {
            // Default item params are set to full width and content height, so rows fill the
            // list's width.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter = new IndexClassifyDetailsAdapter(R.layout.item_index_classify_detalis, list, mContext);
            // Tapping a row opens GymDetailsAc with that gym's fitness number under
            // "gym_details_id".
            adapter.setItemClick(bean -> {
                Intent intent = new Intent(getActivity(), GymDetailsAc.class);
                intent.putExtra("gym_details_id", bean.getFitnessNumber());
                startActivity(intent);
            });
            mClassifyRecyclerView.setLayoutManager(linearLayoutManager);
            mClassifyRecyclerView.setAdapter(adapter);


        }
    }

    /**
     * The category travels in the arguments under "classify_id", so FitnessTypeBean must be
     * Serializable. Because arguments are restored when the fragment is recreated, onCreate can
     * read it back.
     */
    public static BaseFr newInstance(FitnessTypeBean indexClassifyBean) {
        Bundle args = new Bundle();
        args.putSerializable("classify_id", indexClassifyBean);
        IndexClassifyDetailsFr fragment = new IndexClassifyDetailsFr();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, which is the only place shown that
        // sets these arguments.
        fitnessTypeBean = (FitnessTypeBean) getArguments().getSerializable("classify_id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more indicator after a 1000 ms delay, whether or not a request follows.
        refreshLayout.finishLoadMore(1000);
        if (bean != null) {
            // Example: with a count of 25 and 20 rows shown, pager goes to 3 and the next page is
            // requested. At 25 rows the toast appears instead.
            if (list.size() != bean.getCount()) {
                pager++;
                getIndexClassifyData(fitnessTypeBean.getFitnessTypeId() + "");
            } else {
                ToastUtils.showShort("没有更多数据啦~");
            }
        }
    }


    @Override
    protected void receiveStickyEvent(Event event) {
        if (event.getCode() == 2020202020) {
            // Reloads only when the flag is 1 and the stored tab name equals this tab's name. It
            // then sets the flag to 2, so other tabs that receive the same event skip the reload.
            if (SPUtils.getInstance().getInt("index_refresh_two", 0) == 1 && SPUtils.getInstance().getString("index_refresh_gym_type").equals(fitnessTypeBean.getFitnessTypeName())) {
                pager = 1;
                SPUtils.getInstance().put("index_refresh_gym_type_1", fitnessTypeBean.getFitnessTypeId() + "");
                getIndexClassifyData(fitnessTypeBean.getFitnessTypeId() + "");
                SPUtils.getInstance().put("index_refresh_two", 2);

            }

            // The event is removed once its code matches, whether or not this tab reloaded.
            EventBusUtlis.removeStickyEvent(event);
        }

    }

    /**
     * Shows the scroll wrapper with the empty layout and hides the list container. Glide loads the
     * placeholder image. The null checks skip all of it after unbind.
     */
    private void showNoData() {
        if (classifyDetailsNs != null && classifyDetailsLl != null && layoutNoDataRl != null) {
            classifyDetailsNs.setVisibility(View.VISIBLE);
            classifyDetailsLl.setVisibility(View.GONE);
            layoutNoDataRl.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.mipmap.home_icon_gym_no)).into(layoutNoDataImg);
            layoutNoDataTv.setText("附近暂时没有健身房");
        }
    }
}
