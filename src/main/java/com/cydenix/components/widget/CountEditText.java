/*
 * Edit text that, once given a limit through setTextLimit, caps input length with an InputFilter
 * and draws a gray "typed/limit" counter in its bottom-right corner. init reserves 20dp of extra
 * bottom padding so the counter, drawn 10dp above the bottom edge, sits below the text.
 */
package com.cydenix.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cydenix.common.util.DisplayUtil;
import com.cydenix.components.R;

public class CountEditText extends CustomEditText {

    private int maxLength = -1; // -1默认不做限制
    private Context context;

    public CountEditText(Context context) {
        super(context);

        init(context);
    }

    private int dpToPx(int dp) {
        return DisplayUtil.dp2px(context, dp);
    }

    public void init(Context context) {
        this.context = context;

        // Added on top of the existing bottom padding, so each further call to the public init
        // stacks another 20dp.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + dpToPx(20));
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.LayoutParams layoutParams = super.getLayoutParams();

        return layoutParams;
    }

    @Override
    public float getY() {
        return super.getY();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(maxLength != -1) {
            int len = getText().toString().length();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.common_font_gray));
            // Counter text is drawn at 80% of the field's text size.
            paint.setTextSize(getTextSize() * 4 / 5);
            Rect bounds = new Rect();
            String text = len + "/" + maxLength;
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Scroll offsets keep the counter pinned to the visible corner while content scrolls;
            // x right-aligns it 10dp from the edge using its measured width, e.g. width 600, text
            // 40 wide and 10dp = 30px give x = 530.
            canvas.drawText(text, getScrollX() + getWidth() - bounds.width() - dpToPx(10), getScrollY() + getHeight() - dpToPx(10), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setTextLimit(int limit) {
        // Negative limits are ignored; 0 is accepted and blocks all input. The new array replaces
        // any filters set earlier.
        if(limit >= 0) {
            maxLength = limit;
            InputFilter inputFilter = new InputFilter.LengthFilter(limit);
            this.setFilters(new InputFilter[]{inputFilter});

        }
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }
}
