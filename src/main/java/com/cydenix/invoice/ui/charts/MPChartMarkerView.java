/*
 * Popup shown over a highlighted chart point. refreshContent puts the point's value into the arrow
 * text view, rounded to two decimals and run through the app's display-amount formatter. getOffset
 * shifts the popup so it sits centered above the point.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;

import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;

/**
 * 折线图浮动框布局
 */

public class MPChartMarkerView extends MarkerView {
    private ArrowTextView contentView;

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (ArrowTextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String content = "";
        if (e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            // Candle entries show their high value rather than Y.
            content = BigDecimalUtils.formatDisplayAmount(DoubleToStringUtils.formatDouble(candleEntry.getHigh(), 2));
        } else {
            // The float goes through String.valueOf before BigDecimal, so rounding works on its
            // shortest decimal text: 2.675f becomes "2.675", and HALF_UP gives 2.68.
            content = BigDecimalUtils.formatDisplayAmount(BigDecimalUtils.toBigDecimal(String.valueOf(e.getY())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        contentView.setText(content);
        super.refreshContent(e, highlight);
    }

    private MPPointF offset;

    @Override
    public MPPointF getOffset() {
        // Computed once, from the size the view has on the first call, and reused for every later
        // highlight.
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
