/*
 * Shows three inflated guide pages in a ViewPager. When the image on the last page is tapped, it
 * stores 1 under the preference key intent_gui_or_index, opens LoginAc and finishes. initView
 * fills viewList and hands the same list to the inner adapter, which adds those page views to the
 * pager and removes them again.
 */
package com.ixrabex.gym.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager导航页
 */
public class GuideAc extends BaseAc {
    //引导页控件
    @BindView(R.id.gui_viewpager)
    ViewPager guiViewpager;

    /**
     * Shared by reference with the adapter, so its size is the page count; it must be complete
     * before setAdapter.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.ac_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns guiViewpager through a lookup in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //引导页一
        View oneView = inflater.inflate(R.layout.gui_view_one, null);
        viewList.add(oneView);
        //引导页二
        View twoView = inflater.inflate(R.layout.gui_view_two, null);
        viewList.add(twoView);
        //引导页三
        View threeView = inflater.inflate(R.layout.gui_view_three, null);
        // Only the third page gets a click handler; the first two pages have none.
        ImageView threeImgView = (ImageView) threeView.findViewById(R.id.gui_img_three);
        threeImgView.setOnClickListener(v -> {
            // The preference is written before LoginAc starts, and finish() then removes this
            // screen so Back does not return to the guide.
            SPUtils.getInstance().put("intent_gui_or_index",1);
            Intent intent = new Intent(GuideAc.this, LoginAc.class);
            startActivity(intent);
            finish();
        });
        viewList.add(threeView);

        GuiViewPager guiViewPager = new GuiViewPager(mContext, viewList);
        guiViewpager.setAdapter(guiViewPager);
    }

    @Override
    protected void initData() {

    }

    /**
     * Page keys are the page views themselves: instantiateItem adds and returns the view, and
     * isViewFromObject compares by identity. destroyItem removes the view from the container while
     * it stays in viewList for reuse.
     */
    private class GuiViewPager extends PagerAdapter {

        private Context mContext;
        private List<View> viewList;

        public GuiViewPager(Context context, List<View> viewList) {
            this.mContext = context;
            this.viewList = viewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
