/*
 * Styles a TextView as a count badge. The constructor sets centred white text and, when no
 * background was given, a red rounded background. onMeasure widens the view to at least its
 * height.
 */
package com.cydenix.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge: white text on a red pill that is at least as wide as it is high.
 */
public class BNCountView extends AppCompatTextView {

    public BNCountView(Context context) {
        this(context, null);
    }

    public BNCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // A background set in XML attributes is kept; the pill is only a default.
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(0xFFF5222D);
            // A radius far larger than any half-height makes both ends fully round.
            pill.setCornerRadius(1000f);
            setBackground(pill);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text becomes a circle: for example, 30x48 is measured again as 48x48. Wider text
        // keeps its width and shows as a pill. The width spec is not checked again here.
        if (getMeasuredWidth() < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }
}
