// Stand-in for QMUI 1.x (com.qmuiteam.qmui): QMUITabSegment, a strip of text tabs, scrollable or fixed, that keeps
// tab i and page i of a ViewPager in step; the selected tab takes the selected colour and, if set, an underline.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int NORMAL_COLOR = Color.GRAY;

    private final LinearLayout tabsLayout;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int selected = -1;
    private int mode = MODE_FIXED;
    private int itemSpace;
    private int selectedColor = Color.BLACK;
    private boolean hasIndicator = true;
    private boolean indicatorWidthAdjustContent = true;

    /**
     * No tab settings are read from the XML attributes. Mode starts fixed, the indicator on and
     * the selected colour black until the setters run, unlike the library, which takes these from
     * its styled attributes.
     */
    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public QMUITabSegment addTab(Tab item) {
        TextView tabView = new TextView(getContext());
        tabView.setText(item.text);
        tabView.setGravity(Gravity.CENTER);
        int index = tabsLayout.getChildCount();
        tabView.setOnClickListener(v -> select(index));
        tabsLayout.addView(tabView);
        applyMode();
        if (selected < 0) {
            selected = 0;
        }
        updateTabs();
        return this;
    }

    /** Removes every tab; the caller adds the new ones. */
    public void reset() {
        tabsLayout.removeAllViews();
    }

    /** Shows the tabs as added since the last reset. */
    public void notifyDataChanged() {
        updateTabs();
    }

    /** Tab i belongs to page i; the titles always come from the added tabs. */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean useAdapterTitle) {
        // The useAdapterTitle argument is ignored. With true, the library builds the tabs from the
        // pager adapter's page titles.
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Only a finished page change moves the selection, so colour and indicator jump to the
            // new tab. The library also follows onPageScrolled, sliding its indicator between tabs
            // while a page is dragged.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selected = position;
                    updateTabs();
                }
            });
            selected = viewPager.getCurrentItem();
            updateTabs();
        }
    }

    public void setIndicatorWidthAdjustContent(boolean indicatorWidthFollowContent) {
        indicatorWidthAdjustContent = indicatorWidthFollowContent;
        invalidate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public void setDefaultSelectedColor(@ColorInt int colorSelected) {
        selectedColor = colorSelected;
        updateTabs();
    }

    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
        itemSpace = itemSpaceInScrollMode;
        applyMode();
    }

    /** With a pager, the tap turns the page and the page change selects the tab. */
    private void select(int index) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(index);
        } else {
            selected = index;
            updateTabs();
        }
    }

    /** Fixed mode shares the width out evenly; scroll mode lets each tab wrap its text, itemSpace apart. */
    private void applyMode() {
        setFillViewport(mode == MODE_FIXED);
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            LinearLayout.LayoutParams params;
            if (mode == MODE_FIXED) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = i == 0 ? 0 : itemSpace;
            }
            tabsLayout.getChildAt(i).setLayoutParams(params);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == selected ? selectedColor : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selected < 0 || selected >= tabsLayout.getChildCount()) {
            return;
        }
        TextView tabView = (TextView) tabsLayout.getChildAt(selected);
        int left = tabView.getLeft();
        int right = tabView.getRight();
        if (indicatorWidthAdjustContent) {
            int textWidth = (int) tabView.getPaint().measureText(tabView.getText().toString());
            left += (tabView.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        indicatorPaint.setColor(selectedColor);
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }
}
