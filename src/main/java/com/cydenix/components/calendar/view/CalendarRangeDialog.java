/*
 * Bottom dialog for choosing a start and end date, in hotel or airplane mode. Factories store the
 * mode, preset dates, label enums and callback in fields. initViews binds the views and fills in
 * missing labels; initData turns the presets, or today and the next day, into the two selected
 * days and fills the summary texts. setupCalendar then hands that selection to a range-mode
 * calendar covering the next twelve months. Each pick updates the texts and the confirm button,
 * which is enabled only with both ends set; confirming passes both dates to the callback and
 * closes.
 */
package com.cydenix.components.calendar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydenix.components.R;
import com.cydenix.components.calendar.CalendarView;
import com.cydenix.components.calendar.CalendarViewWrapper;
import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.model.CalendarEnum;
import com.cydenix.components.calendar.model.CalendarSelectDay;
import com.cydenix.components.calendar.model.SelectMode;
import com.cydenix.components.calendar.model.SelectionMode;

import java.util.Calendar;
import java.util.Date;

public class CalendarRangeDialog extends BaseCalendarDialog {

    private CalendarView calendarView;
    /**
     * These hold the preset dates from the factory, then the latest picked ends; onConfirmClick
     * sends these two fields to the callback.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Label enums for the two ends, shown both in the bottom row and on the calendar's selected
     * days.
     */
    private CalendarEnum startEnum;
    private CalendarEnum endEnum;
    private CallBack callBack;
    private CalendarSelectDay<CalendarDay> selectDay;
    private SelectMode selectMode;
    private TextView checkInTimeView;
    private TextView checkOutTimeView;
    private TextView confirmButton;

    /**
     * Each end updates its text and field only when present. Picking just a new first day
     * therefore leaves the previous endDate in the field, while the confirm button is disabled.
     */
    private void onRangeSelected(final View view, CalendarSelectDay calendarSelectDay) {
        if (calendarSelectDay != null) {
            CalendarDay firstDay = (CalendarDay) calendarSelectDay.getFirstSelectDay();
            CalendarDay lastDay = (CalendarDay) calendarSelectDay.getLastSelectDay();

            if (firstDay != null) {
                checkInTimeView.setText(formatDate(DATE_FORMAT_MONTH_DAY, firstDay.toDate()));
                startDate = firstDay.toDate();
            }

            if (lastDay != null) {
                checkOutTimeView.setText(formatDate(DATE_FORMAT_MONTH_DAY, lastDay.toDate()));
                endDate = lastDay.toDate();

                if (firstDay != null) {
                    // The night count is the number of whole days between the two ends. With equal
                    // times of day, a first day on the 1st and a last day on the 4th give 3, which
                    // is appended to the confirm label in hotel mode only.
                    long days = getDaysBetween(firstDay.toDate().getTime(), lastDay.toDate().getTime());
                    confirmButton.setText(isHotelMode(selectMode) ? ("确认" + days + "晚") : "确认");
                }
            }
        }
        // The button is enabled only when the selection has both a first and a last day; a null
        // selection disables it too.
        updateConfirmButton(view.getContext(),
                calendarSelectDay != null && calendarSelectDay.getFirstSelectDay() != null && calendarSelectDay.getLastSelectDay() != null);
    }

    private View createMonthTitle(final View view, int position, Date date) {
        View monthView = View.inflate(view.getContext(), R.layout.layout_calendar_month_title, null);
        ((TextView) monthView.findViewById(R.id.tv_month_title))
                .setText(formatDate(DATE_FORMAT_YEAR_MONTH, date));
        return monthView;
    }

    private void onConfirmClick(View view) {
        // Does nothing when the callback or either date is missing, so the dialog stays open.
        if (callBack != null && startDate != null && endDate != null) {
            callBack.onRangeConfirmed(startDate, endDate);
            dismiss();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Fields are set directly rather than through arguments, so a dialog recreated by the system
     * has none of them and closes itself (see onCreate); the caller's screen opens it again.
     */
    public static CalendarRangeDialog newInstance(SelectMode mode, Date startDate, Date endDate, CalendarEnum startEnum,
                                                  CalendarEnum endEnum, CallBack callBack) {
        CalendarRangeDialog dialog = new CalendarRangeDialog();
        dialog.startDate = startDate;
        dialog.endDate = endDate;
        dialog.startEnum = startEnum;
        dialog.endEnum = endEnum;
        dialog.callBack = callBack;
        dialog.selectMode = mode;
        return dialog;
    }

    /**
     * Null label enums fall back to the check-in and check-out defaults in initViews.
     */
    public static CalendarRangeDialog newInstanceWithMode(SelectMode mode, Date startDate, Date endDate, CallBack callBack) {
        return newInstance(mode, startDate, endDate, null, null, callBack);
    }

    public static CalendarRangeDialog newHotelInstance(Date startDate, Date endDate, CalendarEnum startEnum,
                                                       CalendarEnum endEnum, CallBack callBack) {
        return newInstance(SelectMode.HOTEL, startDate, endDate, startEnum, endEnum, callBack);
    }

    /**
     * In airplane mode the confirm label stays plain, with no night count.
     */
    public static CalendarRangeDialog newAirplaneInstance(Date startDate, Date endDate, CallBack callBack) {
        return newInstance(SelectMode.AIRPLANE, startDate, endDate, null, null, callBack);
    }

    /**
     * Sets clickability and background from the flag. When false it also resets the label to plain
     * confirm, dropping any night count; when true it keeps the label the caller just set.
     */
    private void updateConfirmButton(Context context, boolean date) {
        confirmButton.setClickable(date);
        confirmButton.setBackground(ContextCompat.getDrawable(context,
                date ? R.drawable.drawable_select_bg_round : R.drawable.drawable_disabled_bg_round));
        if (!date) {
            confirmButton.setText("确认");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system, the dialog has lost the caller's callback: it closes before it shows.
        if (callBack == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_calendar_view;
    }

    @Override
    public void initData() {
        // Needs the views bound by initViews. The zero-based MONTH field goes into CalendarDay
        // unchanged, and startDate is reassigned from the selected day so that the night count
        // uses the same value as the selection.
        selectDay = new CalendarSelectDay<>();
        Calendar firstDay = Calendar.getInstance();
        if (startDate != null) {
            firstDay.setTime(startDate);
        } else {
            firstDay.setTime(new Date());
        }

        selectDay.setFirstSelectDay(new CalendarDay(firstDay.get(Calendar.YEAR),
                firstDay.get(Calendar.MONTH), firstDay.get(Calendar.DATE)));
        startDate = selectDay.getFirstSelectDay().toDate();
        checkInTimeView.setText(formatDate(DATE_FORMAT_MONTH_DAY, selectDay.getFirstSelectDay().toDate()));


        firstDay.add(Calendar.MONTH, 1);
        firstDay.set(Calendar.DAY_OF_MONTH, 1);

        if (endDate != null) {
            firstDay.setTime(endDate);
        } else {
            // Without an end date the default is the day after the start, giving a one-night range.
            firstDay.setTime(startDate);
            firstDay.add(Calendar.DATE, 1);
        }

        selectDay.setLastSelectDay(new CalendarDay(firstDay.get(Calendar.YEAR),
                firstDay.get(Calendar.MONTH), firstDay.get(Calendar.DATE)));
        endDate = selectDay.getLastSelectDay().toDate();
        checkOutTimeView.setText(formatDate(DATE_FORMAT_MONTH_DAY, selectDay.getLastSelectDay().toDate()));

        // Applies the same night count and label rule as onRangeSelected, here to the preset
        // range.
        long days = getDaysBetween(startDate.getTime(), endDate.getTime());
        confirmButton.setText(isHotelMode(selectMode) ? ("确认" + days + "晚") : "确认");
    }

    @Override
    public void setupCalendar(View view) {
        // The selectable range runs from the current time to twelve months later, regardless of
        // any preset dates.
        Calendar firstCalendar = Calendar.getInstance();
        Date firstDate = firstCalendar.getTime();
        firstCalendar.add(Calendar.MONTH, 12);
        Date twoDate = firstCalendar.getTime();
        CalendarViewWrapper.wrap(calendarView)
                .setDateRange(firstDate, twoDate)
                .setFirstSelectDayText(startEnum.getValue())
                .setLastSelectDayText(endEnum.getValue())
                .setCalendarSelectDay(selectDay)
                .setSelectionMode(SelectionMode.RANGE)
                .setOnCalendarSelectDayListener(day -> {
                    onRangeSelected(view, day);
                })
                .setShowLunar(true)
                .setShowHoliday(true)
                .setMonthTitleViewCallBack((monthPosition, date) -> {
                    return createMonthTitle(view, monthPosition, date);
                }).display();
        // A value of -1 means the first selected day has no position in the list, so no scroll is
        // made.
        int ww = calendarView.getPositionByDay(selectDay.getFirstSelectDay());
        if (ww != -1) {
            calendarView.scrollToPosition(ww);
        }

    }

    @Override
    public void initViews(View view) {
        calendarView = view.findViewById(R.id.calendar_view);
        View bottomLayout = view.findViewById(R.id.bottom_layout);
        View bottomTimeLayout = view.findViewById(R.id.bottom_time_layout);
        TextView checkInText = view.findViewById(R.id.check_in_text);
        checkInTimeView = view.findViewById(R.id.check_in_time);
        TextView checkOutText = view.findViewById(R.id.check_out_text);
        checkOutTimeView = view.findViewById(R.id.check_out_time);
        confirmButton = view.findViewById(R.id.confirm_btn);

        bottomLayout.setVisibility(View.VISIBLE);
        // The defaults must be set here because setupCalendar calls getValue on startEnum and
        // endEnum without a null check.
        if (startEnum == null) {
            startEnum = CalendarEnum.CHECKIN;
        }
        if (endEnum == null) {
            endEnum = CalendarEnum.CHECKOUT;
        }
        // The time summary row is shown only in hotel mode.
        bottomTimeLayout.setVisibility(isHotelMode(selectMode) ? View.VISIBLE : View.GONE);
        checkInText.setText(startEnum.getValue());
        checkOutText.setText(endEnum.getValue());

        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        view.findViewById(R.id.close_btn).setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the confirmed start and end dates from onConfirmClick just before the dialog
     * dismisses.
     */
    public interface CallBack {

        void onRangeConfirmed(Date startDate, Date endDate);
    }

}
