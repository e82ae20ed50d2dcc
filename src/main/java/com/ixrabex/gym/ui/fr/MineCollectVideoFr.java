/*
 * Shows the signed-in user's collected videos as a paged list with pull-to-refresh and load-more,
 * and shows an empty-state placeholder when there is nothing to list. iniView wires both gestures
 * to this fragment, sets up the placeholder and builds the adapter over the shared list field, and
 * lazyLoad fires the first request. Each request sends the stored user and token numbers,
 * collectType "2" and the current page. A non-empty page 1 replaces the list and swaps the
 * placeholder for the list, later pages append, and an empty or missing page 1 brings the
 * placeholder back. The page field is shared by refresh (reset to 1), load-more (increment) and
 * the error callback (step back).
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixrabex.gym.request.modle.CollectBean;
import com.ixrabex.gym.ui.ac.CourseDetailsAc;
import com.ixrabex.gym.ui.ac.CoursePlayDetailsAc;
import com.ixrabex.gym.ui.adapter.mine.MineCollectVideoAdapter;
import com.ixrabex.gym.ui.base.BaseFr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectVideoFr extends BaseFr implements OnRefreshLoadMoreListener {


    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.mine_collect_video_ry)
    RecyclerView mineCollectVideoRy;
    @BindView(R.id.collect_refreshLayout)
    SmartRefreshLayout collectRefreshLayout;
    /**
     * Created in iniView over the same list instance that the response handler fills; setData is
     * called after each append to push the grown list.
     */
    private MineCollectVideoAdapter videoAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when page 1 comes back with at least one
     * item.
     */
    private List<CollectBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent as pageNumber; it never drops below 1 because the error path only
     * decrements when it is above 1.
     */
    private int page = 1;

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected void iniView() {

        // The fragment itself answers both gestures through onRefresh and onLoadMore below.
        collectRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        collectRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        com.bumptech.glide.Glide
                .with(mContext)
                .load(R.mipmap.collect_icon)
                .into(layoutNoDataImg);
        layoutNoDataTv.setText("收藏夹是空的");
        // The view starts in the empty state and stays there until a first page with items
        // arrives.
        mineCollectVideoRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCollectVideoRy.setLayoutManager(manager);
        DividerItemDecoration decor = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        mineCollectVideoRy.addItemDecoration(decor);

        // The adapter is given the shared list, so the rows always reflect what the response
        // handler has accumulated.
        videoAdapter = new MineCollectVideoAdapter(R.layout.item_collect,  list,mContext,2);
        videoAdapter.setOnClickItem(it -> {
            Intent ti;
            // Type 3 opens the play-details screen and passes the id through SPUtils under
            // "course_video_detalis_id" rather than as an extra. Every other type opens course
            // details with the id as the "course_detalis_id" extra. In both cases the "" prefix
            // turns the id into a string.
            if (it.getCollectType() == 3){
                ti = new Intent(getActivity(), CoursePlayDetailsAc.class);
                SPUtils.getInstance().put("course_video_detalis_id",""+it.getPassiveCollect());
            }else {
                ti = new Intent(getActivity(), CourseDetailsAc.class);
                ti.putExtra("course_detalis_id",""+it.getPassiveCollect());
            }


            startActivity(ti);
        });
        mineCollectVideoRy.setAdapter(videoAdapter);

    }

    @Override
    protected void lazyLoad() {

        // Runs the first fetch with page still at its default of 1.
        getMineCollectVideo();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine_collect_video;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding happens after the base class inflates the layout; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the response handler checks
        // mineCollectVideoRy before touching views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner is closed after a fixed 1000 ms delay whether or not the request succeeds.
        refreshlayout.finishRefresh(1000);
        // Resetting to 1 makes a successful response clear the old items before adding the new
        // ones.
        page=1;
        getMineCollectVideo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // As with refresh, the footer is closed on a timer, independent of the request.
        refreshlayout.finishLoadMore(1000);
        // page advances before the request. After an empty page the next load-more asks for the
        // following number; a failed page is stepped back so it is requested again.
        page++;
        getMineCollectVideo();
    }

    private void getMineCollectVideo() {

        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("collectType", "2");
        // The page goes out as a decimal string, e.g. "3" after two load-mores.
        map.put("pageNumber", page + "");

        // 日志中不输出令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tokenNumber");
        Log.e("收藏视频传参---", logMap.toString());
        // The response arrives through RequestSubscribe, after RxThreadUtlis.rxSchedulerHelper()
        // has been composed onto the call.
        RequestManager.getInstance().getApi.getCollections(map)
                .compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {
                    @Override
                    protected void onRequestErro(RequestBaseBean errorBean) {
                        // Example: load-more moves page from 2 to 3, the call fails, and page
                        // returns to 2, so the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean requestBaseBean) {
                        // Only CollectBean responses are handled; any other response type changes
                        // nothing.
                        if (requestBaseBean instanceof CollectBean) {
                            CollectBean collectBean = (CollectBean) requestBaseBean;
                            if (collectBean != null) {
                                if (collectBean.getData() != null) {
                                    // An empty page past the first leaves the list untouched. An
                                    // empty page 1 with the view still bound falls through to show
                                    // the placeholder.
                                    if (collectBean.getData().size() == 0) {
                                        if (page != 1) {
                                            return;
                                        }
                                        if (mineCollectVideoRy == null) {
                                            return;
                                        }
                                    } else {
                                        // For the first page the list is emptied before appending,
                                        // so a refresh replaces the items instead of duplicating
                                        // them.
                                        if (page == 1) {
                                            if (mineCollectVideoRy != null) {
                                                mineCollectVideoRy.setVisibility(View.VISIBLE);
                                                layoutNoDataRl.setVisibility(View.GONE);
                                            }
                                            list.clear();
                                        }

                                        // Example: page 1 gave 10 items and page 2 gives 10 more,
                                        // so the adapter now holds 20.
                                        list.addAll(collectBean.getData());
                                        videoAdapter.setData(list);
                                        // Returning here keeps the placeholder hidden once items
                                        // are shown.
                                        return;
                                    }
                                } else {
                                    if (page != 1) {
                                        return;
                                    }
                                    if (mineCollectVideoRy == null) {
                                        return;
                                    }

                                }

                            } else {
                                if (page != 1) {
                                    return;
                                }

                            }

                            // Reached for page 1 with empty or null data. The list field itself is
                            // not cleared here; only the RecyclerView is hidden.
                            mineCollectVideoRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    protected boolean onRequestCancel() {

                        return false;
                    }

                    @Override
                    protected Activity onActicty() {
                        // Hands the host activity to RequestSubscribe; getActivity() returns null
                        // once the fragment is detached.
                        return getActivity();
                    }
                });
    }
}
