/*
 * AppCompatEditText subclass whose two constructors only forward to the superclass; CountEditText
 * and ClearEditText extend it.
 */
package com.cydenix.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
