/*
 * TextView whose three constructors each enlarge the text size the superclass resolved from XML or
 * defaults by CommonConstant.textSizeScale dp, converted to pixels; setTextStyle later replaces
 * size and color together.
 */
package com.cydenix.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.constant.CommonConstant;
import com.cydenix.common.util.DisplayUtil;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // getTextSize() is already in pixels, so adding the dp2px result keeps both terms in
        // pixels and the sum is applied with COMPLEX_UNIT_PX.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + DisplayUtil.dp2px(context, CommonConstant.textSizeScale));
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + DisplayUtil.dp2px(context, CommonConstant.textSizeScale));
    }

    public CustomTextView(Context context) {
        super(context);
        this.context = context;
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + DisplayUtil.dp2px(context, CommonConstant.textSizeScale));
    }

    public Context context;

    /**
     * setTextSize(float) takes scaled sp and overwrites the enlarged size, so the constructors'
     * extra amount is not added here; colorId must be a color resource id, not a color value.
     */
    public void setTextStyle(int fontSize, int colorId) {
        setTextSize(fontSize);
        setTextColor(context.getResources().getColor(colorId));
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }
}
