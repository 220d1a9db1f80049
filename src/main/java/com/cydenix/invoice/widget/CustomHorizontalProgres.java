/*
 * Draws three adjacent coloured rectangles left to right inside the padding, each as wide as its
 * share of a total that is at least 100. setProgress and setColors only store values and
 * invalidate; onDraw turns the stored shares into widths.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar of three coloured segments side by side, each as wide as its percentage of the
 * bar (values above 100 in total are scaled down to fit).
 */
public class CustomHorizontalProgres extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] percents = new float[3];
    private final int[] colors = {Color.parseColor("#51AFF0"), Color.parseColor("#FF723C"), Color.parseColor("#CCCCCC")};

    public CustomHorizontalProgres(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgres(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float first, float second, float third) {
        // Negative values are clamped to 0, so a segment never gets a negative width.
        percents[0] = Math.max(0f, first);
        percents[1] = Math.max(0f, second);
        percents[2] = Math.max(0f, third);
        invalidate();
    }

    public void setColors(int first, int second, int third) {
        colors[0] = first;
        colors[1] = second;
        colors[2] = third;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: shares 30, 50, 40 sum to 120, so on 600 px of width the segments are 150, 250
        // and 200 px; shares 20, 30, 10 keep the total at 100, giving 120, 180 and 60 px and
        // leaving 240 px undrawn.
        float total = Math.max(100f, percents[0] + percents[1] + percents[2]);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        RectF rect = new RectF();
        for (int i = 0; i < 3; i++) {
            float w = width * percents[i] / total;
            rect.set(left, getPaddingTop(), left + w, getHeight() - getPaddingBottom());
            paint.setColor(colors[i]);
            canvas.drawRect(rect, paint);
            left += w;
        }
    }
}
