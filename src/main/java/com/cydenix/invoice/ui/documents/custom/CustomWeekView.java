package com.cydenix.invoice.ui.documents.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Single-row counterpart of CustomMonthView. There is no y coordinate, so vertical positions are
 * measured from the row top.
 */
public class CustomWeekView extends WeekView {

    /**
     * 标记的文本画笔
     */
    private Paint schemePaint = new Paint();

    /**
     * 节气的文本画笔
     */
    private Paint solarTermPaint = new Paint();

    private Paint dotPaint = new Paint();
    private Paint currentDayPaint = new Paint();

    private float indicatorRadius;
    private int indicatorOffset;
    private float textBaseline;
    private float dotRadius;
    private int radius;
    private Paint bgPaint = new Paint();

    public CustomWeekView(Context context) {
        super(context);
        schemePaint.setTextSize(dp2px(context, 8));
        schemePaint.setColor(0xffffffff);
        schemePaint.setAntiAlias(true);
        schemePaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);


        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setFakeBoldText(true);
        bgPaint.setColor(0xffffffff);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xffeaeaea);


        indicatorRadius = dp2px(getContext(), 7);
        indicatorOffset = dp2px(getContext(), 3);



        dotRadius = dp2px(context, 2);
        Paint.FontMetrics metrics = bgPaint.getFontMetrics();
        // Same baseline as the month view: bgPaint font metrics plus 1dp.
        textBaseline = indicatorRadius - metrics.descent + (metrics.bottom - metrics.top) / 2  + dp2px(getContext(), 1);

    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void h() {
        solarTermPaint.setTextSize(e.getTextSize());
        // Same integer rounding as the month view: a minimum of 100 gives 45.
        radius = Math.min(r, q) / 11 * 5;
    }

    /**
     * 绘制点标记
     */
    @Override
    public void u(Canvas canvas, Calendar calendar, int x) {
        if (e(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }

        // There is no y offset here; the dot sits 3 × indicatorOffset above q.
        canvas.drawCircle(x + r / 2, q - indicatorOffset * 3, dotRadius , dotPaint);

    }

    /**
     * 绘制选中背景
     */
    @Override
    public boolean v(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, q / 2, radius, j);
        return true;
    }

    /**
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void w(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + r / 2;
        int cy = q / 2;
        // This value is negative: the day number sits q / 6 above s, and the lunar line q / 10
        // below s.
        int checkPaddingTop = -q / 6;

        // Skipped when selected, so the current-day circle never covers the selection circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, currentDayPaint);
        }

        if (hasScheme) {
            canvas.drawCircle(x + r - indicatorOffset - indicatorRadius / 2f, indicatorOffset + indicatorRadius, indicatorRadius, bgPaint);
            schemePaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + r - indicatorOffset - indicatorRadius, indicatorOffset + textBaseline, schemePaint);
        }

        // The paints are shared, so both branches set all six; otherwise a weekend colour carries
        // into the next cell.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            c.setColor(0xff489dff);
            e.setColor(0xff489dff);
            k.setColor(0xff489dff);
            h.setColor(0xff489dff);
            g.setColor(0xff489dff);
            d.setColor(0xff489dff);
        } else {
            c.setColor(0xff333333);
            e.setColor(0xffcfcfcf);
            k.setColor(0xff333333);
            h.setColor(0xffcfcfcf);
            d.setColor(0xffe1e1e1);
            g.setColor(0xffe1e1e1);
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, s + checkPaddingTop, l);
            canvas.drawText(calendar.getLunar(), cx, s + q / 10, f);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, s + checkPaddingTop,
                    calendar.isCurrentMonth() ? k : d);

            canvas.drawText(calendar.getLunar(), cx, s + q / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : h);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, s + checkPaddingTop,
                    calendar.isCurrentDay() ? m : calendar.isCurrentMonth() ? c : d);

            // The solar-term paint is checked before the month here, so out-of-month days that
            // have a solar term also use it.
            canvas.drawText(calendar.getLunar(), cx, s + q / 10,
                    calendar.isCurrentDay() ? n :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : calendar.isCurrentMonth() ? e : g);
        }
    }


}
