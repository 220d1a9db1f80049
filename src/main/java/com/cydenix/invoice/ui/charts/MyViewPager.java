/*
 * A ViewPager that, while swipeLocked is true, neither intercepts nor handles touch events, so the
 * user cannot swipe between pages and only setCurrentItem changes the page.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
	/**
	 * Nothing in this class sets it to false, so the lock stays on.
	 */
	private boolean swipeLocked = true;

	public MyViewPager(@NonNull Context context) {
		super(context);
	}

	public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (swipeLocked) {
			return false; // never intercept, so swiping between pages is disabled
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (swipeLocked) {
			return false;
		} else {
			return super.onTouchEvent(ev);
		}
	}
}
