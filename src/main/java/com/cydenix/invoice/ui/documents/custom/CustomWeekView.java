/*
 * Draws each day cell of a haibin CalendarView week row with the same look as the month view. That
 * means a selected circle, a gray circle for an unselected today, a top-right scheme badge, a
 * bottom dot, and the day number over its lunar text. There is no per-cell y origin, so every
 * vertical position is measured from the top of the row and only x changes between cells. Paints
 * and dp sizes are set in the constructor, and onPreviewHook sizes the circles from the measured
 * cell. onDrawText resets the library's shared text paints on every cell.
 */
package com.cydenix.invoice.ui.documents.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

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

    /**
     * Badge radius of 7dp. indicatorOffset, at 3dp, insets the badge from the cell's top-right
     * corner and places the dot three offsets above the bottom.
     */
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

        // A fixed color here, the same value that weekend text uses below.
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
        // Offset of the scheme text baseline within the badge, taken from bgPaint's font metrics
        // plus 1dp.
        textBaseline = indicatorRadius - metrics.descent + (metrics.bottom - metrics.top) / 2  + dp2px(getContext(), 1);

    }

    /**
     * Rounds to the nearest pixel: 3dp at density 3.0 gives (int)(9 + 0.5) = 9.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // A 90 px square cell gives 90 / 11 = 8, times 5 = 40 px.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 绘制点标记
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The paint is shared, so its color is set on every call: white on the selected circle,
        // gray elsewhere.
        if (isSelected(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - indicatorOffset * 3, dotRadius , dotPaint);

    }

    /**
     * 绘制选中背景
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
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
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // This value is negative, so the day number's baseline rises a sixth of the row height
        // above mTextBaseLine while the lunar line drops a tenth.
        int checkPaddingTop = -mItemHeight / 6;

        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, currentDayPaint);
        }

        if (hasScheme) {
            // The badge center sits half a radius left of the inset corner, and the left-aligned
            // scheme text starts a full radius left of it.
            canvas.drawCircle(x + mItemWidth - indicatorOffset - indicatorRadius / 2f, indicatorOffset + indicatorRadius, indicatorRadius, bgPaint);
            schemePaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - indicatorOffset - indicatorRadius, indicatorOffset + textBaseline, schemePaint);
        }

        // All six library paints are set in both branches because every cell draws with the same
        // objects. Weekend days of the current month turn blue.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Paint choice follows the month view, with one difference for plain cells: a non-empty
        // solar term colors the lunar line even outside the current month, and only today keeps
        // its own lunar paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }


}
