/*
 * Shows a collection screen with two pages, posts and videos, in a view pager under a tab strip.
 * initView sets the header title and builds the fragment list. It hands that list to a pager
 * adapter, then adds two matching tabs and ties the strip to the pager. The order of pages in
 * fragments must match the order of tabs added, or a tab would show the wrong page. The back
 * button finishes the activity, and initData and both event callbacks are left empty.
 */
package com.ixrabex.gym.ui.ac;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.ui.fr.MineCollectPostFr;
import com.ixrabex.gym.ui.fr.MineCollectVideoFr;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

public class MineCollectAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.item_tab_segment)
    QMUITabSegment mineCollectTab;
    @BindView(R.id.item_viewpager)
    ViewPager mineCollectViewpager;
    /**
     * An index in this list is the pager position: 0 holds the posts page and 1 the videos page.
     */
    List<BaseFr> fragments = new ArrayList<>();
    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("我的收藏");

        MineCollectVideoFr commentFr = new MineCollectVideoFr();
        MineCollectPostFr mineCollectPostFr_2 = new MineCollectPostFr();

        // The posts fragment is added first so it pairs with the first tab added below, whatever
        // the local variable names suggest.
        fragments.add(mineCollectPostFr_2);
        fragments.add(commentFr);

        FrAdapter adapter = new FrAdapter(getSupportFragmentManager(), fragments);
        mineCollectViewpager.setAdapter(adapter);

        mineCollectTab.setIndicatorWidthAdjustContent(true);
        QMUITabSegment.Tab tabMessage = new QMUITabSegment.Tab(
                "收藏的帖子"
        );
        QMUITabSegment.Tab tabContact = new QMUITabSegment.Tab(
                "收藏的视频"
        );

        mineCollectTab.addTab(tabMessage);
        mineCollectTab.addTab(tabContact);

        // 16 dp are converted to pixels for the current screen density, for example 32 px at
        // density 2.
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        mineCollectTab.setHasIndicator(true);
        mineCollectTab.setMode(1);
        mineCollectTab.setDefaultSelectedColor(getResources().getColor(R.color.colorGreen_1));
        mineCollectTab.setItemSpaceInScrollMode(space);
        // Passing false keeps the two tabs added above instead of taking titles from the adapter.
        // Choosing a tab then moves the pager, and swiping the pager moves the indicator.
        mineCollectTab.setupWithViewPager(mineCollectViewpager, false);
        mineCollectTab.setPadding(0, 0, 0, 0);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the window, so it can only succeed once the content view
        // is present.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_collect;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * This is bound to the header back button, and it closes this screen.
     */
    @OnClick(R.id.layout_head_btn_back)
    public void onViewClicked() {
        finish();
    }
}
