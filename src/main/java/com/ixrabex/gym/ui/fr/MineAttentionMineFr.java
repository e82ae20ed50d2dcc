/*
 * Lists, in a four-column grid, the users returned by the getFansList request, which sends the
 * stored user number both as userNumber and as othersUserNumber, and shows an empty-state panel
 * when there are none or the request fails. iniView sets up pull-to-refresh, the adapter and item
 * taps. lazyLoad, onResume and every pull call getFansList, whose callbacks refill the shared list
 * and switch between the grid and the panel. The views exist only between the ButterKnife bind in
 * onCreateView and the unbind in onDestroyView, so both callbacks leave the views alone once
 * minePostRy is null.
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

public class MineAttentionMineFr extends BaseFr {
    /**
     * Assigned by MineAttentionMineFr_ViewBinding and nulled together in one unbind call, so
     * checking minePostRy alone tells whether all of them are bound.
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
     * Given to the adapter at creation and refilled in place, then passed to setData again after
     * each change.
     */
    private List<FansBean.DataBean> list = new ArrayList<>();
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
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
        // finishRefresh(1000) closes the header after a fixed 1000 ms, independent of how the
        // request turns out.
        mineRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            getFansList();
            refreshLayout.finishRefresh(1000);

        });

        // The screen starts on the empty panel and stays there until a non-empty response arrives.
        minePostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.mipmap.myfollow_icon_no)).into(layoutNoDataImg);
        layoutNoDataTv.setText("暂时还没有人关注您");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        minePostRy.setLayoutManager(gridLayoutManager);
        attentionMineAapter = new MineAttentionMineAapter(R.layout.item_att, list, mContext);
        minePostRy.setAdapter(attentionMineAapter);
        // A tapped user opens OtherUserInfoAc with their user number under the extra key
        // other_info_number.
        attentionMineAapter.setOnClickItem(bean -> {
            Intent intent = new Intent(this.getActivity(), OtherUserInfoAc.class);
            intent.putExtra("other_info_number", bean.getUserNumber());
            startActivity(intent);
        });
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        // lazyLoad shares the request with onResume and pull-to-refresh.
        getFansList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has produced the root view; iniView reads these fields,
        // so it relies on them being assigned first.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the view fields are null, while a request may still be pending.
        unbinder.unbind();
    }


    private void getFansList() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        // The same stored user_number fills othersUserNumber as well, so the request names one
        // user in both parameters.
        map.put("othersUserNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getFansList(map)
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
                        // The list is cleared and pushed to the adapter even when the views are
                        // gone; visibility changes only while they are bound.
                        list.clear();
                        attentionMineAapter.setData(list);
                        if (minePostRy == null) {
                            return;
                        }
                        minePostRy.setVisibility(View.GONE);
                        layoutNoDataRl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onRequestScceed(RequestBaseBean bean) {
                        // Once the fragment is unbound, the response is ignored entirely and the
                        // list keeps its contents.
                        if (minePostRy == null) {
                            return;
                        }
                        if (bean instanceof FansBean) {

                            FansBean fansBean = (FansBean) bean;
                            Log.e("关注我的--1--", fansBean.toString());
                            // Null data and an empty data list both show the empty panel.
                            if (fansBean == null || fansBean.getData() == null || fansBean.getData().size() == 0) {
                                minePostRy.setVisibility(View.GONE);
                                layoutNoDataRl.setVisibility(View.VISIBLE);
                            } else {
                                // Replaces the previous rows, e.g. 4 cached users and 6 returned
                                // leaves 6.
                                list.clear();
                                list.addAll(fansBean.getData());

                                attentionMineAapter.setData(list);
                                minePostRy.setVisibility(View.VISIBLE);
                                layoutNoDataRl.setVisibility(View.GONE);
                            }
                        }


                    }

                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again every time the fragment resumes.
        getFansList();
    }
}
