/*
 * Text field whose right-hand compound drawable acts either as a clear button or, after
 * setEndDrawable(..., false), as a show/hide password toggle. afterTextChanged shows the clear
 * icon only while there is text and both clearable and clearButtonEnabled are true. onTouchEvent
 * checks whether a touch lands in the drawable's horizontal band, then either empties the text on
 * release or swaps the icon and transformation method on press. Every drawable update passes
 * getCompoundDrawables()[0] back in, so the left drawable is kept.
 */
package com.cydenix.components.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydenix.components.R;

public class ClearEditText extends CustomEditText implements TextWatcher {


    private Drawable clearDrawable;
    private boolean clearable = true;
    /**
     * Starts true, so the first toggle press switches to plain text with icon_eye_open; each
     * toggle press flips it.
     */
    private boolean passwordVisible = true;
    private boolean clearButtonEnabled = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Loaded once here; setEndDrawable replaces it, so in toggle mode this field holds the eye
        // icon.
        clearDrawable = getResources().getDrawable(R.mipmap.icon_inputdel);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // In toggle mode (clearable false), text changes leave the end icon alone.
        if (clearable) {
            if (editable.length() > 0 && clearButtonEnabled) {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
            }
        }
    }

    /**
     * 指定结束图标
     */
    public void setEndDrawable(int endDrawable, boolean clearable) {
        // With clearable false the icon is put in place immediately, since afterTextChanged no
        // longer manages it; with true, the new icon appears on the next text change.
        clearDrawable = getResources().getDrawable(endDrawable);
        this.clearable = clearable;
        if (!clearable) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, clearDrawable, null);
        }
        postInvalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; with none set, touches go straight to the base class.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The band runs from the start of the right padding-plus-drawable area to the
                // inner edge of the plain right padding. For example, width 500, total right
                // padding 60 and right padding 10 accept x between 440 and 490.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable && clearable) {
                    this.setText("");
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                // The toggle acts on press and the clear acts on release, so each mode reacts to
                // only one of the two actions.
                if (touchable && !clearable) {//处理点击事件
                    setSelection(getText().length());
                    if (passwordVisible) {
                        setEndDrawable(R.mipmap.icon_eye_open, false);
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordVisible = !passwordVisible;
                    } else {
                        setEndDrawable(R.mipmap.icon_eye_close, false);
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordVisible = !passwordVisible;
                    }
                }
            }
        }
        // The event always reaches the base class as well, so normal focus and cursor handling
        // still happen.
        return super.onTouchEvent(event);
    }

    /**
     * Removes the end icon right away; passing true does not bring it back until the next text
     * change.
     */
    public void setClearBtn(boolean b) {
        clearButtonEnabled = b;
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
    }
}
