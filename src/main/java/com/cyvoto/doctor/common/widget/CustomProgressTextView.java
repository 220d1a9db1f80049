/*
 * Text view that can paint a pill-shaped background with a translucent white bar across the left
 * progress percent of its width. The background appears only after setBGColor, which does not
 * invalidate; setProgress does.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CustomProgressTextView extends CustomTextView {

    public CustomProgressTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressTextView(Context context) {
        super(context);
    }

    private int progress = 0;
    private int bgColor = 0;
    private boolean hasBackground;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!hasBackground) {
            return;
        }
        if(getWidth() == 0)
            return;
        int width = getWidth();
        int height = getHeight();
        int radius = height / 2;
        Paint paint = new Paint();
        paint.setColor(bgColor);
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Square from half height to the bottom at the left edge covers the pill's lower-left
        // rounding, squaring off that corner.
        RectF rectBot = new RectF(0, radius, radius, height);
        canvas.drawRect(rectBot, paint);

        paint.setARGB(50, 255, 255, 255);

        // Bar width is width*progress/100 with no clamping, e.g. width 200 and progress 30 give
        // 60px.
        Rect rect = new Rect(0, 0, (getWidth() * progress) / 100, getHeight());
        canvas.drawRect(rect, paint);

        // Second text pass puts the text above the background and bar, which cover the first pass.
        super.onDraw(canvas);

    }

    public void setBGColor(int color) {
        bgColor = color;
        hasBackground = true;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
