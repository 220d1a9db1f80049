// Stand-in for CalendarView (com.haibin:calendarview): the row of week-day names above the month; a
// subclass may fill it with its own views and react to onDateSelected / onWeekStartChange.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    CalendarViewDelegate mDelegate;

    public WeekBar(Context context) {
        super(context);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        onWeekStartChange(delegate.weekStart);
    }

    /** Called when a day is selected; weekStart is the first day of the week. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(WEEK_NAMES[(i + weekStart - 1) % 7]);
        }
    }

    /** The index of the calendar's week day in this bar for the given week start. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek() + 1;
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) {
            return week - 1;
        }
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) {
            return week == 1 ? 6 : week - 2;
        }
        return week == 7 ? 0 : week;
    }
}
