// Stand-in for Android-PickerView (com.bigkoo.pickerview): told the date picked in a TimePickerView and
// the view it was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
