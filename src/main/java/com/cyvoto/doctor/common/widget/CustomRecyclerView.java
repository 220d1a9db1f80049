/*
 * RecyclerView that keeps the action of the last touch event it dispatched and exposes it through
 * the TouchEventProvider method getCurrentTouchEvent and the matching getEventAction.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.base.widget.TouchEventProvider;

public class CustomRecyclerView extends RecyclerView implements TouchEventProvider {

    /**
     * Starts at 1, MotionEvent.ACTION_UP, so before any touch it reads as a finished one.
     */
    private int touchAction = 1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before dispatch so handlers reached inside it see the current action.
        touchAction = event.getAction();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getCurrentTouchEvent() {
        return touchAction;
    }

    public int getEventAction() {
        return touchAction;
    }
}
