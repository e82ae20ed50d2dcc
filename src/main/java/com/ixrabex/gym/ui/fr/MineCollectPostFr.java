/*
 * Shows the signed-in user's collections of collectType 1 as a paged vertical list with dividers,
 * loading further pages on pull-up and starting again from the first page on pull-down. The
 * fragment itself handles refresh and load-more. Both handlers change the shared page counter and
 * call getMineCollectVideo, whose callbacks replace the list for page 1 and append to it for later
 * pages. A failed later page moves page back so the next pull-up asks for it again, and an empty
 * or failed first page shows the empty-state panel. Tapping an item opens FindDeatlisAc for that
 * entry.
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
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.adapter.mine.MineCollectVideoAdapter;
import com.ixrabex.gym.ui.base.BaseFr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectPostFr extends BaseFr implements OnRefreshLoadMoreListener {
    /**
     * Assigned by MineCollectPostFr_ViewBinding during onCreateView and nulled by its unbind in
     * onDestroyView.
     */
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.mine_collect_post_ry)
    RecyclerView mineCollectPostRy;
    @BindView(R.id.collect_refreshLayout)
    SmartRefreshLayout collectRefreshLayout;

    Unbinder unbinder;
    /**
     * One-based page index sent as pageNumber; the value 1 makes a success replace the list
     * instead of extending it.
     */
    int page = 1;

    /**
     * The same list instance the adapter was built with, changed in place and passed to setData
     * after each change.
     */
    private List<CollectBean.DataBean> list = new ArrayList();
    private MineCollectVideoAdapter videoAdapter;

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine_collect_post;
    }

    @Override
    protected void iniView() {
        // This fragment is registered twice, once as OnLoadMoreListener and once as OnRefreshListener.
        collectRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        collectRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.mipmap.collect_icon)).into(layoutNoDataImg);
        layoutNoDataTv.setText("收藏夹是空的");
        // The screen starts on the empty panel until page 1 returns data.
        mineCollectPostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mineCollectPostRy.addItemDecoration(dividerItemDecoration);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCollectPostRy.setLayoutManager(layoutManager);

        videoAdapter = new MineCollectVideoAdapter(R.layout.item_collect, list, mContext, 1);
        videoAdapter.setOnClickItem(videoBean -> {
            Intent intent = new Intent(this.getActivity(), FindDeatlisAc.class);
            // Passes getPassiveCollect() as a string, with type 2 when status equals 2 and type 1
            // for any other status, e.g. status 0 or 1 gives 1.
            intent.putExtra("find_classify_details_data", videoBean.getPassiveCollect() + "");
            intent.putExtra("find_classify_details_data_type", videoBean.getStatus() != 2 ? 1 : 2);
            startActivity(intent);
        });
        mineCollectPostRy.setAdapter(videoAdapter);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        // Loads the current page, which is 1 unless a load-more has already advanced it.
        getMineCollectVideo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer closes after 1000 ms whatever the request does; page goes up before the
        // request so that the next page is fetched, e.g. 1 becomes 2.
        refreshLayout.finishLoadMore(1000);
        page++;
        getMineCollectVideo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 before the request makes the success callback clear the list
        // instead of appending to it.
        refreshLayout.finishRefresh(1000);
        page = 1;
        getMineCollectVideo();
    }

    //我的收藏帖子
    private void getMineCollectVideo() {
        // All values are strings: the stored user and token numbers, collectType 1 and the current
        // page, e.g. pageNumber "3" after two load-mores.
        Map map = new HashMap();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        map.put("collectType", "1");
        map.put("pageNumber", page + "");
        // the token is left out of the logged parameters
        Map logMap = new HashMap(map);
        logMap.remove("tokenNumber");
        Log.e("收藏视频传参---", logMap.toString());
        RequestManager.getInstance().getApi.getCollections(map)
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
                        // A failed later page undoes the increment from onLoadMore, e.g. page 3
                        // fails and page drops back to 2, so the next pull-up requests 3 again;
                        // the rows already loaded stay visible.
                        if (page != 1) {
                            page--;
                            return;
                        }
                        // Only a failed first page switches to the empty panel, and only while the
                        // views are still bound.
                        if (mineCollectPostRy == null) {
                            return;
                        }
                        mineCollectPostRy.setVisibility(View.GONE);
                        layoutNoDataRl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Responses that arrive after onDestroyView are dropped, and page keeps
                        // its current value.
                        if (mineCollectPostRy == null) {
                            return;
                        }

                        if (bean instanceof CollectBean) {

                            CollectBean collectBean = (CollectBean) bean;
                            // An empty later page leaves the list and views unchanged; an empty
                            // first page shows the empty panel.
                            if (collectBean == null || collectBean.getData() == null || collectBean.getData().size() == 0) {
                                if (page != 1) {
                                    return;
                                }
                                mineCollectPostRy.setVisibility(View.GONE);
                                layoutNoDataRl.setVisibility(View.VISIBLE);
                                return;
                            }

                            // The first page clears the list and reveals it; later pages append,
                            // e.g. 10 rows followed by 10 more gives 20 rows passed to setData.
                            if (page == 1) {
                                mineCollectPostRy.setVisibility(View.VISIBLE);
                                layoutNoDataRl.setVisibility(View.GONE);
                                list.clear();
                            }
                            list.addAll(collectBean.getData());
                            videoAdapter.setData(list);

                        }


                    }

                });

    }
}
