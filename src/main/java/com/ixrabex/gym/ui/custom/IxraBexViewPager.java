/*
 * A ViewPager whose paging can be switched off: while the flag is false, both touch methods return
 * false without calling the superclass, so the pager neither pages nor intercepts gestures.
 */
package com.ixrabex.gym.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IxraBexViewPager extends ViewPager {
    private boolean isCanScroll = true;

    public IxraBexViewPager(Context context) {
        super(context);
    }

    public IxraBexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);  //根据设置的值判断是否能滑动

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isCanScroll && super.onInterceptTouchEvent(event);  // 根据设置的值判断是否把滑动事件交由其子控件处理
    }

    /**
     * The flag starts true and is read on each touch event, so a change applies from the next
     * gesture.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
