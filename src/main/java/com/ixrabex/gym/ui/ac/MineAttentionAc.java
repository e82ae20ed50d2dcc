/*
 * Shows two pages of follow lists in a ViewPager: people the user follows and people who follow
 * the user. A QMUI tab bar is linked to the pager. The fragment list and the tabs are built in the
 * same order, so position 0 in the pager is the first tab and position 1 the second. The back
 * button closes the screen.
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
import com.ixrabex.gym.ui.fr.MineAttentionFr;
import com.ixrabex.gym.ui.fr.MineAttentionMineFr;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MineAttentionAc extends BaseAc {
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;
    @BindView(R.id.item_tab_segment)
    QMUITabSegment itemTabSegment;
    @BindView(R.id.item_viewpager)
    ViewPager itemViewpager;

    /**
     * The order here sets the pager positions, and it must match the order of the addTab calls
     * below.
     */
    List<BaseFr> fragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.ac_mine_collect;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        layoutHeadTvTitle.setText("我的关注");
        MineAttentionFr mineAttentionFr = new MineAttentionFr();
        MineAttentionMineFr mineAttentionMineFr = new MineAttentionMineFr();
        fragments.add(mineAttentionFr);
        fragments.add(mineAttentionMineFr);
        // The adapter gets the same list, so the pager's pages are exactly these two fragments.
        FrAdapter myAdapter = new FrAdapter(getSupportFragmentManager(), fragments);
        itemViewpager.setAdapter(myAdapter);
        // The tab texts are set by hand here, and their order follows the fragments added above.
        itemTabSegment.addTab(new QMUITabSegment.Tab("我关注的"));
        itemTabSegment.addTab(new QMUITabSegment.Tab("关注我的"));
        itemTabSegment.setIndicatorWidthAdjustContent(true);
        // 16 dp is turned into pixels for the current screen density before it is used as tab
        // spacing.
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        itemTabSegment.setHasIndicator(true);
        // 固定模式
        itemTabSegment.setMode(1);
        // The selected colour is read from resources, so a selected tab uses colorGreen_1.
        itemTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.colorGreen_1));
        itemTabSegment.setItemSpaceInScrollMode(space);
        // The second argument false keeps the tabs added above instead of building them from the
        // adapter's titles.
        itemTabSegment.setupWithViewPager(itemViewpager,false);
        itemTabSegment.setPadding(0, 0, 0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @OnClick({R.id.layout_head_btn_back})
    public void onViewClicked() {
        finish();
    }
}
