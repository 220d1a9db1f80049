/*
 * A view that fills itself from the bottom up in proportion to a progress value. onMeasure records
 * the drawable size. onDraw paints a transparent rectangle over that area and then a coloured one
 * whose top sits progress/100 of the height above the bottom. setProgress stores the value and
 * asks for a redraw. The colour is kept as a resource id and resolved on each draw.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cydenix.invoice.R;

public class VerticalProgressBar extends View {

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 进度
     */
    private int progress;

    /**
     * 进度条颜色
     */
    private int progressColor = R.color.green_4DD1AC;

    /**
     * 控件宽度
     */
    private int viewWidth;

    /**
     * 控件高度
     */
    private int viewHeight;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VerticalProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 根据字符串获取占有的空间宽度
     *
     * @param str
     */
    private int measureTextWidth(String str) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //画底线
        paint.setColor(getResources().getColor(R.color.android_transparent));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        //画进度条
        paint.setColor(getResources().getColor(progressColor));
        // The top edge is viewHeight minus the filled share. For example, viewHeight 199 and
        // progress 25 give a top of 149.25, so the bar spans 149.25 to 199. Progress 0 draws
        // nothing tall.
        canvas.drawRect(0, viewHeight - (progress / 100f) * viewHeight, viewWidth, viewHeight, paint);

        super.onDraw(canvas);
    }

    /**
     * 测量控件大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are one less than measured. For example, a measured height of 200 gives 199, so
        // the rectangles end at 199.
        viewWidth = getMeasuredWidth() - 1;
        viewHeight = getMeasuredHeight() - 1;
    }

    /**
     * 更新进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate can be called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * 设置进度条颜色
     */
    public void setProgressColor(int color) {
        // No redraw is requested here, so the new colour appears only at the next draw, such as
        // after setProgress.
        progressColor = color;
    }
}
