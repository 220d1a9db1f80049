/*
 * A TextView that paints its own speech-bubble background: a filled rounded rectangle that leaves
 * arrowHeight free at the bottom, plus a triangle pointing down from the center of that bottom
 * edge, with the text drawn on top. Sizes and color come from the ArrowTextView styleable
 * attributes or from the setters, and each setter triggers a redraw.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cydenix.invoice.R;

public class ArrowTextView extends TextView {
    //定义箭头的高度
    private float arrowHeight;
    //定义箭头的宽度
    private float arrowWidth;
    //圆角度
    private float radius;
    //背景颜色
    private int bgColor;

    public ArrowTextView(Context context) {
        super(context);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Dimensions are read in pixels and default to 0, which onDraw later replaces; the color
     * defaults to opaque red.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = ta.getDimension(R.styleable.ArrowTextView_corner_radius, 0);
        arrowWidth = ta.getDimension(R.styleable.ArrowTextView_arrow_width, 0);
        arrowHeight = ta.getDimension(R.styleable.ArrowTextView_arrow_height, 0);
        bgColor = ta.getColor(R.styleable.ArrowTextView_bg_color, 0xffff0000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A bgColor of 0 is treated as unset and painted opaque red, so a fully transparent
        // background cannot be set this way.
        paint.setColor(bgColor == 0 ? 0xffff0000 : bgColor);
        paint.setAntiAlias(true);
        // Zero sizes are replaced with raw pixel values (radius 5, arrow 20 wide and 15 high).
        // COMPLEX_UNIT_PX returns the number unchanged, so these are not scaled by density. The
        // replacement is written back into the field, so a setter call with 0 gets the same
        // default on the next draw.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int viewWidth = getWidth();
        // For example, with a height of 60 and an arrowHeight of 15, the rectangle ends at 45, the
        // triangle's tip is at 60 and its base is at 44. The base sits one pixel inside the
        // rectangle so the two shapes join without a seam.
        Float rectBottom = getHeight() - arrowHeight;
        RectF rect = new RectF(0, 0, getWidth(), rectBottom);//设置个新的长方形
        canvas.drawRoundRect(rect, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(viewWidth / 2, rectBottom + arrowHeight);
        path.lineTo(viewWidth / 2 - arrowWidth / 2, rectBottom - 1);
        path.lineTo(viewWidth / 2 + arrowWidth / 2, rectBottom - 1);
        path.lineTo(viewWidth / 2, rectBottom + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // Called last so the text is drawn over the background.
        super.onDraw(canvas);
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
