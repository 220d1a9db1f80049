/*
 * A RelativeLayout row with a title and a selection text. Both are read from the
 * SelectToAnotherView styled attributes when the view is created, and setSelectString can replace
 * the selection text later.
 */
package com.cydenix.invoice.widget.layout.process;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.invoice.R;

public class SelectToAnotherView extends RelativeLayout {

    private String selectString;
    private String title;

    private TextView titleView;
    private TextView selectStringView;


    public SelectToAnotherView(@NonNull Context context) {
        this(context, null);
    }

    public SelectToAnotherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before inflating, so bindTexts has the strings ready as soon as
        // the child views exist. A missing attribute gives null, which shows as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectToAnotherView);
        title = typedArray.getString(R.styleable.SelectToAnotherView_select_title);
        selectString = typedArray.getString(R.styleable.SelectToAnotherView_select_string);
        inflate(getContext(), R.layout.layout_select_another_item, this);
        bindTexts();
    }

    private void bindTexts() {
        titleView = (TextView) findViewById(R.id.mTvTitle);
        titleView.setText(title);
        selectStringView = (TextView) findViewById(R.id.mTvSelectString);
        selectStringView.setText(selectString);

    }

    /**
     * Changes only the displayed text; the selectString field keeps the value from XML.
     */
    public void setSelectString(CharSequence selectString) {
        selectStringView.setText(selectString);
    }
}
