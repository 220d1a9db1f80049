// Stand-in for Android-PickerView (com.bigkoo.pickerview): a one-wheel options picker; confirm hands the
// picked index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        wvOption1 = new WheelView(context);
        wvOption1.setTextSize(mPickerOptions.textSizeContent);
        wvOption1.setDividerColor(mPickerOptions.dividerColor);
        contentContainer.addView(wvOption1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(final List<T> optionsItems) {
        wvOption1.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return optionsItems.size();
            }

            @Override
            public T getItem(int index) {
                return index >= 0 && index < optionsItems.size() ? optionsItems.get(index) : null;
            }

            @Override
            public int indexOf(T o) {
                return optionsItems.indexOf(o);
            }
        });
        wvOption1.setCurrentItem(mPickerOptions.option1);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wvOption1.setCurrentItem(option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub has one wheel, so options2 and options3 are always 0; the real view
            // reports its second and third wheels.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), 0, 0, clickView);
        }
    }
}
