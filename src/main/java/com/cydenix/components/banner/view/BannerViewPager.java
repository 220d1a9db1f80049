/*
 * A ViewPager whose touch handling can be switched off. When scrollable is false, both touch
 * methods return false without calling the pager's own handling.
 */
package com.cydenix.components.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner's pager; swiping can be turned off.
 */
public class BannerViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes like a normal ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuit skips super, so no drag tracking starts, and returning false passes
        // the touch on to other views.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes touches from its pages, so taps on a page
        // still reach it.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
