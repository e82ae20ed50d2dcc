/*
 * Shows one discovery category as a two-column staggered grid of posts, backed by a single shared
 * list that each request callback either replaces or appends to. The category bean arrives through
 * the fragment arguments, and its typeId picks the request: -1 loads the hot feed page by page, -2
 * loads the followed feed in one call, and any other id loads that category page by page. lazyLoad
 * starts the first load, pull-to-refresh restarts at page 1, and pull-up advances the page
 * counter, which the paged error callbacks step back. Tapping a grid item opens the detail screen
 * for that post.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RequestToBean;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.FindTypeBean;
import com.ixrabex.gym.request.modle.PostDateBean;
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.adapter.find.FindClassifyDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目详情列表
 */
public class FindClassifyDetailsFr extends BaseFr implements OnRefreshLoadMoreListener {
    /**
     * These five views are filled in by the generated binding during onCreateView and set back to
     * null in onDestroyView, so code that runs when a request returns cannot assume they exist.
     */
    @BindView(R.id.find_recycler_view)
    RecyclerView findRecyclerView;
    @BindView(R.id.find_classify_refreshLayout)
    SmartRefreshLayout findClassifyRefreshLayout;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    /**
     * Created in iniView over the same list instance that the request callbacks change.
     */
    private FindClassifyDetailsAdapter adapter;
    /**
     * Shared backing list for every feed type: page 1 results and both followed-feed loads clear
     * it first, while later pages append to it.
     */
    private List<FindHotDateBean.DataBean.DataListBean> list = new ArrayList<>();
    /**
     * Cleared only when the hot feed reloads page 1; nothing in this class adds to it.
     */
    List<Integer> heightList = new ArrayList<>();
    /**
     * Each instance of this fragment keeps its own page counter.
     */
    private int page = 1;
    Unbinder unbinder;
    /**
     * Holds the num value of the latest non-empty paged response.
     */
    private int pageNumber = 0;
    /**
     * Category read from the arguments in onCreate; while it is null, lazyLoad, onRefresh and
     * onLoadMore start no request.
     */
    private FindTypeBean.DataBean mFrindBean;

    /**
     * Arguments are set only when the bean is non-null, under the key frind_id that onCreate reads
     * back.
     */
    public static BaseFr newInstance(FindTypeBean.DataBean frindBean) {
        FindClassifyDetailsFr findClassifyDetailsFr = new FindClassifyDetailsFr();
        if (frindBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("frind_id", frindBean);
            findClassifyDetailsFr.setArguments(bundle);
        }

        return findClassifyDetailsFr;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_find_classify_details;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void iniView() {
        // Starts with the empty-state layout visible; the grid appears only after a non-empty
        // result calls hidNoDataLayout.
        showNoDataLayout();
        // The fragment implements both the refresh and the load-more callbacks, so it registers
        // itself as each listener.
        findClassifyRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        findClassifyRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Two columns; GAP_HANDLING_NONE tells the manager not to move items between columns to
        // close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        findRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new FindClassifyDetailsAdapter(mContext, list, getActivity(), 0);
        findRecyclerView.setAdapter(adapter);
        adapter.setOnClickItem((dataListBean, bitmap) -> {
            Intent intent = new Intent(getActivity(), FindDeatlisAc.class);
            intent.putExtra("find_classify_details_data", dataListBean.getForumNumber() + "");
            // Sends type 2 when the first media entry has status 2 and 1 otherwise; it reads
            // get(0), so a clicked item must carry at least one media entry.
            intent.putExtra("find_classify_details_data_type", ((FindHotDateBean.DataBean.DataListBean.MediaListBean) dataListBean.getMediaList().get(0)).getStatus() == 2 ? 2 : 1);
            startActivity(intent);
        });

    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the bean that newInstance stored under frind_id.
        mFrindBean = (FindTypeBean.DataBean) getArguments().getSerializable("frind_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the inflated view; the Unbinder is kept so
        // onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why the empty-state helpers check them
        // before use.
        unbinder.unbind();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request reads it, so going from 1 to 2 sends pageNum=2; a
        // failed paged request steps it back.
        page++;
        if (mFrindBean != null) {
            switch (mFrindBean.getTypeId()) {
                case -1://最热
                    getFindHotData();
                    break;
                case -2://关注
                    // The followed feed has no paging, so pulling up only shows the end-of-list
                    // toast.
                    ToastUtils.showShort("已经到底了");
                    break;
                default:
                    getFindOtherData(mFrindBean);
                    break;
            }
        }
        // Closes the loading indicator after 1000 ms whether or not the request has finished.
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting paging makes the paged success callbacks clear the list before adding the
        // first page.
        page = 1;
        if (mFrindBean != null) {
            switch (mFrindBean.getTypeId()) {
                case -1://最热
                    getFindHotData();
                    break;
                case -2://关注
                    // A refresh of the followed feed uses a different endpoint from the first load
                    // in lazyLoad.
                    getFindAttentionFlushData();
                    break;
                default:
                    getFindOtherData(mFrindBean);
                    break;
            }
        }
        // The refresh indicator closes after the same fixed 1000 ms delay.
        refreshLayout.finishRefresh(1000);

    }


    /**
     * 其他类型发现数据
     *
     * @param dataBean
     */
    private void getFindOtherData(FindTypeBean.DataBean dataBean) {
        // User and token numbers are read from stored preferences on every call, so the current
        // saved values are sent with each request.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userNumber", SPUtils.getInstance().getString("user_number"));//接口请求需要
        hashMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));//接口请求需要
        hashMap.put("typeId", dataBean.getTypeId() + "");//发现类型标识 -1最热，-2关注 ，其它为常规类型id
        // pageNum comes from the field at request time; for example, the second pull-up after a
        // load sends pageNum=3 with pageSize=10.
        hashMap.put("pageNum", page + "");//页码
        hashMap.put("pageSize", "10");//每页条数
        Log.e("发现--类型--" + dataBean.getName() + "----传参---", dataBean.toString());
        RequestManager.getInstance().getApi.getFindOtherData(hashMap).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean baseBean) {
                        // The category endpoint's response is handled with the same model as the
                        // hot feed.
                        FindHotDateBean findDateBean = (FindHotDateBean) baseBean;
                        Log.e("发现--", findDateBean.toString());
                        // A list that is present but empty changes nothing, even on page 1; only a
                        // missing data object or list on page 1 shows the empty state.
                        if (findDateBean.getData() != null && findDateBean.getData().getDataList() != null) {
                            if (findDateBean.getData().getDataList().size() != 0) {
                                Log.e("发现--类型--" + dataBean.getName() + "----数据---", findDateBean.toString());
                                // Page 1 replaces the list contents, and later pages append to
                                // them.
                                if (page == 1) {
                                    list.clear();
                                    hidNoDataLayout();
                                }
                                pageNumber = findDateBean.getData().getNum();
                                list.addAll(findDateBean.getData().getDataList());
                                // The adapter receives the same shared list after each change.
                                adapter.setDataBeans(list);
                            }
                        } else {
                            if (page == 1) {
                                showNoDataLayout();
                            }
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {
                        // Only error code 500100 gives the end-of-list toast; every other error
                        // leaves the view as it was. A failed later page is asked for again.
                        if (page > 1) {
                            page--;
                        }
                        if (baseBean.getCode() == 500100) {
                            ToastUtils.showShort("已经到底了");
                        }
                    }

                    @Override
                    protected Activity onActicty() {
                        // getActivity() returns null once the fragment is detached from its
                        // activity.
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {

                        return false;
                    }
                });
    }

    /**
     * 刷新 关注数据
     */
    private void getFindAttentionFlushData() {
        // No page parameters are sent: the whole followed feed arrives in one response and
        // replaces the list, and launch_user is the current user's own number.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("launch_user", SPUtils.getInstance().getString("user_number"));
        Log.e("发现---关注-传参--", "launch_user=" + map.get("launch_user"));
        RequestManager.getInstance().getApi.getFindAttentionFlushData(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                // A response of any other type is ignored and leaves the view unchanged.
                if (baseBean instanceof PostDateBean) {
                    PostDateBean findAttentionDateBean = (PostDateBean) baseBean;
                    if (findAttentionDateBean != null && findAttentionDateBean.getData() != null && findAttentionDateBean.getData().size() != 0) {
                        list.clear();
                        list.addAll(findAttentionDateBean.getData());
                        Log.e("发现--关注--刷新--数据---", findAttentionDateBean.toString());
                        adapter.setDataBeans(list);
                        hidNoDataLayout();
                    } else {
                        // An empty or missing result hides the grid, while the earlier entries
                        // stay in the list.
                        showNoDataLayout();
                    }
                }
            }

            @Override
            protected void onRequestErro(RequestBaseBean baseBean) {
                // Any error also switches to the empty state, unlike the paged feeds, which keep
                // the current view.
                showNoDataLayout();
            }

            @Override
            protected Activity onActicty() {
                return getActivity();
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }
        });
    }

    /**
     * 获取关注数据
     */
    private void getFindAttentionData() {
        // Called only by lazyLoad for the first load; it calls getFollowList instead of the
        // refresh endpoint but handles the response the same way.
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("launch_user", SPUtils.getInstance().getString("user_number"));
        Log.e("发现---关注-传参--", "launch_user=" + map.get("launch_user"));
        RequestManager.getInstance().getApi.getFollowList(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected void onRequestScceed(RequestBaseBean baseBean) {
                if (baseBean instanceof PostDateBean) {
                    PostDateBean findAttentionDateBean = (PostDateBean) baseBean;
                    if (findAttentionDateBean != null) {
                        if (findAttentionDateBean.getData() != null && findAttentionDateBean.getData().size() != 0) {
                            Log.e("发现--关注--数据---", findAttentionDateBean.toString());
                            list.clear();
                            list.addAll(findAttentionDateBean.getData());
                            hidNoDataLayout();
                            adapter.setDataBeans(list);
                        } else {
                            showNoDataLayout();
                        }

                    }
                }
            }

            @Override
            protected void onRequestErro(RequestBaseBean baseBean) {
                showNoDataLayout();
            }

            @Override
            protected Activity onActicty() {
                return getActivity();
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }
        });
    }

    /**
     * 获取最热数据
     */
    private void getFindHotData() {
        // Uses the same paging as the category feed but sends no typeId, and it checks the
        // response type before casting.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userNumber", SPUtils.getInstance().getString("user_number"));
        hashMap.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        hashMap.put("pageNum", page + "");
        hashMap.put("pageSize", "10");
        RequestManager.getInstance().getApi.getFindHotData(hashMap).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestScceed(RequestBaseBean baseBean) {
                        if (baseBean instanceof FindHotDateBean) {
                            FindHotDateBean findDateBean = (FindHotDateBean) baseBean;
                            if (findDateBean.getData() != null && findDateBean.getData().getDataList() != null) {
                                if (findDateBean.getData().getDataList().size() != 0) {
                                    // A first page also clears heightList.
                                    if (page == 1) {
                                        list.clear();
                                        heightList.clear();
                                        hidNoDataLayout();
                                    }
                                    pageNumber = findDateBean.getData().getNum();
                                    list.addAll(findDateBean.getData().getDataList());
                                    adapter.setDataBeans(list);
                                } else {
                                    // Unlike the category feed, an empty page-1 list shows the
                                    // empty state here; an empty later page changes nothing.
                                    if (page == 1) {
                                        showNoDataLayout();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean baseBean) {
                        // Same rollback as the category feed: a failed page 3 sets page back to 2,
                        // so the next pull-up asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        if (baseBean.getCode() == 500100) {
                            ToastUtils.showShort("已经到底了");
                        }

                    }

                    @Override
                    protected Activity onActicty() {
                        return getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }
                });
    }


    /**
     * 显示没有数据提示
     */
    private void showNoDataLayout() {
        // Does nothing while the views are unbound, for example when a response arrives after
        // onDestroyView.
        if (layoutNoDataRl != null && findRecyclerView != null) {
            layoutNoDataTv.setText("暂无发现内容");
            // Glide loads the drawable resource into the image each time the empty state is shown.
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.vidi_icon_no_1)).into(layoutNoDataImg);
            layoutNoDataRl.setVisibility(View.VISIBLE);
            findRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏没有数据提示
     */
    private void hidNoDataLayout() {
        if (layoutNoDataRl != null && findRecyclerView != null) {
            layoutNoDataRl.setVisibility(View.GONE);
            findRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Each branch resets page to 1 before it requests, so the first visible load always starts
        // from the first page and the paged callbacks clear the list.
        if (mFrindBean != null) {
            switch (mFrindBean.getTypeId()) {
                case -1://最热
                    page = 1;
                    //最热点的数据要重新请求 获取一遍
                    SPUtils.getInstance().put("find_classify_type_bean", SPUtils.getInstance().getString("find_classify_type_bean_2"));
                    getFindHotData();
                    break;
                case -2://关注
                    SPUtils.getInstance().put("find_classify_type_bean", SPUtils.getInstance().getString("find_classify_type_bean_2"));
                    page = 1;
                    getFindAttentionData();
                    break;
                default:
                    // Any other category stores itself, serialized with Gson, as the current type.
                    SPUtils.getInstance().put("find_classify_type_bean", RequestToBean.GsonToString(mFrindBean));
                    page = 1;
                    getFindOtherData(mFrindBean);
                    break;
            }

        }
    }


}
