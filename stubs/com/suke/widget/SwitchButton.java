// Stand-in for SwitchButton (com.github.zcweng:switch-button, com.suke.widget): an on/off switch view;
// a tap toggles it and calls OnCheckedChangeListener, setChecked changes it without calling the listener;
// a disabled switch keeps its state.
package com.suke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public class SwitchButton extends View implements Checkable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isChecked;
    private boolean isEventBroadcast;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * The library's switch animates the knob between states and draws a shadow, but this stub
     * jumps straight to the new state.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(isChecked ? 0xFF51D367 : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = isChecked ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    /** Changes the state without calling the listener. */
    @Override
    public void setChecked(boolean checked) {
        if (checked == isChecked) {
            postInvalidate();
            return;
        }
        toggle(false);
    }

    /** Changes the state and calls the listener. */
    @Override
    public void toggle() {
        toggle(true);
    }

    private void toggle(boolean broadcast) {
        if (!isEnabled()) {
            return;
        }
        if (isEventBroadcast) {
            throw new RuntimeException("should NOT switch the state in method: [onCheckedChanged]!");
        }
        isChecked = !isChecked;
        invalidate();
        if (broadcast && onCheckedChangeListener != null) {
            isEventBroadcast = true;
            try {
                onCheckedChangeListener.onCheckedChanged(this, isChecked);
            } finally {
                isEventBroadcast = false;
            }
        }
    }

    /**
     * The library's switch also lets the knob be dragged and decides the state from where it is
     * released; this stub toggles on every finger lift.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        toggle();
        return true;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        onCheckedChangeListener = l;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
