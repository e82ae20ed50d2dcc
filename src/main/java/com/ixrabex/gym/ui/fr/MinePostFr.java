/*
 * Shows the signed-in user's own posts in a two-column staggered grid inside a pull-to-refresh
 * layout. iniView starts in the empty state, with the grid hidden and a placeholder image and text
 * shown, and builds the adapter over the shared list. lazyLoad and each pull-to-refresh call
 * getMyPost, whose non-empty PostDateBean reply refills the list and swaps the placeholder for the
 * grid. Views are bound in onCreateView and released in onDestroyView, and tapping a post opens
 * FindDeatlisAc for it.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.PostDateBean;
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.adapter.find.FindClassifyDetailsAdapter;
import com.ixrabex.gym.ui.base.BaseFr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发帖
 *
 */

public class MinePostFr extends BaseFr implements OnRefreshLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.mine_post_ry)
    RecyclerView minePostRy;

    @BindView(R.id.mine_refreshLayout)
    SmartRefreshLayout mineRefreshLayout;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;

    private FindClassifyDetailsAdapter adapter;
    /**
     * The same list object is handed to the adapter and later to setDataBeans; refills clear and
     * fill it in place instead of replacing it.
     */
    private List<FindHotDateBean.DataBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine_post;
    }

    @Override
    protected void iniView() {
        // Load-more is turned off, so the layout only ever triggers onRefresh and onLoadMore stays
        // idle.
        mineRefreshLayout.setEnableLoadMore(false);
        mineRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Only a successful reply with at least one post switches to the grid; a reply with no
        // posts or a failed request changes nothing on screen.
        minePostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(Integer.valueOf(R.mipmap.mypost_icon_no)).into(layoutNoDataImg);
        layoutNoDataTv.setText("您暂时未发布帖子");


        minePostRy.setHasFixedSize(true);
        minePostRy.setNestedScrollingEnabled(false);//关闭嵌套滑动
        //第一个参数是，行数或列数，
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns, scrolling vertically; GAP_HANDLING_NONE stops the grid from shifting items
        // between columns to close gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        minePostRy.setLayoutManager(layoutManager);
        adapter = new FindClassifyDetailsAdapter(mContext, list, getActivity(), 1);
        minePostRy.setAdapter(adapter);

        adapter.setOnClickItem((dataBean, pics) -> {
            Intent intent1 = new Intent(getActivity(), FindDeatlisAc.class);
            // The forum number is sent as a string through concatenation, e.g. 57 becomes "57".
            intent1.putExtra("find_classify_details_data", dataBean.getForumNumber() + "");
            // 首个媒体状态为 2 时传 2，否则传 1
            intent1.putExtra("find_classify_details_data_type", dataBean.getMediaList().get(0).getStatus() != 2 ? 1 : 2);
            startActivity(intent1);
        });
    }

    /**
     * Sends the stored user number under both userNumber and UserNumberTo, so the author asked for
     * is the current user, together with the stored token number.
     */
    private void getMyPost() {
        Map<String, String> mp = new HashMap<>();
        mp.put("userNumber", SPUtils.getInstance().getString("user_number"));
        mp.put("UserNumberTo", SPUtils.getInstance().getString("user_number"));
        mp.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        Log.e("我的发帖--传参--", mp.toString());
        RequestManager.getInstance().getApi.getMyPost(mp).compose(RxThreadUtlis.rxSchedulerHelper())
                .subscribe(new RequestSubscribe() {

                    @Override
                    protected Activity onActicty() {
                        return MinePostFr.this.getActivity();
                    }

                    @Override
                    protected boolean onRequestCancel() {
                        return false;
                    }

                    @Override
                    protected void onRequestErro(RequestBaseBean bean) {

                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // The reply can arrive after onDestroyView has unbound the views;
                        // minePostRy is then null and returning here avoids touching released
                        // views.
                        if (minePostRy == null) {
                            return;
                        }
                        // Only a PostDateBean reply is handled; any other payload is ignored.
                        if (bean instanceof PostDateBean) {
                            PostDateBean postDateBean = (PostDateBean) bean;
                            if (postDateBean.getData() != null && postDateBean.getData().size() != 0) {
                                // Replacing the contents rather than appending keeps a refresh
                                // from duplicating posts already shown.
                                list.clear();
                                list.addAll(postDateBean.getData());
                                Log.e("我的发帖--获取数据--", postDateBean.getData().toString());
                                adapter.setDataBeans(list);

                                minePostRy.setVisibility(View.VISIBLE);
                                layoutNoDataRl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // The first fetch happens here; later fetches come only from pull-to-refresh.
        getMyPost();
    }

    @Override
    protected String title() {
        return null;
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
        // unbind may run only once per binding, so onDestroyView must not unbind twice for one
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes after a fixed 1000 ms delay, whether or not the request
        // below has returned by then.
        refreshlayout.finishRefresh(1000);
        getMyPost();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }


}
