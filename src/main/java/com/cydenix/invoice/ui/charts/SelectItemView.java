/*
 * Row view with a check icon and a text label, inflated from item_select_view. Its title comes
 * from the item_title XML attribute, setChecked swaps the icon between the selected and normal
 * images, and setText replaces the label.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydenix.invoice.R;

/**
 * 选择数据item
 */

public class SelectItemView extends RelativeLayout {

    private ImageView checkIcon;
    private TextView dateView;

    private String title;

    public SelectItemView(Context context) {
        super(context);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView);
        title = typedArray.getString(R.styleable.SelectItemView_item_title);
        // Inflated after the title is read, because bindViews sets it as the initial label.
        View.inflate(getContext(), R.layout.item_select_view, this);
        bindViews();
    }

    private void bindViews() {
        checkIcon = findViewById(R.id.ivSelect);
        dateView = findViewById(R.id.tvDate);
        // Each row starts with the unselected icon.
        setChecked(false);
        dateView.setText(title);
    }

    public void setChecked(boolean isSelect) {
        if (isSelect) {
            checkIcon.setImageResource(R.mipmap.select_radio);
        } else {
            checkIcon.setImageResource(R.mipmap.select_normal);
        }
    }

    public void setText(String text) {
        dateView.setText(text);
    }

}
