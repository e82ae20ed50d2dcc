/*
 * Shows another user's posts in a two-column staggered grid, taken from the UserOtherInfoBean
 * passed in the arguments, without a network request of its own. newInstance stores the bean under
 * "other_post_str". lazyLoad reads it back, copies its forum list into the list the adapter was
 * built on in iniView, and gives the adapter both that list and the whole bean. A null bean, a
 * null forum list or an empty list shows the placeholder instead, and tapping a post opens its
 * detail screen.
 */
package com.ixrabex.gym.ui.fr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.UserOtherInfoBean;
import com.ixrabex.gym.ui.ac.FindDeatlisAc;
import com.ixrabex.gym.ui.adapter.find.OtherFindAdapter;
import com.ixrabex.gym.ui.base.BaseFr;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人信息里面的FR 帖子
 */
public class OtherPostFr extends BaseFr {
    @BindView(R.id.other_post_ry)
    RecyclerView minePostRy;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    Unbinder unbinder;
    @BindView(R.id.other_post_ns)
    NestedScrollView otherPostNs;
    private List<FindHotDateBean.DataBean.DataListBean> list=new ArrayList<>();
    private OtherFindAdapter adapter;
    /**
     * Fragments must be created through this method, because lazyLoad reads this argument from
     * getArguments without a null check.
     */
    public static BaseFr newInstance(UserOtherInfoBean postBeans) {
        Bundle mBundle=new Bundle();
        mBundle.putSerializable("other_post_str",postBeans);
        BaseFr baseFr=new OtherPostFr();
        baseFr.setArguments(mBundle);
        return baseFr;
    }

    @Override
    protected int getLayout() {
        return R.layout.fr_other_post;
    }

    @Override
    protected void iniView() {
        minePostRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        otherPostNs.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.mipmap.mypost_icon_no).into(layoutNoDataImg);
        layoutNoDataTv.setText("您暂时未发布帖子");
        // Two vertical columns whose items can differ in height.
        StaggeredGridLayoutManager gridLayoutManager=new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //不处理条目间隙(GAP_HANDLING_NONE)
        gridLayoutManager.setGapStrategy(0);
        minePostRy.setLayoutManager(gridLayoutManager);
        adapter=new OtherFindAdapter(mContext,list,getActivity());
        minePostRy.setAdapter(adapter);
        adapter.setOnClickItem(new OtherFindAdapter.OnClickItem() {
            @Override
            public void onClickItem(FindHotDateBean.DataBean.DataListBean dataBean, Bitmap bitmap) {
                Intent intent=new Intent(getActivity(), FindDeatlisAc.class);
                // The forum number is passed as a string built by concatenation.
                intent.putExtra("find_classify_details_data",""+dataBean.getForumNumber());
                // Reads the first media entry's status, so each tapped post needs at least one
                // media entry; status 2 sends type 2 and any other status sends 1.
                int iMeg=dataBean.getMediaList().get(0).getStatus();
                intent.putExtra("find_classify_details_data_type",iMeg == 2 ? 2 :1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        // Reads the bean stored by newInstance each time lazyLoad runs, so the shown posts come
        // only from that stored copy.
        UserOtherInfoBean postBeans= (UserOtherInfoBean) getArguments().getSerializable("other_post_str");
        if(postBeans!=null){
            if(postBeans.getForumList()!=null){
                if(postBeans.getForumList().size()!=0){
                    // Bound fields are null after onDestroyView; in that case both the views and
                    // the list are left alone.
                    if(minePostRy!=null&&layoutNoDataRl!=null){
                        minePostRy.setVisibility(View.VISIBLE);
                        layoutNoDataRl.setVisibility(View.GONE);
                        otherPostNs.setVisibility(View.GONE);
                        list.clear();
                        list.addAll(postBeans.getForumList());
                        // Besides the posts, the adapter also receives the whole bean.
                        adapter.setDataBeans(list);
                        adapter.setInfoBean(postBeans);
                    }
                }else {
                    if(minePostRy!=null&&layoutNoDataRl!=null){
                        minePostRy.setVisibility(View.GONE);
                        layoutNoDataRl.setVisibility(View.VISIBLE);
                        otherPostNs.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if(minePostRy!=null&&layoutNoDataRl!=null){
                    minePostRy.setVisibility(View.GONE);
                    layoutNoDataRl.setVisibility(View.VISIBLE);
                    otherPostNs.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if(minePostRy!=null&&layoutNoDataRl!=null){
                minePostRy.setVisibility(View.GONE);
                layoutNoDataRl.setVisibility(View.VISIBLE);
                otherPostNs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=super.onCreateView(inflater,container,savedInstanceState);
        unbinder=ButterKnife.bind(this,v);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    protected String title() {
        return null;
    }
}
