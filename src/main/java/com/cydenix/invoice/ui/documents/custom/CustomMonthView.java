/*
 * Draws each day cell of a haibin CalendarView month grid. A selected day gets a circle behind it,
 * and today gets a light gray circle when it is not selected. A day with a scheme gets a small
 * badge with the scheme text in the top-right corner and a dot near the bottom. Every cell then
 * shows its day number above its lunar text. Paints and dp sizes are fixed in the constructor,
 * onPreviewHook sets the circle radius and solar-term text size from the library's measured cell,
 * and the draw methods read them. onDrawText recolors the library's shared text paints on every
 * cell, so weekend colors do not leak into later cells.
 */
package com.cydenix.invoice.ui.documents.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cydenix.invoice.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * 标记的文本画笔
     */
    private Paint schemePaint = new Paint();
    /**
     * 节气的文本画笔
     */
    private Paint solarTermPaint = new Paint();

    private Paint indicatorPaint = new Paint();
    private Paint currentDayPaint = new Paint();

    /**
     * Badge radius of 7dp. indicatorOffset, at 3dp, insets the badge from the cell's top and right
     * edges and also sets the dot's height above the bottom.
     */
    private float indicatorRadius;
    private int indicatorOffset;
    private float textBaseline;
    private float dotRadius;
    /**
     * Radius of the selected and current-day circles, set in onPreviewHook.
     */
    private int radius;
    private Paint schemeBgPaint = new Paint();



    public CustomMonthView(Context context) {
        super(context);
        schemePaint.setTextSize(dp2px(context, 8));
        schemePaint.setColor(0xffffffff);
        schemePaint.setAntiAlias(true);
        schemePaint.setFakeBoldText(true);

        solarTermPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);


        schemeBgPaint.setAntiAlias(true);
        schemeBgPaint.setStyle(Paint.Style.FILL);
        schemeBgPaint.setTextAlign(Paint.Align.CENTER);
        schemeBgPaint.setFakeBoldText(true);
        schemeBgPaint.setColor(0xffffffff);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xffeaeaea);


        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(0xffff0000);
        indicatorRadius = dp2px(getContext(), 7);
        indicatorOffset = dp2px(getContext(), 3);

        dotRadius = dp2px(context, 2);
        Paint.FontMetrics metrics = schemeBgPaint.getFontMetrics();
        // Starts from the badge radius, subtracts the descent and adds half the font's full height
        // plus 1dp, using schemeBgPaint's metrics.
        textBaseline = indicatorRadius - metrics.descent + (metrics.bottom - metrics.top) / 2  + dp2px(getContext(), 1);


    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 7dp at density 2.0 gives (int)(14 + 0.5) =
     * 14.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division comes first, so a 100 px by 120 px cell gives 100 / 11 = 9, times 5 =
        // 45 px, a little under half the smaller side.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // The paint is shared by all cells, so its color is set on every call: white on the
        // selected circle, gray elsewhere.
        if (isSelected(calendar)) {
            indicatorPaint.setColor(Color.WHITE);
        } else {
            indicatorPaint.setColor(Color.GRAY);
        }


        // With a 120 px cell and a 6 px offset, the dot's center sits 120 - 18 = 102 px below the
        // cell top.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - indicatorOffset * 3, dotRadius , indicatorPaint);

    }

    /**
     * 绘制选中背景
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The day number's baseline is lifted by a sixth of the cell height while the lunar line
        // drops by a tenth, so both rows fit around the center.
        int checkPaddingTop = y - mItemHeight / 6;

        // Drawn before any text so it stays behind the day number.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, currentDayPaint);
        }

        if (hasScheme) {
            // The badge center sits half a radius left of the inset corner, while the text starts
            // a full radius left of it, because schemePaint keeps its default left alignment.
            canvas.drawCircle(x + mItemWidth - indicatorOffset - indicatorRadius / 2f, y + indicatorOffset + indicatorRadius, indicatorRadius, schemeBgPaint);
            schemePaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - indicatorOffset - indicatorRadius, y + indicatorOffset + textBaseline, schemePaint);
        }

        // Both branches set all six paints because they belong to the library and are reused for
        // every cell. Weekend days of the current month turn blue, and all others are set back to
        // the gray tones.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
            mCurMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
            mSchemeLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
            mOtherMonthLunarTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
            mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_bg_blue));
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Selected cells use the select paints. Scheme cells use the scheme paints, or the
        // other-month paint outside the current month. Plain cells pick today's, the current-month
        // or the other-month paints. A non-empty solar term switches the lunar line to
        // solarTermPaint, except on selected cells, today and unschemed days outside the current
        // month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + checkPaddingTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

}
