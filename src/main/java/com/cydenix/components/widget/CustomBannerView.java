/*
 * Banner that forwards every touch to the superclass and offers two getters returning the same
 * stored action.
 */
package com.cydenix.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydenix.components.banner.Banner;

/**
 * Remembers the last dispatched touch action. It starts at 1, which is
 * ACTION_UP.
 */
public class CustomBannerView extends Banner {

    private int touchAction = 1;

    public CustomBannerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stored before dispatching, so code reached during dispatch already sees this event; it
        // is the raw getAction value, including pointer index bits.
        touchAction = event.getAction();
        return super.dispatchTouchEvent(event);
    }

    public int getCurrentTouchEvent() {
        return touchAction;
    }

    public int getEventAction() {
        return touchAction;
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
