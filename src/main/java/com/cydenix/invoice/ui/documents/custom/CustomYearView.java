/*
 * Draws a year calendar grid by overriding the drawing hooks of YearView. Month names come from a
 * string-array resource. February of a leap year gets an extra "闰年" label in a lighter bold paint,
 * drawn after the month name. A selected day gets a filled circle, and each day number picks its
 * paint from its selected, scheme and current-day state. Scheme markers draw nothing, and dp sizes
 * are turned into pixels once, in the constructor.
 */
package com.cydenix.invoice.ui.documents.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydenix.invoice.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;

/**
 * 自定义年视图，闰年的二月在月份旁标注“闰年”
 */
public class CustomYearView extends YearView {

    private int textPadding = 0;
    private Paint textLunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomYearView(Context context) {
        super(context);
        // Shifts the month name 3dp left of the cell centre; the leap-year label uses the same
        // offset so the two stay aligned.
        textPadding =  dpToPx(context,3);
        textLunarPaint.setTextSize(dpToPx(context, 12));
        textLunarPaint.setColor(0xffd1d1d1);
        textLunarPaint.setAntiAlias(true);
        textLunarPaint.setFakeBoldText(true);
    }

    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to the nearest pixel, e.g. 3dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    private float measureTextWidth(Paint p, String text) {
        return p.measureText(text);
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 is leap, 1900 is not (divisible by 100 but not by 400), 2000 is
        // leap.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        // month is 1-based, so January reads index 0 of the array.
        String monthStr = getContext().getResources().getStringArray(R.array.month_string_array)[month-1];
        canvas.drawText(monthStr, x + mItemWidth / 2 - textPadding, y + mMonthTextBaseLine, mMonthTextPaint);
        if (month == 2 && isLeapYear(year)) {
            float monthWidth = measureTextWidth(mMonthTextPaint, monthStr);
            // The label starts at the month name's x plus its measured width plus a 6dp gap, on
            // the same baseline.
            canvas.drawText("闰年", x + mItemWidth / 2 - textPadding + monthWidth + dpToPx(getContext(),6), y + mMonthTextBaseLine, textLunarPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Integer division happens before the multiply, e.g. a smaller side of 100 gives 100 / 8 =
        // 12, then 12 * 5 = 60.
        int radius = Math.min(mItemWidth, mItemHeight) / 8 * 5;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            // A selected day that also has a scheme keeps the scheme text paint; otherwise it uses
            // the selected paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        String[] week_string_array = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        // week is used directly as the array index, so the array needs one entry per weekday index
        // the view passes.
        canvas.drawText(week_string_array[week], x + width / 2, y + mWeekTextBaseLine, mWeekPaint);
    }
}
