// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings a builder collects and its
// picker view reads; the builder keeps the same object, so a later builder call reaches the view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;

    // options picker
    public int option1;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;

    // appearance
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public float lineSpacingMultiplier = 1.6F;
}
