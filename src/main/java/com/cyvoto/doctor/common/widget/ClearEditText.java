/*
 * Edit text with an end icon that works in one of two modes. In clear mode, the default, the icon
 * shows only while there is text and showClearBtn is true, and lifting a finger over it empties
 * the field. After setEndIcon(..., false) the icon stays put, and pressing it toggles between
 * shown and masked text. Every drawable update keeps the start drawable and drops the top and
 * bottom ones.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydenix.components.widget.CustomEditText;
import com.cyvoto.doctor.common.R;

public class ClearEditText extends CustomEditText implements TextWatcher {

    private Drawable clearDrawable;
    private boolean clearMode = true;
    private boolean passwordVisible = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private boolean showClearBtn = true;

    private void init() {
        clearDrawable = getResources().getDrawable(R.mipmap.icon_inputdel);
        addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every text change, including setText("") from a clear tap, which hides the icon
        // again; outside clear mode the icon is left alone.
        if(clearMode) {
            if(s.length() > 0 && showClearBtn) {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
            }
        }
    }

    public void setEndIcon(int ico, boolean isClear) {
        clearDrawable = getResources().getDrawable(ico);
        clearMode = isClear;
        // In clear mode the icon is not shown here; afterTextChanged decides on the next edit.
        if(!isClear) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
        }
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(getCompoundDrawables()[2] != null) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // Hit area runs from where the drawable region starts (total right padding
                // includes the drawable and its padding) to the inner edge of the plain padding,
                // e.g. width 500, padding 20 and total 70 give x in (430, 480).
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight()))));
                if(isInnerWidth) {
                    if(clearMode) {
                        setText("");
                    }
                }
            } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight()))));
                if(isInnerWidth) {
                    if(!clearMode) {
                        setSelection(getText().length());
                        // passwordVisible starts true, so the first press shows the text with
                        // icon_eye_open and sets it false; the next press masks it again with
                        // icon_eye_close.
                        if(passwordVisible) {
                            setEndIcon(R.mipmap.icon_eye_open, false);
                            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            passwordVisible = !passwordVisible;
                        } else {
                            setEndIcon(R.mipmap.icon_eye_close, false);
                            setTransformationMethod(PasswordTransformationMethod.getInstance());
                            passwordVisible = !passwordVisible;
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Removes the end icon at once; passing true does not bring it back until the next text
     * change.
     */
    public void setClearBtn(boolean clearDrawable) {
        this.showClearBtn = clearDrawable;
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
    }
}
