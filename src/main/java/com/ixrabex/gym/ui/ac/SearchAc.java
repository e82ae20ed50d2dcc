/*
 * Runs a search screen that, depending on an Intent extra, searches either video courses or gyms
 * as the user types or presses Enter. Results go into one RecyclerView, or a no-data panel is
 * shown instead. initView reads the mode once to set texts and pick an adapter, while the text
 * watcher, key listener and refresh callback re-read the extra each time to route to
 * searchCourseVideo or searchCourseGym. Video search is paged: page resets to 1 for each new
 * query, is advanced by load-more and is rolled back when a request fails. A response is dropped
 * if the query text has changed since its request was sent.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.CourseSeacherDetalisBean;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FitnessBean;
import com.ixrabex.gym.request.modle.GymIndexClassifyBean;
import com.ixrabex.gym.ui.adapter.course.CourseSearchDetailsAdapter;
import com.ixrabex.gym.ui.adapter.index.IndexClassifyDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.custom.IxraBexDividerItemDecoration;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchAc extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R.id.course_search_item_refreshLayout)
    SmartRefreshLayout courseSearchItemRefreshLayout;
    @BindView(R.id.course_search_ry)
    RecyclerView courseSearchRy;
    /**
     * Backing list for the video adapter; it is cleared for page 1 and appended to for later
     * pages.
     */
    private List<CourseSeacherDetalisBean.DataBean.DataListBean> list = new ArrayList<>();
    /**
     * Created only in video mode, in initView.
     */
    private CourseSearchDetailsAdapter adapter;
    @BindView(R.id.course_search_back_img)
    ImageView courseSearchBackImg;
    @BindView(R.id.head_search_ll)
    EditText headSearchLl;

    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.ac_course_search_data_Ll)
    LinearLayout acCourseSearchDataLl;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;

    /**
     * One-based page of the current video search, sent as pageNum.
     */
    private int page = 1;
    /**
     * Last video response of the expected type; onLoadMore compares its getNum with page to decide
     * whether another page exists.
     */
    private CourseSeacherDetalisBean courseDetalisBean;
    /**
     * Gym adapter, created only in gym mode by gymListData.
     */
    private IndexClassifyDetailsAdapter adapterGym;
    /**
     * Gym results; each successful gym search replaces them wholesale, with no paging.
     */
    private List<FitnessBean> listFitnessBean = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.ac_course_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //声明一个标识，表示界面是搜索视频界面***************1，表示搜索健身房界面***************
        int searchType = getIntent().getIntExtra("search_type_id", 0);
        // Any value other than 1, including the default 0 when the extra is absent, selects video
        // mode.
        if (searchType != 1) {
            layoutNoDataTv.setText("暂无搜索视频课程");
            headSearchLl.setHint("请输入你想看的视频");
        } else {
            layoutNoDataTv.setText("暂无搜索健身房");
            headSearchLl.setHint("请输入你想去的健身房");
        }
        // Glide loads the local mipmap drawable into the empty-state image.
        Glide.with(mContext)
                .load(Integer.valueOf(R.mipmap.vidi_icon_no_1))
                .into(layoutNoDataImg);
        // The screen starts on the empty-state panel with the result list hidden until a search
        // returns rows.
        layoutNoDataRl.setVisibility(View.VISIBLE);
        acCourseSearchDataLl.setVisibility(View.GONE);
        courseSearchBackImg.setVisibility(View.VISIBLE);
        //添加刷新监听
        courseSearchItemRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        //添加加载更多监听
        courseSearchItemRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        //线性布局
        if (searchType != 1) {
            // The video adapter must exist before videoListData attaches it and registers its
            // click handler.
            adapter = new CourseSearchDetailsAdapter(R.layout.item_course_details, list, mContext);
            videoListData();
        } else {
            // In gym mode gymListData creates adapterGym itself before attaching it.
            gymListData();
        }
        //文本输入改变监听
        headSearchLl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each text change sends a request with the whole current text; an empty box only
                // shows the no-data panel.
                if (getIntent().getIntExtra("search_type_id", 0) != 1) {
                    page = 1; // a new search starts at its first page
                    searchCourseVideo(charSequence.toString());
                } else {
                    searchCourseGym(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 点击回车键搜索
        headSearchLl.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Reacts only to ACTION_DOWN, so one Enter press runs one search rather than two for
            // down and up; returning true consumes Enter, and false lets other keys reach the
            // EditText.
            if ((KeyEvent.KEYCODE_ENTER == keyCode) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                // Hides the soft keyboard before searching so the results are visible.
                KeyboardUtils.hideSoftInput(view);
                String editText = headSearchLl.getText().toString();
                if (getIntent().getIntExtra("search_type_id", 0) != 1) {
                    page = 1; // a new search starts at its first page
                    searchCourseVideo(editText);
                } else {
                    searchCourseGym(editText);
                }
                return true;
            }

            return false;
        });
    }

    private void searchCourseGym(String value) {
        // Empty input shows the empty state without a request; earlier results stay in
        // listFitnessBean but are hidden.
        if (value.equals("")) {
            layoutNoDataRl.setVisibility(View.VISIBLE);
            acCourseSearchDataLl.setVisibility(View.GONE);
        } else {
            // A request is sent only when both stored values are non-empty; otherwise a toast is
            // shown and the list is left as it was.
            if (SPUtils.getInstance().getString("token_number").equals("") || SPUtils.getInstance().getString("user_number").equals("")) {
                ToastUtils.showShort("用户编号或者Token为空");
            } else {
                Map<String, Object> objHashMap = new HashMap<>();
                //拼装搜索字段
                objHashMap.put("longitude", SPUtils.getInstance().getString("gym_details_map_longitude") == null ? "" : SPUtils.getInstance().getString("gym_details_map_longitude"));//经度纬度
                // A null stored coordinate is replaced by an empty string before sending.
                objHashMap.put("latitude", SPUtils.getInstance().getString("gym_details_map_latitude") == null ? "" : SPUtils.getInstance().getString("gym_details_map_latitude"));
                objHashMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
                objHashMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
                // The city id is sent as an int, which is why this map holds Object values.
                objHashMap.put("advertCity", SPUtils.getInstance().getInt("city_id"));//城市id
                objHashMap.put("likeParam", value);

                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<>(objHashMap);
                // The copy is logged, so tokenNumber stays in the request but is left out of the
                // log.
                logParams.remove("tokenNumber");
                Log.e("健身房传参--列表--", logParams.toString());

                RequestManager.getInstance().getApi.getFitnessIndexList(objHashMap)
                        .compose(RxThreadUtlis.rxSchedulerHelper())
                        .subscribe(new RequestSubscribe() {
                            @Override
                            protected BaseAc onActicty() {
                                return SearchAc.this;
                            }

                            @Override
                            protected boolean onRequestCancel() {
                                return false;
                            }

                            @Override
                            protected void onRequestErro(RequestBaseBean object) {
                                // On failure only the visibility changes; the previous gym list
                                // contents remain in the adapter.
                                layoutNoDataRl.setVisibility(View.VISIBLE);
                                acCourseSearchDataLl.setVisibility(View.GONE);
                            }

                            @Override
                            protected void onRequestScceed(RequestBaseBean object) {
                                // Drops stale replies: if a request sent for "gy" returns after
                                // the box already holds "gym", it is ignored so a slower old reply
                                // cannot overwrite newer results.
                                if (!value.equals(headSearchLl.getText().toString())) return;
                                GymIndexClassifyBean indexBean = (GymIndexClassifyBean) object;
                                Log.e("搜索健身房---", indexBean.toString());
                                // Null or empty data shows the empty state but leaves the
                                // adapter's previous rows in place.
                                if (indexBean.getData() != null && indexBean.getData().size() != 0) {
                                    layoutNoDataRl.setVisibility(View.GONE);
                                    acCourseSearchDataLl.setVisibility(View.VISIBLE);
                                    // Clearing and refilling the same list instance that the
                                    // adapter was built with keeps both pointing at one list.
                                    listFitnessBean.clear();
                                    listFitnessBean.addAll(indexBean.getData());
                                    adapterGym.setData(listFitnessBean);

                                } else {
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                    acCourseSearchDataLl.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /*智能刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the current text from page 1 in video mode; gym search has no
        // page to reset.
        if (getIntent().getIntExtra("search_type_id", 0) != 1) {
            page = 1;
            searchCourseVideo(headSearchLl.getText().toString());
        } else {
            searchCourseGym(headSearchLl.getText().toString());
        }
        // Ends the refresh animation after the given delay, whether or not the request has
        // returned.
        refreshLayout.finishRefresh(1000);
    }

    /*智能加载更多*/
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does nothing until a video response exists; in gym mode courseDetalisBean
        // stays null, so only the spinner is closed.
        if (courseDetalisBean != null && courseDetalisBean.getData() != null) {
            // getNum is treated as the last page number: with getNum 3 and page 2, page becomes 3
            // and is requested, while at page 3 a toast reports that everything is loaded.
            if (page != courseDetalisBean.getData().getNum()) {
                page++;
                searchCourseVideo(headSearchLl.getText().toString());
            } else {
                ToastUtils.showShort("已经加载完全部数据");
            }
        }
        refreshLayout.finishLoadMore(1000);
    }

    private void gymListData() {
        // Overrides the default layout params so each gym row fills the width and wraps its
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapterGym = new IndexClassifyDetailsAdapter(R.layout.item_index_classify_detalis, listFitnessBean, mContext);
        // Tapping a gym opens GymDetailsAc with the gym's fitness number as the gym_details_id
        // extra.
        adapterGym.setItemClick(bean -> {
            Intent intent = new Intent(SearchAc.this, GymDetailsAc.class);
            intent.putExtra("gym_details_id", bean.getFitnessNumber());
            startActivity(intent);
        });
        courseSearchRy.setLayoutManager(linearLayoutManager);
        courseSearchRy.setAdapter(adapterGym);
    }

    private void videoListData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseSearchRy.setLayoutManager(linearLayoutManager);

        //添加分隔线
        courseSearchRy.addItemDecoration(new IxraBexDividerItemDecoration(mContext));
        // The video adapter is attached here, after the divider decoration has been added.
        courseSearchRy.setAdapter(adapter);
        adapter.setOnClickItem(new CourseSearchDetailsAdapter.OnClickItem() {
            @Override
            public void onClickItem(CourseSeacherDetalisBean.DataBean.DataListBean content) {
                Log.e("播放详情---", content.toString());
                Intent intent = new Intent(SearchAc.this, CoursePlayDetailsAc.class);
                // The class number is stored in shared preferences under course_video_detalis_id,
                // and the Intent itself carries no extras.
                SPUtils.getInstance().put("course_video_detalis_id", content.getClassNumber());
                startActivity(intent);
            }

            @Override
            public void onClickLikeItem(CourseSeacherDetalisBean.DataBean.DataListBean content) {

            }
        });
    }

    private void searchCourseVideo(String value) {
        // An empty query shows the empty state without sending a request or changing list.
        if (value.equals("")) {
            layoutNoDataRl.setVisibility(View.VISIBLE);
            acCourseSearchDataLl.setVisibility(View.GONE);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userNumber", SPUtils.getInstance().getString("user_number"));
            params.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
            params.put("text", value);
            // The page and the fixed page size of 10 are sent as strings because this map holds
            // String values.
            params.put("pageNum", page + "");
            params.put("pageSize", 10 + "");
            // 日志中不输出token
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("tokenNumber");
            Log.e("搜索--请求---", logParams.toString());
            RequestManager.getInstance().getApi.queryCLassList(params)
                    .compose(RxThreadUtlis.rxSchedulerHelper())
                    .subscribe(new RequestSubscribe() {
                        @Override
                        protected BaseAc onActicty() {
                            return SearchAc.this;
                        }

                        @Override
                        protected boolean onRequestCancel() {
                            return false;
                        }

                        @Override
                        protected void onRequestErro(RequestBaseBean object) {
                            // A failed load-more rolls the page back, so page 3 failing returns to
                            // 2 and the next load-more retries page 3; page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            // Any failure, even on a later page, hides the list and shows the
                            // empty state.
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                            acCourseSearchDataLl.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onRequestScceed(RequestBaseBean object) {
                            // Same stale-reply check as the gym search, so results for text the
                            // user has since changed are ignored.
                            if (!value.equals(headSearchLl.getText().toString())) return;
                            // A response of any other type is ignored and leaves the view
                            // unchanged.
                            if (object instanceof CourseSeacherDetalisBean) {
                                // Stored before the emptiness check so load-more always sees the
                                // latest page count.
                                courseDetalisBean = (CourseSeacherDetalisBean) object;
                                Log.e("搜索--请求--成功-", courseDetalisBean.toString());
                                if (courseDetalisBean != null && courseDetalisBean.getData() != null) {
                                    if (courseDetalisBean.getData().getDataList().size() != 0) {
                                        layoutNoDataRl.setVisibility(View.GONE);
                                        acCourseSearchDataLl.setVisibility(View.VISIBLE);

                                        // Page 1 replaces the list and later pages append to it:
                                        // 10 rows on page 1 and then 4 on page 2 give 14 rows.
                                        if (page == 1) list.clear();
                                        list.addAll(courseDetalisBean.getData().getDataList());
                                        adapter.setData(list);

                                    } else if (page == 1) {
                                        // An empty first page clears old results; an empty later
                                        // page leaves the list and view unchanged.
                                        list.clear();
                                        adapter.setData(list);
                                        layoutNoDataRl.setVisibility(View.VISIBLE);
                                        acCourseSearchDataLl.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Null data shows the empty state but keeps the current list
                                    // in the adapter.
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                    acCourseSearchDataLl.setVisibility(View.GONE);
                                }

                            }
                        }
                    });
        }

    }


    /*点击返回事件*/
    @OnClick(R.id.course_search_back_img)
    public void onViewClicked() {
        // Bound by ButterKnife to the back image; closing the activity returns to the previous
        // screen.
        finish();
    }
}
