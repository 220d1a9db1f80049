// Stand-in for CalendarView (com.haibin:calendarview): one small month of the year page (title, week
// names, days); subclasses draw it through onDrawMonth, onDrawWeek, onDrawSelected, onDrawScheme and
// onDrawText. A tap opens that month in the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class YearView extends View {

    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekPaint = new Paint();

    List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected int mYear;
    protected int mMonth;
    /** Blank cells before day 1 in the first row. */
    protected int mWeekStartDiff;
    protected int mMonthViewHeight;
    protected int mWeekViewHeight;

    public YearView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mMonthTextPaint, mWeekPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mSchemePaint.setAntiAlias(true);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    final void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        mCalendarView = calendarView;
        mDelegate = delegate;
        float small = delegate.lunarTextSize;
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mMonthTextPaint.setColor(delegate.curMonthTextColor);
        mWeekPaint.setColor(delegate.curMonthLunarTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(small);
        }
        mMonthTextPaint.setTextSize(delegate.yearMonthTextSize);
        mWeekPaint.setTextSize(delegate.yearWeekTextSize);
        mMonthViewHeight = (int) (delegate.yearMonthTextSize * 1.6f);
        mWeekViewHeight = (int) (delegate.yearWeekTextSize * 1.8f);
        Paint.FontMetrics m = mMonthTextPaint.getFontMetrics();
        mMonthTextBaseLine = mMonthViewHeight / 2f - m.descent + (m.bottom - m.top) / 2;
        Paint.FontMetrics w = mWeekPaint.getFontMetrics();
        mWeekTextBaseLine = mWeekViewHeight / 2f - w.descent + (w.bottom - w.top) / 2;
    }

    final void init(int year, int month) {
        mYear = year;
        mMonth = month;
        List<Calendar> grid = mDelegate.monthItems(year, month);
        mItems = new ArrayList<>();
        mWeekStartDiff = -1;
        for (int i = 0; i < grid.size(); i++) {
            Calendar c = grid.get(i);
            if (c.isCurrentMonth()) {
                if (mWeekStartDiff < 0) {
                    mWeekStartDiff = i;
                }
                mItems.add(c);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        int width = getWidth();
        mItemWidth = width / 7;
        mItemHeight = Math.max(1, (getHeight() - mMonthViewHeight - mWeekViewHeight) / 6);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        onDrawMonth(canvas, mYear, mMonth, 0, 0, width, mMonthViewHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, (i + mDelegate.weekStart - 1) % 7, i * mItemWidth, mMonthViewHeight, mItemWidth, mWeekViewHeight);
        }
        int top = mMonthViewHeight + mWeekViewHeight;
        for (int i = 0; i < mItems.size(); i++) {
            int cell = i + mWeekStartDiff;
            Calendar calendar = mItems.get(i);
            int x = (cell % 7) * mItemWidth;
            int y = top + (cell / 7) * mItemHeight;
            boolean isSelected = calendar.equals(mDelegate.selectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (isDrawSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.schemeThemeColor);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            mCalendarView.onYearMonthClick(mYear, mMonth);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
