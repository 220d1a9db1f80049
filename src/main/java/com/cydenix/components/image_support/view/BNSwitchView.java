/*
 * ImageView that acts as a two-state toggle. Each click flips the on flag, swaps the icon, then
 * forwards the click to any listener set by callers. Both constructors call init, which installs
 * the internal click handler on the superclass and shows the initial icon.
 */
package com.cydenix.components.image_support.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cydenix.components.R;

@SuppressLint("AppCompatCustomView")
public class BNSwitchView extends ImageView {
    public BNSwitchView(Context context) {
        super(context);
        init();
    }

    /**
     * Starts false, so a new switch shows icon_off until setOn or a click changes it.
     */
    private boolean on;
    /**
     * The caller's listener, kept separately because the overridden setOnClickListener stores it
     * here instead of replacing the toggle handler.
     */
    private OnClickListener clickListener;

    public void init() {
        setOn(on);
        setClickable(true);

        // Calls super because the overridden setOnClickListener would only store this handler as
        // clickListener and never install it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the caller's listener runs, so isOn inside that callback
                // already returns the new value.
                on = !on;
                setOn(on);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }
    public boolean isOn() {
        return on;
    }

    /**
     * Changes state without invoking the click listener, so changes made from code are not
     * reported to it.
     */
    public void setOn(boolean on) {
        this.on = on;
        // The on state shows icon_open and the off state icon_off.
        setImageResource(on ? R.mipmap.icon_open : R.mipmap.icon_off);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public BNSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
