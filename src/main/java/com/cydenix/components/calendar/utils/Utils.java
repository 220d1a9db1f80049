/*
 * Static helpers for whole-month and whole-day differences between two Calendar values, and for
 * rounding dp or sp sizes to pixels using the display density.
 */
package com.cydenix.components.calendar.utils;

import android.content.Context;

import java.util.Calendar;

public class Utils {
    /**
     * 计算两个日期月份差
     */
    public static int getMonthDiff(Calendar startCalender, Calendar endCalender) {
        int endYear = endCalender.get(Calendar.YEAR);
        int startYear = startCalender.get(Calendar.YEAR);
        int endMonth = endCalender.get(Calendar.MONTH);
        int startMonth = startCalender.get(Calendar.MONTH);
        if (startYear == endYear && startMonth == endMonth) {//同年且同月
            return 0;
        } else {
            int yearInterval = endYear - startYear;
            // When the end month comes before the start month, one year moves into the month
            // count. Start at month index 10 and end at index 1 a year later: yearInterval becomes
            // 0, monthInterval is (1+12-10)%12=3, and the result is 3.
            if (endMonth < startMonth)
                yearInterval--;
            int monthInterval = (endMonth + 12) - startMonth;
            monthInterval %= 12;
            return yearInterval * 12 + monthInterval;
        }
    }

    public static int getDayDiff(Calendar day1, Calendar day2) {
        int y1 = day1.get(Calendar.YEAR);
        int y2 = day2.get(Calendar.YEAR);
        int d1 = day1.get(Calendar.DAY_OF_YEAR);
        int d2 = day2.get(Calendar.DAY_OF_YEAR);
        int diffDay;
        if (y1 - y2 > 0) {
            // When day1 is in the later year, the length of day2's year is added once; day1 at
            // day-of-year 3 and day2 at 364 of a 365-day year give 3-364+365=4.
            diffDay = d1 - d2 + day2.getActualMaximum(Calendar.DAY_OF_YEAR);
            return diffDay;
        } else if (y1 - y2 < 0) {
            diffDay = d1 - d2 - day1.getActualMaximum(Calendar.DAY_OF_YEAR);
            return diffDay;
        } else {
            // Within one year the result keeps the sign of day1 minus day2, like the cross-year
            // branches.
            return d1 - d2;
        }
    }

    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (value * scale + 0.5f);
    }

    public static int spToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (value * scale + 0.5f);
    }
}
