/*
 * Shows, in a four-column grid, the users returned by the getMyFansList request for the stored
 * user, and falls back to an empty-state panel when there are none or the request fails. iniView
 * wires up pull-to-refresh, the adapter and item taps. lazyLoad, onResume and every pull call
 * getFansList, which reads the user and token numbers from SPUtils, runs the request through
 * RxThreadUtlis and switches between the grid and the panel in its callbacks. The list field is
 * the same list the adapter was built with, and each successful load refills it in place.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView, which is why the
 * callbacks test the views for null.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FansBean;
import com.ixrabex.gym.ui.ac.OtherUserInfoAc;
import com.ixrabex.gym.ui.adapter.mine.MineAttentionMineAapter;
import com.ixrabex.gym.ui.base.BaseFr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAttentionFr extends BaseFr {
    /**
     * The five BindView fields are assigned by MineAttentionFr_ViewBinding when onCreateView
     * binds, and set back to null by its unbind, so they can only be used between those two
     * points.
     */
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.mine_post_ry)
    RecyclerView minePostRy;
    @BindView(R.id.mine_refreshLayout)
    SmartRefreshLayout mineRefreshLayout;

    private MineAttentionMineAapter attentionMineAapter;

    /**
     * The adapter holds this list from construction; getFansList clears and refills this same
     * instance rather than replacing it, then passes it to setData again.
     */
    private List<FansBean.DataBean> list = new ArrayList<>();

    /**
     * Kept from onCreateView so onDestroyView can release the bindings; unbinding a second time
     * throws.
     */
    Unbinder unbinder;


    @Override
    protected String title() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine_post;
    }

    @Override
    protected void iniView() {
        // The refresh header closes after a fixed 1000 ms, whether or not the request has finished
        // by then.
        mineRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            getFansList();
            refreshLayout.finishRefresh(1000);


        });

        // The screen starts in the empty state; the grid is shown only once a successful response
        // carries at least one user.
        minePostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.mipmap.myfollow_icon_no)).into(layoutNoDataImg);
        layoutNoDataTv.setText("您暂时还未关注");
        // Four columns per row, e.g. 9 users fill two full rows and put one in a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        minePostRy.setLayoutManager(gridLayoutManager);
        attentionMineAapter = new MineAttentionMineAapter(R.layout.item_att, list, mContext);
        // Tapping a user opens OtherUserInfoAc and passes that user's number under the extra key
        // other_info_number.
        attentionMineAapter.setOnClickItem(bean -> {
            Intent intent = new Intent(this.getActivity(), OtherUserInfoAc.class);
            intent.putExtra("other_info_number", bean.getUserNumber());
            startActivity(intent);
        });
        minePostRy.setAdapter(attentionMineAapter);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        // lazyLoad is one of three triggers for the same request, along with onResume and
        // pull-to-refresh.
        getFansList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root returned by super.onCreateView, using the generated
        // MineAttentionFr_ViewBinding for this class; iniView dereferences these fields, so it
        // relies on them being set before it runs.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields; a request still in flight can complete after this, hence
        // the null checks in its callbacks.
        unbinder.unbind();
    }

    private void getFansList() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getMyFansList(map)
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
                        // On failure the list is emptied and the adapter updated before the view
                        // check, and the empty panel is shown only while the views are still
                        // bound.
                        list.clear();
                        attentionMineAapter.setData(list);
                        if (minePostRy != null && layoutNoDataRl != null) {
                            minePostRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {

                        // A response of any other RequestBaseBean type is ignored and leaves the
                        // screen as it is.
                        if (bean instanceof FansBean) {

                            FansBean fansBean = (FansBean) bean;
                            Log.e("关注我的--", fansBean.toString());


                            // Null data and an empty data list are handled alike and show the
                            // empty panel.
                            if (fansBean == null || fansBean.getData() == null || fansBean.getData().size() == 0) {
                                if (minePostRy != null && layoutNoDataRl != null) {
                                    minePostRy.setVisibility(View.GONE);
                                    layoutNoDataRl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-empty response replaces the rows rather than appending,
                                // e.g. 5 cached users and 3 returned leaves 3.
                                list.clear();
                                list.addAll(fansBean.getData());
                                attentionMineAapter.setData(list);

                                if (minePostRy != null && layoutNoDataRl != null) {
                                    minePostRy.setVisibility(View.VISIBLE);
                                    layoutNoDataRl.setVisibility(View.GONE);
                                }
                            }
                        }


                    }

                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the grid is fetched again after returning,
        // for example from OtherUserInfoAc.
        getFansList();
    }
}
