/*
 * Lists another user's courses in a vertical list fetched from the server, and opens a course's
 * details when it is tapped. newInstance stores the viewed user's number in the arguments, and
 * iniView shows the placeholder and attaches the adapter to the shared list. lazyLoad sends
 * selectListByUserNumber with that number plus the current user's number and token. The success
 * callback either shows the placeholder or refills the list and reveals it, and returns early when
 * onDestroyView has already unbound the views.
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
import com.ixrabex.gym.request.modle.OtherPostVideoBean;
import com.ixrabex.gym.ui.ac.CourseDetailsAc;
import com.ixrabex.gym.ui.adapter.course.OtherCourseAdapter;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.utlis.AppUtli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPostVideoFr extends BaseFr {
    @BindView(R.id.mine_post_video_ry)
    RecyclerView minePostVideoRy;
    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;
    @BindView(R.id.other_video_ns)
    NestedScrollView otherVideoNs;
    Unbinder unbinder;
    private OtherCourseAdapter videoAdapter;
    /**
     * The same list object the adapter is built on, refilled in place.
     */
    private List<OtherPostVideoBean.DataBean> list=new ArrayList<>();
    @Override
    protected int getLayout() {
        // Uses the fr_mine_post_video layout, whose ids the binding class looks up.
        return R.layout.fr_mine_post_video;
    }

    @Override
    protected void iniView() {
        minePostVideoRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        otherVideoNs.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.mipmap.mypost_icon_no).into(layoutNoDataImg);
        // The placeholder text and image match those of the post tab.
        layoutNoDataTv.setText("您暂时未发布帖子");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        minePostVideoRy.setLayoutManager(linearLayoutManager);
        videoAdapter=new OtherCourseAdapter(R.layout.item_course_classify_details,list,mContext);
        minePostVideoRy.setAdapter(videoAdapter);
        videoAdapter.setOnClickItem(new OtherCourseAdapter.OnClickItem() {
            @Override
            public void onClickItem(OtherPostVideoBean.DataBean dataBean) {
                Intent intent=new Intent(getActivity(), CourseDetailsAc.class);
                // The course number is passed as a string built by concatenation.
                intent.putExtra("course_detalis_id",""+dataBean.getCourse_number());
                startActivity(intent);
            }

        });
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {
        getVideoData();
    }

    /**
     * 他人课程列表
     */
    private void getVideoData() {
        Map<String,String> map=new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        // Reads back the value newInstance stored with putSerializable; getString returns it
        // because the value is a String. Without arguments set through newInstance, getArguments()
        // would return null here.
        map.put("otherVideoUserNumber", getArguments().getString("other_info_number"));
        Log.e("查看他人信息--video--传参",AppUtli.withoutToken(map));
        RequestManager.getInstance().getApi.selectListByUserNumber(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected Activity onActicty() {
                return getActivity();
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            // Errors change nothing, so on a first load the view stays in the placeholder state
            // set by iniView.
            @Override
            protected void onRequestErro(RequestBaseBean bean) {
            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                // Checked once before anything else, because unbinding in onDestroyView sets the
                // views to null; a late response then returns without changes.
                if (minePostVideoRy == null) {
                    return;
                }
                if (bean instanceof OtherPostVideoBean) {
                    OtherPostVideoBean infoBean= (OtherPostVideoBean) bean;
                    if(infoBean!=null){
                        // For null or empty data the placeholder is shown and the list still holds
                        // its previous entries.
                        if(infoBean.getData()==null||infoBean.getData().size()==0){
                            minePostVideoRy.setVisibility(View.GONE);
                            layoutNoDataRl.setVisibility(View.VISIBLE);
                            otherVideoNs.setVisibility(View.VISIBLE);
                            return;
                        }
                        minePostVideoRy.setVisibility(View.VISIBLE);
                        layoutNoDataRl.setVisibility(View.GONE);
                        otherVideoNs.setVisibility(View.GONE);
                        // Clearing first means a repeated lazyLoad replaces the entries rather
                        // than adding a second copy: 3 courses fetched twice still show as 3.
                        list.clear();
                        list.addAll(infoBean.getData());
                        videoAdapter.setData(list);
                    }else {
                        minePostVideoRy.setVisibility(View.GONE);
                        layoutNoDataRl.setVisibility(View.VISIBLE);
                        otherVideoNs.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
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
    /**
     * Creates the fragment with the viewed user's number under "other_info_number", which
     * getVideoData sends as the request's otherVideoUserNumber.
     */
    public static BaseFr newInstance(String other_info_number) {
        BaseFr baseFr=new OtherPostVideoFr();
        Bundle bundle=new Bundle();
        bundle.putSerializable("other_info_number",other_info_number);
        baseFr.setArguments(bundle);
        return baseFr;
    }
}
