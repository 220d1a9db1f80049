/*
 * Pie chart that swaps in PieChartRendererFixCover as its renderer and hands it a center text and
 * a draw_password flag read from XML attributes. The base Chart constructor calls init(), so the
 * custom renderer already exists when applyAttributes casts mRenderer.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cydenix.invoice.R;
import com.github.mikephil.charting.charts.PieChart;

public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context) {
        this(context, null);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MPAndroidChartUtil);
            String centerText = typedArray.getString(R.styleable.MPAndroidChartUtil_pie_center_text);
            boolean drawPassword = typedArray.getBoolean(R.styleable.MPAndroidChartUtil_draw_password, false);
            // Both values are copied out before recycle, after which the array must not be read.
            typedArray.recycle();
            ((PieChartRendererFixCover) mRenderer).setCenterText(centerText);
            ((PieChartRendererFixCover) mRenderer).setDrawPassword(drawPassword);
        }
    }

    @Override
    public void init() {
        super.init();
        // Replaces the renderer built by super.init(); it must come after that call or the default
        // renderer would stay.
        mRenderer = new PieChartRendererFixCover(this,mAnimator,mViewPortHandler);
    }
}
