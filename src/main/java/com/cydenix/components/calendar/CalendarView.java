/*
 * Shows a scrolling vertical list with one item per month, from minDate's month to maxDate's
 * month. Each item is an optional title view above a MonthView, which is given this CalendarView
 * and the month's first day. CalendarViewWrapper fills the package-private fields, then display()
 * installs a fresh adapter whose item count comes from getMonthCount. A day tap arrives in
 * onDayClick, which updates the shared selectDay in place, rebinds every month and then tells the
 * listener. getMonth and getPositionByDay convert between list positions and months with the same
 * year*12+month arithmetic.
 */
package com.cydenix.components.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.model.CalendarSelectDay;
import com.cydenix.components.calendar.model.SelectionMode;
import com.cydenix.components.databinding.ItemMonthViewBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * A vertical list of months between two dates in which the user picks one day or a range of days.
 * It is set up through CalendarViewWrapper.
 */
public class CalendarView extends RecyclerView {

    /**
     * minDate and maxDate stay null until setDateRange; while either is null the month count is 0,
     * so the list is empty.
     */
    Calendar minDate;
    Calendar maxDate;
    String firstSelectDayText = "";
    String lastSelectDayText = "";
    /**
     * The selection shared with the caller: taps change its two days in place rather than
     * replacing the object, so a caller holding it sees the latest choice.
     */
    CalendarSelectDay<CalendarDay> selectDay = new CalendarSelectDay<>();
    SelectionMode selectionMode = SelectionMode.SINGLE;
    CalendarViewWrapper.OnCalendarSelectDayListener selectDayListener;
    CalendarViewWrapper.MonthTitleViewCallBack monthTitleViewCallBack;
    boolean showLunar;
    boolean showHoliday;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // LinearLayoutManager defaults to vertical, so months stack from top to bottom.
        setLayoutManager(new LinearLayoutManager(context));
    }

    void display() {
        // A new adapter on each call, so the settings made through the wrapper before this call
        // are in place when the first months bind.
        setAdapter(new MonthAdapter());
    }

    int getMonthCount() {
        if (minDate == null || maxDate == null) return 0;
        // Counts months inclusively across year boundaries; the day of month and time of day are
        // ignored. For example, minDate in month 10 and maxDate in month 1 of the next year give
        // 1*12 + 1 - 10 + 1 = 4 items.
        return (maxDate.get(Calendar.YEAR) - minDate.get(Calendar.YEAR)) * 12
                + maxDate.get(Calendar.MONTH) - minDate.get(Calendar.MONTH) + 1;
    }

    /**
     * The first day of the month at the list position.
     */
    Calendar getMonth(int position) {
        Calendar month = Calendar.getInstance();
        // clear() drops the current time that getInstance() carries, so the result is the first
        // day at 00:00.
        month.clear();
        month.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), 1);
        // add() rolls over into the next year as needed: position 3 counted from month 10 lands on
        // month 1 of the following year.
        month.add(Calendar.MONTH, position);
        return month;
    }

    /**
     * The list position of the month that holds the day, or -1 when it lies outside the range.
     */
    public int getPositionByDay(CalendarDay day) {
        if (day == null || minDate == null) return -1;
        // This inverts getMonth: a day in month 1 of the year after minDate's month 10 gives 12 +
        // 1 - 10 = 3. CalendarDay months are 0-based like Calendar's, so no offset is needed.
        int position = (day.getYear() - minDate.get(Calendar.YEAR)) * 12 + day.getMonth() - minDate.get(Calendar.MONTH);
        return position >= 0 && position < getMonthCount() ? position : -1;
    }

    boolean isSelectable(CalendarDay day) {
        // Compares whole days, so the times held in minDate and maxDate do not cut off the first
        // or last day; both ends are inclusive.
        return day.compareTo(CalendarDay.from(minDate)) >= 0 && day.compareTo(CalendarDay.from(maxDate)) <= 0;
    }

    /**
     * A tap on a day. Single mode: the day becomes the choice. Range mode: the first tap (or a tap
     * after a complete range, or one not after the first day) starts a new range, the next tap after
     * the first day ends it.
     */
    void onDayClick(CalendarDay day) {
        // Taps outside the range change nothing and do not call the listener.
        if (!isSelectable(day)) return;
        CalendarDay first = selectDay.getFirstSelectDay();
        if (selectionMode == SelectionMode.SINGLE) {
            selectDay.setFirstSelectDay(day);
            selectDay.setLastSelectDay(null);
        } else if (first == null || selectDay.getLastSelectDay() != null || day.compareTo(first) <= 0) {
            selectDay.setFirstSelectDay(day);
            selectDay.setLastSelectDay(null);
        } else {
            selectDay.setLastSelectDay(day);
        }
        // Every month is rebound, since the old and the new chosen days may lie in different
        // months.
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        // The listener gets the shared selection object itself, after it has changed.
        if (selectDayListener != null) selectDayListener.onCalendarSelectDay(selectDay);
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item is a vertical wrapper, so a title view can sit above the month view at
            // index 0.
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated with attach true, so the month view becomes the wrapper's child and stays
            // last when a title is inserted before it.
            ItemMonthViewBinding binding = ItemMonthViewBinding.inflate(LayoutInflater.from(parent.getContext()), item, true);
            return new MonthHolder(item, binding.itemMonthView);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            // A recycled item may still carry the title of its previous month; with only the month
            // view present the count is 1 and nothing is removed. The old title goes even when the
            // callback then returns none.
            if (item.getChildCount() > 1) item.removeViewAt(0);
            Calendar month = getMonth(position);
            if (monthTitleViewCallBack != null) {
                View title = monthTitleViewCallBack.getMonthTitleView(position, month.getTime());
                if (title != null) item.addView(title, 0);
            }
            holder.monthView.setMonth(CalendarView.this, month);
        }

        @Override
        public int getItemCount() {
            return getMonthCount();
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding does not have to search the item for its month view.
         */
        final MonthView monthView;

        MonthHolder(View itemView, MonthView monthView) {
            super(itemView);
            this.monthView = monthView;
        }
    }
}
