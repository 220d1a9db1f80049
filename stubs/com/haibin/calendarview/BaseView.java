// Stand-in for CalendarView (com.haibin:calendarview): the base of MonthView and WeekView with the
// paints and cell sizes their drawing hooks use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class BaseView extends View {

    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    int mCurrentItem = -1;

    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSelectedLunarTextPaint,
                mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    final void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        mCalendarView = calendarView;
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mCurMonthLunarTextPaint.setColor(delegate.curMonthLunarTextColor);
        mSelectedLunarTextPaint.setColor(delegate.selectedLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(delegate.otherMonthLunarTextColor);
        mSchemeLunarTextPaint.setColor(delegate.schemeLunarTextColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mCurDayLunarTextPaint.setColor(delegate.curDayLunarTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(delegate.dayTextSize);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(delegate.lunarTextSize);
        }
        mItemHeight = delegate.calendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Whether the calendar is the selected day of this view. */
    protected boolean isSelected(Calendar calendar) {
        return mItems != null && mItems.indexOf(calendar) == mCurrentItem;
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** Called before each draw, after the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Points the selection at the delegate's selected day when it is in this view. */
    final void updateCurrentItem() {
        mCurrentItem = mItems == null ? -1 : mItems.indexOf(mDelegate.selectedCalendar);
        invalidate();
    }

    abstract int indexAt(float x, float y);

    /**
     * No long press is handled in this stub, unlike the library, whose day views also report long
     * clicks to a listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A horizontal drag longer than four touch slops changes the month here; in the
                // library the month pages swipe through a ViewPager instead.
                if (Math.abs(dx) > 4 * slop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mCalendarView.onSwipe(dx < 0);
                } else {
                    int index = indexAt(event.getX(), event.getY());
                    if (mItems != null && index >= 0 && index < mItems.size()) {
                        performClick();
                        mCalendarView.onCalendarClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
