/*
 * Shows, in a four-column grid, the users returned by the fans-list request for the user number
 * stored under "other_user_number", and opens a user's profile when that user is tapped. iniView
 * starts in the empty state and attaches the adapter to the shared list. lazyLoad sends the
 * request, and its success callback refills that same list and switches between the grid and the
 * placeholder. onCreateView binds the annotated views and onDestroyView unbinds them, which sets
 * them back to null, so a callback that lands after that checks minePostRy before touching any
 * view.
 */
package com.ixrabex.gym.ui.fr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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
import com.bumptech.glide.Glide;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.FansBean;
import com.ixrabex.gym.ui.ac.OtherUserInfoAc;
import com.ixrabex.gym.ui.adapter.mine.MineAttentionMineAapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注TA的
 */
public class OtherAttentionOtherFr extends BaseFr {
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.mine_post_ry)
    RecyclerView minePostRy;
    @BindView(R.id.other_fans_ns)
    NestedScrollView otherFansNs;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    private MineAttentionMineAapter attentionMineAapter;
    /**
     * One list instance is handed to the adapter in iniView and is refilled in place on each
     * successful response.
     */
    private List<FansBean.DataBean> list=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fr_other_fans;
    }

    @Override
    protected void iniView() {
        // The placeholder is visible and the grid hidden until a non-empty response arrives, so a
        // failed or empty request leaves this state showing.
        minePostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        otherFansNs.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.mipmap.myfollow_icon_no).into(layoutNoDataImg);
        layoutNoDataTv.setText("暂时还没有人关注您");
        // Four columns: ten followers fill rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,4);
        minePostRy.setLayoutManager(gridLayoutManager);
        attentionMineAapter=new MineAttentionMineAapter(R.layout.item_att,list,mContext);
        minePostRy.setAdapter(attentionMineAapter);
        attentionMineAapter.setOnClickItem(new MineAttentionMineAapter.OnClickItem() {
            @Override
            public void onClickItem(FansBean.DataBean dataBean) {
                Intent intent=new Intent(getActivity(), OtherUserInfoAc.class);
                // The profile screen receives the tapped follower's own user number.
                intent.putExtra("other_info_number",dataBean.getUserNumber());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        getFansList();
    }
    //请求他人粉丝
    private void getFansList() {
        Map<String,String> map=new HashMap<>();
        // Request parameters come from SPUtils storage: the current user, the user being viewed
        // and the session token.
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("othersUserNumber", SPUtils.getInstance().getString("other_user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // Logs the parameter map in the form returned by AppUtli.withoutToken.
        Log.e("他人粉丝---",AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi.getFansList(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected Activity onActicty() {
                return getActivity();
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            // Errors are ignored, so the views keep whatever state they already had, which is the
            // placeholder on a first load.
            @Override
            protected void onRequestErro(RequestBaseBean bean) {
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                // Only a FansBean response is handled; any other RequestBaseBean subtype is
                // dropped without changing the views.
                if (bean instanceof FansBean) {
                    FansBean fansBean= (FansBean) bean;
                    if(fansBean!=null){
                        Log.e("关注我的--1--",fansBean.toString());
                        // A null or empty data list shows the placeholder and returns before the
                        // shared list is touched, so the adapter keeps any earlier entries while
                        // the grid is hidden.
                        if(fansBean.getData()==null||fansBean.getData().size()==0){
                            // After onDestroyView the bound views are null, so this check skips
                            // view updates for a response that arrives late.
                            if(minePostRy!=null){
                                minePostRy.setVisibility(View.GONE);
                                layoutNoDataRl.setVisibility(View.VISIBLE);
                                otherFansNs.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        // Clearing before adding replaces the entries rather than appending, so
                        // repeated lazyLoad calls don't show followers twice.
                        list.clear();
                        list.addAll(fansBean.getData());
                        // setData receives the same list object the adapter was built with.
                        attentionMineAapter.setData(list);
                        if(minePostRy!=null){
                            minePostRy.setVisibility(View.VISIBLE);
                            layoutNoDataRl.setVisibility(View.GONE);
                            otherFansNs.setVisibility(View.GONE);
                        }
                    }else{
                        minePostRy.setVisibility(View.GONE);
                        layoutNoDataRl.setVisibility(View.VISIBLE);
                        otherFansNs.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=super.onCreateView(inflater,container,savedInstanceState);
        // Binding happens after super.onCreateView returns the root view, because the lookups
        // search for ids inside that view.
        unbinder=ButterKnife.bind(this,v);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a second unbind on the same binding throws.
        unbinder.unbind();
    }
    @Override
    protected String title() {
        return null;
    }
}
