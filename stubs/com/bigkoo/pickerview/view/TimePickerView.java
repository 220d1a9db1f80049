// Stand-in for Android-PickerView (com.bigkoo.pickerview, fork): a date/time picker with one wheel per
// field of year, month, day, hour, minute, second (the builder's type says which are shown); confirm
// hands the picked Date, kept within the range, to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    /** year, month, day, hours, minutes, seconds */
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = DEFAULT_START_YEAR;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        String[] labels = {mPickerOptions.labelYear, mPickerOptions.labelMonth, mPickerOptions.labelDay,
                mPickerOptions.labelHours, mPickerOptions.labelMinutes, mPickerOptions.labelSeconds};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLabel(labels[i]);
            boolean shown = mPickerOptions.type == null || i >= mPickerOptions.type.length || mPickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            contentContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        // The month wheel is never narrowed at the first or last year of the range, unlike the
        // library; a date picked outside the range is pulled back to the nearer end by clamp.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        // The day wheel always lists 1 to 31 here, whereas the library resizes it to the month
        // shown; getSelectedCalendar caps the day instead, so 31 February 2023 comes back as 28
        // February.
        wheels[2].setAdapter(new NumericWheelAdapter(1, 31));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        setRangDate();
    }

    /** Applies the builder's current start and end dates to the year wheel and the selection. */
    public void setRangDate() {
        int endYear = DEFAULT_END_YEAR;
        startYear = DEFAULT_START_YEAR;
        if (mPickerOptions.startDate != null) {
            startYear = mPickerOptions.startDate.get(Calendar.YEAR);
        }
        if (mPickerOptions.endDate != null) {
            endYear = mPickerOptions.endDate.get(Calendar.YEAR);
        }
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, Math.max(startYear, endYear)));
        setTime(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance());
    }

    /** Moves the wheels to the given date (within the range). */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime(date);
    }

    private void setTime(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    private Calendar clamp(Calendar c) {
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        return c;
    }

    private Calendar getSelectedCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, startYear + wheels[0].getCurrentItem());
        c.set(Calendar.MONTH, wheels[1].getCurrentItem());
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getCurrentItem() + 1, maxDay));
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        c.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        c.set(Calendar.SECOND, wheels[5].getCurrentItem());
        return clamp(c);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedCalendar().getTime(), clickView);
        }
    }
}
