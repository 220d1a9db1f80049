/*
 * Builds one month as rows of seven TextView cells, Sunday first, with the cells before day 1 and
 * after the last day left blank. Each day's label, text colour and background come from the owner
 * CalendarView's current selection, holiday setting and isSelectable, and taps go to
 * owner.onDayClick. setMonth rebuilds every cell from scratch, so the look only follows a new
 * selection when it is called again.
 */
package com.cydenix.components.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.utils.Utils;

import java.util.Calendar;

/**
 * The day grid of one month (weeks start on Sunday); each day is a cell that can be tapped.
 */
public class MonthView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#51AFF0");
    private static final int COLOR_IN_RANGE = Color.parseColor("#DCEFFC");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_TEXT = Color.parseColor("#434343");

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void setMonth(CalendarView owner, Calendar firstOfMonth) {
        removeAllViews();
        int year = firstOfMonth.get(Calendar.YEAR);
        int month = firstOfMonth.get(Calendar.MONTH);
        // Calendar.SUNDAY is 1, so a month starting on a Wednesday (DAY_OF_WEEK 4) gets 3 leading
        // blanks.
        int leading = firstOfMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay today = CalendarDay.from(Calendar.getInstance());
        CalendarDay first = owner.selectDay.getFirstSelectDay();
        CalendarDay last = owner.selectDay.getLastSelectDay();
        int cellHeight = Utils.dpToPx(getContext(), 52);
        LinearLayout week = null;
        // The cell count is rounded up to whole weeks: 3 leading blanks and 31 days give
        // (3+31+6)/7*7 = 35 cells, which is five rows.
        for (int cell = 0; cell < (leading + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                week.setOrientation(HORIZONTAL);
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            week.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Blank cells still get a weighted TextView, so the seven columns stay aligned.
            if (cell < leading || cell >= leading + days) continue;
            final CalendarDay day = new CalendarDay(year, month, cell - leading + 1);
            String label = "";
            // Only one label shows, in this order of priority: range start text, range end text,
            // holiday, then today.
            if (day.equals(first)) {
                label = owner.firstSelectDayText;
            } else if (day.equals(last)) {
                label = owner.lastSelectDayText;
            } else if (owner.showHoliday && holidayOf(day) != null) {
                label = holidayOf(day);
            } else if (day.equals(today)) {
                label = "今天";
            }
            view.setText(label == null || label.isEmpty() ? String.valueOf(day.getDay()) : day.getDay() + "\n" + label);
            boolean selectable = owner.isSelectable(day);
            boolean isEnd = day.equals(first) || day.equals(last);
            // Only days strictly between the two ends get the range colour; the ends get the
            // selected colour instead.
            boolean inRange = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
            // An end that is not selectable still shows in the disabled colour rather than white.
            view.setTextColor(!selectable ? COLOR_DISABLED : isEnd ? Color.WHITE : COLOR_TEXT);
            if (isEnd) {
                view.setBackgroundColor(COLOR_SELECTED);
            } else if (inRange) {
                view.setBackgroundColor(COLOR_IN_RANGE);
            }
            // A disabled view does not fire its click listener, so only selectable days reach
            // onDayClick.
            view.setEnabled(selectable);
            view.setOnClickListener(v -> owner.onDayClick(day));
        }
    }

    private static String holidayOf(CalendarDay day) {
        // The month is 0-based, like the Calendar.MONTH it was built from, so 1 October (month 9)
        // gives (9+1)*100+1 = 1001.
        switch ((day.getMonth() + 1) * 100 + day.getDay()) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 501: return "劳动节";
            case 601: return "儿童节";
            case 1001: return "国庆";
            case 1225: return "圣诞";
            default: return null;
        }
    }
}
