/*
 * Sets up the user's video list screen: iniView hides the list, shows a placeholder image with
 * text, and gives the list a vertical linear layout. The class sets no adapter and neither
 * lazyLoad nor initEventAndData loads data, so the placeholder is what it shows. Views are bound
 * in onCreateView and released in onDestroyView.
 */
package com.ixrabex.gym.ui.fr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixrabex.gym.ui.base.BaseFr;

/**
 *  我的视频
 *
 */

public class MinePostVideoFr extends BaseFr {

    Unbinder unbinder;
    @BindView(R.id.mine_post_video_ry)
    RecyclerView minePostVideoRy;

    @BindView(R.id.layout_no_data_img)
    ImageView layoutNoDataImg;
    @BindView(R.id.layout_no_data_tv)
    TextView layoutNoDataTv;
    @BindView(R.id.layout_no_data_rl)
    RelativeLayout layoutNoDataRl;

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fr_mine_post_video;
    }

    @Override
    protected void iniView() {
        // The list starts hidden and the placeholder visible; no code in this class reverses that.
        minePostVideoRy.setVisibility(View.GONE);
        layoutNoDataRl.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(Integer.valueOf(R.mipmap.mypost_icon_no)).into(layoutNoDataImg);
        layoutNoDataTv.setText("您暂时未发布视频");


        // A single column scrolling top to bottom; the list has a layout manager but no adapter
        // here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        minePostVideoRy.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void lazyLoad() {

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
        // Unbinding nulls the view fields; it may run only once for each bind in onCreateView.
        unbinder.unbind();
    }
}
