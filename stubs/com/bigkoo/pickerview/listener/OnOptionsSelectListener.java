// Stand-in for Android-PickerView (com.bigkoo.pickerview): told the option indexes picked in an
// OptionsPickerView and the view it was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
