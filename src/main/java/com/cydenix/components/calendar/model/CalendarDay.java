/*
 * Holds a day as year, 0-based month and day of month, with ordering, equality and hashing on
 * those three values only. Days built from Calendars holding different times of the same day
 * therefore compare equal. CalendarView uses it for its range checks and for the chosen days.
 */
package com.cydenix.components.calendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day; month is 0-based as in java.util.Calendar.
 */
public class CalendarDay implements Serializable, Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Calendar calendar) {
        // Calendar.DATE is the day of the month; the Calendar's time fields are dropped.
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day at 00:00 local time.
     */
    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is exactly the start of the day rather than
        // carrying the current time.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    @Override
    public int compareTo(CalendarDay o) {
        if (year != o.year) return year < o.year ? -1 : 1;
        if (month != o.month) return month < o.month ? -1 : 1;
        return Integer.compare(day, o.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Valid days get distinct codes: each (year*12 + month) owns a block of 31 values. Day 31
        // lands on the next month's base plus 0, a value no real day takes.
        return (year * 12 + month) * 31 + day;
    }
}
