// Stand-in for CalendarView (com.haibin:calendarview): the six-week grid of one month; subclasses draw
// each cell through onDrawSelected, onDrawScheme and onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    protected int mYear;
    protected int mMonth;
    /**
     * Always six rows here, whatever the month-show mode; the real MonthView sets the row count
     * for each month, and the modes other than showing all days can give fewer.
     */
    protected int mLineCount = 6;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = mDelegate.monthItems(year, month);
        updateCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLineCount * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    int indexAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return -1;
        }
        int column = Math.min(6, (int) (x / mItemWidth));
        int row = (int) (y / mItemHeight);
        return row * 7 + column;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                int d = i * 7 + j;
                Calendar calendar = mItems.get(d);
                int x = j * mItemWidth;
                int y = i * mItemHeight;
                boolean isSelected = d == mCurrentItem;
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
    }

    /** Draws the selected background; returning true also draws the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
