// Stand-in for MPAndroidChart (com.github.mikephil.charting): the touch listener a chart owns.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
    }
}
