/*
 * Bottom dialog for choosing one day within the next 180 days. initData makes the preset date, or
 * today when there is none, the first selected day. setupCalendar shows it in a single-selection
 * calendar and scrolls to it. The first pick the calendar reports goes to the callback as a Date
 * and closes the dialog; the close button only dismisses.
 */
package com.cydenix.components.calendar.view;

import android.view.View;
import android.widget.TextView;

import com.cydenix.components.R;
import com.cydenix.components.calendar.CalendarView;
import com.cydenix.components.calendar.CalendarViewWrapper;
import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.model.CalendarEnum;
import com.cydenix.components.calendar.model.CalendarSelectDay;
import com.cydenix.components.calendar.model.SelectionMode;

import java.util.Calendar;
import java.util.Date;

public class CalendarSingleDialog extends BaseCalendarDialog {

    /**
     * Public, but assigned only in initViews.
     */
    public CalendarView calendarView;

    private Date currentDate;
    private CalendarEnum calendarEnum;
    private CallBack callBack;
    private CalendarSelectDay<CalendarDay> selectDay;

    /**
     * Reports the first selected day as a Date, then dismisses the dialog even when there is no
     * callback or no day.
     */
    private void onDaySelected(CalendarSelectDay calendarSelectDay) {
        CalendarDay firstDay = (CalendarDay) calendarSelectDay.getFirstSelectDay();
        if (callBack != null && firstDay != null) {
            callBack.onDateSelected(firstDay.toDate());
        }
        dismiss();
    }

    private View createMonthTitle(final View view, int position, Date date) {
        View monthView = View.inflate(view.getContext(), R.layout.layout_calendar_month_title, null);
        ((TextView) monthView.findViewById(R.id.tv_month_title))
                .setText(formatDate(DATE_FORMAT_YEAR_MONTH, date));
        return monthView;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Values go straight into fields rather than fragment arguments, so a dialog recreated by the
     * system starts with them null; a null calendarEnum then shows an empty label.
     */
    public static CalendarSingleDialog newInstance(Date currentDate, CalendarEnum calendarEnum, CallBack callBack) {
        CalendarSingleDialog dialog = new CalendarSingleDialog();
        dialog.callBack = callBack;
        dialog.currentDate = currentDate;
        dialog.calendarEnum = calendarEnum;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_calendar_view;
    }

    @Override
    public void initData() {
        selectDay = new CalendarSelectDay<>();
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.MONTH, 0);
        if (currentDate != null) {
            begin.setTime(currentDate);
        } else {
            begin.setTime(new Date());
        }
        // The zero-based MONTH field is passed to CalendarDay unchanged, as in the range dialog.
        CalendarDay setDay = new CalendarDay(begin.get(Calendar.YEAR),
                begin.get(Calendar.MONTH), begin.get(Calendar.DATE));
        selectDay.setFirstSelectDay(setDay);
    }

    @Override
    public void setupCalendar(View view) {
        Calendar firstCalendar = Calendar.getInstance();
        Date firstDate = firstCalendar.getTime();
        // The selectable window runs 180 days from the current time, not from the preset date.
        firstCalendar.add(Calendar.DATE, 180);
        Date twoDate = firstCalendar.getTime();

        CalendarViewWrapper.wrap(calendarView)
                .setDateRange(firstDate, twoDate)
                .setFirstSelectDayText(calendarEnum == null ? "" : calendarEnum.getValue())
                .setCalendarSelectDay(selectDay)
                .setSelectionMode(SelectionMode.SINGLE)
                .setOnCalendarSelectDayListener(day -> {
                    onDaySelected(day);
                })
                .setShowLunar(true)
                .setShowHoliday(true)
                .setMonthTitleViewCallBack((monthPosition, date) -> {
                    return createMonthTitle(view, monthPosition, date);
                }).display();
        // A position of -1 is skipped, so a preset date outside the window causes no scroll.
        int ww = calendarView.getPositionByDay(selectDay.getFirstSelectDay());
        if (ww != -1) {
            calendarView.scrollToPosition(ww);
        }
    }

    @Override
    public void initViews(View view) {
        calendarView = view.findViewById(R.id.calendar_view);
        view.findViewById(R.id.close_btn).setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the chosen day from onDaySelected before the dialog closes.
     */
    public interface CallBack {

        void onDateSelected(Date startDate);
    }

}
