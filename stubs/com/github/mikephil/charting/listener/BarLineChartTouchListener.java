// Stand-in for MPAndroidChart (com.github.mikephil.charting): the touch listener of bar and line charts. It
// keeps its drag threshold; dragging and zooming are not rebuilt, so touches are not consumed.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    private final Matrix mMatrix;
    private float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
        this.mDragTriggerDist = dragTriggerDistance;
    }

    public void setDragTriggerDist(float dragTriggerDistance) {
        this.mDragTriggerDist = dragTriggerDistance;
    }

    public float getDragTriggerDist() {
        return mDragTriggerDist;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
