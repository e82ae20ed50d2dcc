/*
 * Hosts two tabs over a ViewPager: posted posts and posted videos, each in its own fragment.
 * initView builds the fragment list, hands it to FrAdapter, and adds the two tab labels in the
 * same order. It then links the tab bar to the pager so that swiping and tapping select the same
 * page.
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
import com.ixrabex.gym.ui.fr.MinePostFr;
import com.ixrabex.gym.ui.fr.MinePostVideoFr;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

public class MinePostAc extends BaseAc {
  @BindView(R.id.layout_head_tv_title)
  TextView layoutHeadTvTitle;
  @BindView(R.id.item_tab_segment)
  QMUITabSegment itemTabSegment;
  @BindView(R.id.item_viewpager)
  ViewPager itemViewpager;

  /**
   * Fragment order here must match the order in which the tabs are added.
   */
  List<BaseFr> fragments = new ArrayList<>();

  @Override
  protected void receiveEvent(Event event) {

  }

  @Override
  protected void receiveStickyEvent(Event event) {

  }

  @Override
  protected int setLayout() {
    return R.layout.ac_mine_post;
  }

  @Override
  protected void initView() {
    layoutHeadTvTitle.setText("我的发帖");
    MinePostFr minePostFr = new MinePostFr();
    MinePostVideoFr minePostVideoFr = new MinePostVideoFr();
    fragments.add(minePostFr);
    fragments.add(minePostVideoFr);

    FrAdapter frAdapter = new FrAdapter(getSupportFragmentManager(), fragments);
    itemViewpager.setAdapter(frAdapter);

    itemTabSegment.addTab(new QMUITabSegment.Tab("发布的帖子"));
    itemTabSegment.addTab(new QMUITabSegment.Tab("发布的视频"));

    itemTabSegment.setIndicatorWidthAdjustContent(true);
    // 16 dp turned into pixels, used as the spacing between tabs in scroll mode.
    int space = QMUIDisplayHelper.dp2px(mContext, 16);

    itemTabSegment.setHasIndicator(true);
    itemTabSegment.setMode(1);
    itemTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.colorGreen_1));
    itemTabSegment.setItemSpaceInScrollMode(space);
    // Passing false keeps the two tabs added above instead of taking titles from the adapter.
    itemTabSegment.setupWithViewPager(itemViewpager, false);
    itemTabSegment.setPadding(0, 0, 0, 0);
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * The header back button closes this screen.
   */
  @OnClick(R.id.layout_head_btn_back)
  public void onViewClicked() {
    finish();
  }
}
