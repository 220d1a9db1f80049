package com.cydenix.invoice.ui.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Pie renderer for PieChartFixCover: the centre shows the text set from the chart's XML
 * attributes in place of the chart's own centre text, and with drawPassword it shows "****" so
 * that the figures stay covered.
 */
public class PieChartRendererFixCover extends PieChartRenderer {

    private String centerText;
    private boolean drawPassword;

    public PieChartRendererFixCover(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setDrawPassword(boolean drawPassword) {
        this.drawPassword = drawPassword;
    }

    @Override
    protected void drawCenterText(Canvas c) {
        // Priority is "****" under drawPassword, then the text set here, then the chart's own
        // centre text.
        CharSequence text = drawPassword ? "****" : !TextUtils.isEmpty(centerText) ? centerText : mChart.getCenterText();
        // Nothing is drawn when the chart disables centre text, even under drawPassword.
        if (!mChart.isDrawCenterTextEnabled() || TextUtils.isEmpty(text)) {
            return;
        }
        TextPaint paint = getPaintCenterText();
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = text.toString().split("\n");
        float lineHeight = paint.getFontSpacing();
        // The lines are centred as a block on the middle of the chart.
        float y = mChart.getHeight() / 2f - lineHeight * (lines.length - 1) / 2f;
        for (String line : lines) {
            // Lines are centred on the whole view's width and height, not on the pie's own bounds.
            c.drawText(line, mChart.getWidth() / 2f, y, paint);
            y += lineHeight;
        }
    }
}
