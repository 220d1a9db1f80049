/*
 * Configures a CalendarView by writing straight into its package-private fields, with each setter
 * returning the wrapper so calls can be chained. Nothing is shown until display() installs the
 * adapter, which reads these fields as it binds months. The two nested interfaces are the
 * callbacks the view makes: one after each accepted day tap, and one asking for the optional title
 * of each month.
 */
package com.cydenix.components.calendar;

import android.view.View;

import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.model.CalendarSelectDay;
import com.cydenix.components.calendar.model.SelectionMode;

import java.util.Calendar;
import java.util.Date;

/**
 * Sets up a CalendarView: CalendarViewWrapper.wrap(view).setDateRange(..)....display().
 */
public class CalendarViewWrapper {

    private final CalendarView calendarView;

    private CalendarViewWrapper(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public static CalendarViewWrapper wrap(CalendarView calendarView) {
        return new CalendarViewWrapper(calendarView);
    }

    /**
     * Only days from start to end (whole days) can be chosen, and only their months are listed.
     */
    public CalendarViewWrapper setDateRange(Date start, Date end) {
        // Calendar.getInstance uses the default time zone and locale. The time of day is kept, but
        // the view counts months and checks days by date only.
        calendarView.minDate = Calendar.getInstance();
        calendarView.minDate.setTime(start);
        calendarView.maxDate = Calendar.getInstance();
        calendarView.maxDate.setTime(end);
        return this;
    }

    public CalendarViewWrapper setFirstSelectDayText(String text) {
        calendarView.firstSelectDayText = text;
        return this;
    }

    public CalendarViewWrapper setLastSelectDayText(String text) {
        calendarView.lastSelectDayText = text;
        return this;
    }

    public CalendarViewWrapper setCalendarSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
        // Replaces the shared selection, which lets a caller pre-choose days; the view then
        // changes this same object on every accepted tap.
        calendarView.selectDay = selectDay;
        return this;
    }

    public CalendarViewWrapper setSelectionMode(SelectionMode mode) {
        calendarView.selectionMode = mode;
        return this;
    }

    public CalendarViewWrapper setOnCalendarSelectDayListener(OnCalendarSelectDayListener listener) {
        // Called only for taps on days inside the date range, after the selection has been
        // updated.
        calendarView.selectDayListener = listener;
        return this;
    }

    /**
     * Lunar dates need a lunar table, which the project does not hold; the flag is kept but
     * no lunar text is drawn.
     */
    public CalendarViewWrapper setShowLunar(boolean showLunar) {
        calendarView.showLunar = showLunar;
        return this;
    }

    /**
     * Shows the fixed-date festivals under their days.
     */
    public CalendarViewWrapper setShowHoliday(boolean showHoliday) {
        calendarView.showHoliday = showHoliday;
        return this;
    }

    public CalendarViewWrapper setMonthTitleViewCallBack(MonthTitleViewCallBack callBack) {
        // Called each time a month is bound; a null return leaves that month without a title.
        calendarView.monthTitleViewCallBack = callBack;
        return this;
    }

    public void display() {
        calendarView.display();
    }

    public interface OnCalendarSelectDayListener {
        void onCalendarSelectDay(CalendarSelectDay<CalendarDay> selectDay);
    }

    public interface MonthTitleViewCallBack {
        /**
         * monthPosition counts from 0 at the first listed month; date is that month's first day at
         * 00:00 local time.
         */
        View getMonthTitleView(int monthPosition, Date date);
    }
}
