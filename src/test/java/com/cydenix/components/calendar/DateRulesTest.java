package com.cydenix.components.calendar;

import static org.junit.Assert.assertEquals;

import com.cydenix.components.calendar.utils.Utils;
import com.cydenix.components.calendar.view.CalendarRangeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The date rules of the date pickers: months and days between two dates across a year's end and
 * a leap day, and the nights a stay counts.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    private static Calendar day(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the current time of day, so every day starts at midnight and differences
        // count whole days.
        c.clear();
        c.set(year, month - 1, date);
        return c;
    }

    @Test
    public void daysAndMonthsBetween() {
        assertEquals(3, Utils.getMonthDiff(day(2023, 11, 15), day(2024, 2, 1)));
        assertEquals(0, Utils.getMonthDiff(day(2024, 5, 1), day(2024, 5, 31)));
        // 2024 is a leap year, so 27 Feb to 1 Mar is 3 days; the later day is passed first.
        assertEquals(3, Utils.getDayDiff(day(2024, 3, 1), day(2024, 2, 27)));
        assertEquals(3, Utils.getDayDiff(day(2024, 1, 2), day(2023, 12, 30)));
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        // 28 Feb to 1 Mar 2024 spans the leap day: 2 nights.
        assertEquals(2, dialog.getDaysBetween(day(2024, 2, 28).getTimeInMillis(), day(2024, 3, 1).getTimeInMillis()));
    }
}
