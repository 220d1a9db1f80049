/*
 * Week header row whose labels come from a string array, rotated to follow the calendar's week
 * start, with the selected date's column marked as selected.
 */
package com.cydenix.invoice.ui.documents.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cydenix.invoice.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * startDay 1 reads the array in order. A startDay of 2 shifts it one forward, so column 6
     * wraps to index 0. Any other value shifts it one back, so column 0 wraps to index 6.
     */
    private String getWeekName(int i, int startDay) {
        String[] weekNames = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (startDay == 1) {
            return weekNames[i];
        } else if (startDay == 2) {
            return weekNames[i == 6 ? 0 : i + 1];
        } else {
            return weekNames[i == 0 ? 6 : i - 1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int index, boolean isClick) {
        // selectedIndex starts at 0, so the first call clears column 0. The library then maps the
        // date to its column before that column is marked.
        getChildAt(selectedIndex).setSelected(false);
        index = getViewIndexByCalendar(calendar, index);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int startDay) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekName(i, startDay));
        }
    }
}
