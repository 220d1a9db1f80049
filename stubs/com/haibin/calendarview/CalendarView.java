// Stand-in for CalendarView (com.haibin:calendarview): a month calendar (week bar over a six-week month
// grid) with a year page of twelve small months. A tap selects a day within the range and calls
// OnCalendarSelectListener; a horizontal swipe changes the month. The views to use can be named with the
// layout attributes month_view, week_view, year_view and week_bar_view (class names).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

public class CalendarView extends FrameLayout {

    private final CalendarViewDelegate mDelegate;
    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final GridLayout mYearLayout;
    private final LinearLayout mMonthLayout;
    private int mShowYear;
    private int mShowMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context);
        String monthClass = null, weekClass = null, yearClass = null, weekBarClass = null;
        if (attrs != null) {
            // Attributes are matched by bare name from any namespace, with no other view
            // attributes read; the library reads these as its own styleable attributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("month_view".equals(name)) {
                    monthClass = attrs.getAttributeValue(i);
                } else if ("week_view".equals(name)) {
                    weekClass = attrs.getAttributeValue(i);
                } else if ("year_view".equals(name)) {
                    yearClass = attrs.getAttributeValue(i);
                } else if ("week_bar_view".equals(name)) {
                    weekBarClass = attrs.getAttributeValue(i);
                }
            }
        }
        MonthView monthView = newView(monthClass, MonthView.class);
        mMonthView = monthView != null ? monthView : new DefaultMonthView(context);
        WeekView weekView = newView(weekClass, WeekView.class);
        mWeekView = weekView != null ? weekView : new DefaultWeekView(context);
        WeekBar weekBar = newView(weekBarClass, WeekBar.class);
        mWeekBar = weekBar != null ? weekBar : new WeekBar(context);

        mMonthView.setup(this, mDelegate);
        mWeekView.setup(this, mDelegate);
        mWeekBar.setup(mDelegate);

        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(LinearLayout.VERTICAL);
        mMonthLayout.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthLayout.addView(mMonthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The week view stays hidden, and nothing in this stub shows it; in the library a
        // surrounding CalendarLayout can collapse the month to that week.
        mWeekView.setVisibility(GONE);
        mMonthLayout.addView(mWeekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The year page is one fixed three-column grid of twelve views for a single year; the
        // library pages through years instead.
        mYearLayout = new GridLayout(context);
        mYearLayout.setColumnCount(3);
        for (int month = 1; month <= 12; month++) {
            YearView yearView = newView(yearClass, YearView.class);
            if (yearView == null) {
                yearView = new DefaultYearView(context);
            }
            yearView.setup(this, mDelegate);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = mDelegate.calendarItemHeight * 2;
            mYearLayout.addView(yearView, lp);
        }
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar selected = mDelegate.selectedCalendar;
        showMonth(selected.getYear(), selected.getMonth(), false);
        mWeekView.showWeek(selected);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T newView(String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className, true, getContext().getClassLoader());
            if (!type.isAssignableFrom(cls)) {
                return null;
            }
            return (T) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    private void showMonth(int year, int month, boolean notifyYear) {
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        mMonthView.initMonthWithDate(year, month);
        if (notifyYear && yearChanged && mDelegate.yearChangeListener != null) {
            mDelegate.yearChangeListener.onYearChange(year);
        }
    }

    // ---- from the child views ----

    void onCalendarClick(Calendar calendar) {
        if (!mDelegate.isInRange(calendar)) {
            if (mDelegate.calendarSelectListener != null) {
                mDelegate.calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    void onSwipe(boolean next) {
        int month = mShowMonth + (next ? 1 : -1);
        int year = mShowYear;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        if (year * 100 + month < mDelegate.minYear * 100 + mDelegate.minYearMonth
                || year * 100 + month > mDelegate.maxYear * 100 + mDelegate.maxYearMonth) {
            return;
        }
        showMonth(year, month, true);
    }

    void onYearMonthClick(int year, int month) {
        mYearLayout.setVisibility(GONE);
        mMonthLayout.setVisibility(VISIBLE);
        showMonth(year, month, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar selected = mDelegate.create(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getMonth());
        mDelegate.selectedCalendar = selected;
        if (selected.getYear() != mShowYear || selected.getMonth() != mShowMonth) {
            showMonth(selected.getYear(), selected.getMonth(), true);
        } else {
            mMonthView.updateCurrentItem();
        }
        mWeekView.showWeek(selected);
        mWeekBar.onDateSelected(selected, mDelegate.weekStart, isClick);
        if (mDelegate.calendarSelectListener != null) {
            mDelegate.calendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    // ---- public API ----

    /** Sets the listener and tells it the day selected now (when within the range). */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.calendarSelectListener = listener;
        if (listener != null && mDelegate.isInRange(mDelegate.selectedCalendar)) {
            listener.onCalendarSelect(mDelegate.selectedCalendar, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearChangeListener = listener;
    }

    public int getCurDay() {
        return mDelegate.currentDate.getDay();
    }

    public int getCurMonth() {
        return mDelegate.currentDate.getMonth();
    }

    public int getCurYear() {
        return mDelegate.currentDate.getYear();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.selectedCalendar;
    }

    /** Shows and selects the day (when within the range), telling the listener with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = mDelegate.create(year, month, day, month);
        if (mDelegate.isInRange(calendar)) {
            mYearLayout.setVisibility(GONE);
            mMonthLayout.setVisibility(VISIBLE);
            select(calendar, false);
        }
    }

    /** Shows the year page of the given year; a tap on one of its months opens that month. */
    public void scrollToYear(int year) {
        if (year < mDelegate.minYear || year > mDelegate.maxYear) {
            return;
        }
        for (int i = 0; i < mYearLayout.getChildCount(); i++) {
            ((YearView) mYearLayout.getChildAt(i)).init(year, i + 1);
        }
        mMonthLayout.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
        if (year != mShowYear && mDelegate.yearChangeListener != null) {
            mDelegate.yearChangeListener.onYearChange(year);
        }
    }

    /** Limits the selectable days to min..max; a selection outside moves to the first day. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.minYear = minYear;
        mDelegate.minYearMonth = minYearMonth;
        mDelegate.minYearDay = minYearDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxYearMonth = maxYearMonth;
        mDelegate.maxYearDay = maxYearDay;
        if (!mDelegate.isInRange(mDelegate.selectedCalendar)) {
            mDelegate.selectedCalendar = mDelegate.create(minYear, minYearMonth, minYearDay, minYearMonth);
            showMonth(minYear, minYearMonth, true);
        } else {
            mMonthView.invalidate();
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
