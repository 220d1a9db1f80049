/*
 * A FrameLayout subclass whose three constructors only pass their arguments to the superclass, so
 * it lays out and draws as a plain FrameLayout.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RectangleView extends FrameLayout {
    public RectangleView(@NonNull Context context) {
        super(context);
    }

    public RectangleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
