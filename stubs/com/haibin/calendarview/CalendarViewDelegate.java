// Stand-in for CalendarView (com.haibin:calendarview): the state shared by a CalendarView and its month,
// week and year views (range, week start, today, the selection, colours and sizes).
package com.haibin.calendarview;

import android.content.Context;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

final class CalendarViewDelegate {

    static final int WEEK_START_WITH_SUN = 1;
    static final int WEEK_START_WITH_MON = 2;
    static final int WEEK_START_WITH_SAT = 7;

    int weekStart = WEEK_START_WITH_SUN;
    int minYear = 1971, minYearMonth = 1, minYearDay = 1;
    int maxYear = 2055, maxYearMonth = 12, maxYearDay = 31;

    final Calendar currentDate = new Calendar();
    Calendar selectedCalendar;

    final int calendarItemHeight;
    final float dayTextSize;
    final float lunarTextSize;
    final float yearMonthTextSize;
    final float yearWeekTextSize;

    int curMonthTextColor = 0xFF111111;
    int otherMonthTextColor = 0xFFE1E1E1;
    int curMonthLunarTextColor = 0xFFCFCFCF;
    int otherMonthLunarTextColor = 0xFFE1E1E1;
    int selectedTextColor = 0xFF111111;
    int selectedLunarTextColor = 0xFF111111;
    int selectedThemeColor = 0x50CFCFCF;
    int schemeThemeColor = 0x50CFCFCF;
    int schemeTextColor = 0xFF111111;
    int schemeLunarTextColor = 0xFFCFCFCF;
    int curDayTextColor = 0xFFFF0000;
    int curDayLunarTextColor = 0xFFFF0000;

    CalendarView.OnCalendarSelectListener calendarSelectListener;
    CalendarView.OnYearChangeListener yearChangeListener;

    /**
     * Colours, text sizes and week start are fixed defaults here; the library's delegate reads
     * them from the view's XML attributes, which this stub never receives.
     */
    CalendarViewDelegate(Context context) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        currentDate.setYear(today.get(java.util.Calendar.YEAR));
        currentDate.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        currentDate.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        currentDate.setWeek(today.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        currentDate.setCurrentDay(true);
        currentDate.setCurrentMonth(true);
        selectedCalendar = create(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay(), currentDate.getMonth());
        calendarItemHeight = dp(context, 56);
        dayTextSize = dp(context, 16);
        lunarTextSize = dp(context, 10);
        yearMonthTextSize = dp(context, 16);
        yearWeekTextSize = dp(context, 10);
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The day y-m-d, flagged against today and against the month shown (shownMonth). */
    Calendar create(int year, int month, int day, int shownMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentMonth(calendar.getMonth() == shownMonth);
        calendar.setCurrentDay(calendar.equals(currentDate));
        return calendar;
    }

    /** The 42 days (six weeks, starting on weekStart) that show the given month. */
    List<Calendar> monthItems(int year, int month) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(create(year, month, 1 - offset + i, month));
        }
        return items;
    }

    boolean isInRange(Calendar calendar) {
        int value = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return value >= minYear * 10000 + minYearMonth * 100 + minYearDay
                && value <= maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
    }
}
