/*
 * Text view that, after setBGColor, paints a rounded-rectangle background in that color beneath
 * its text, with a corner radius of one tenth of the height.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CustomRangTextView extends CustomTextView {

    public CustomRangTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRangTextView(Context context) {
        super(context);
    }

    private boolean hasBgColor;
    private int bgColor = 0;
    @Override
    public void onDraw(Canvas canvas) {
        if(hasBgColor) {
            // With a background set and zero width, the method returns before super.onDraw, so no
            // text is drawn either.
            if(getWidth() == 0)
                return;
            int width = getWidth();
            int height = getHeight();
            // Integer division, e.g. height 48 gives radius 4.
            int radius = height/10;
            Paint paint = new Paint();
            paint.setColor(bgColor);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        super.onDraw(canvas);

    }

    public void setBGColor(int color) {
        bgColor = color;
        hasBgColor = true;
    }
}
