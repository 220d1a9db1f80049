package com.cydenix.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home page's pager: swiping between pages can be turned off, so that only the tab bar
 * changes pages.
 */
public class IndexViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, super never sees the event, so no drag can start. Returning false
        // leaves the touch to the pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets taps still reach the pages' own views while swiping is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
