/*
 * Image view acting as an on/off switch: each click flips the state and swaps between the
 * icon_open and icon_off images. The toggle listener is installed on the superclass, while the
 * overridden setOnClickListener only stores a caller listener that runs after the flip, so isOn()
 * already reports the new state inside it.
 */
package com.cyvoto.doctor.common.image_support.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cyvoto.doctor.common.R;

@SuppressLint("AppCompatCustomView")
public class BNSwitchView extends ImageView {

    public BNSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BNSwitchView(Context context) {
        super(context);
        init();
    }

    private boolean on;
    private OnClickListener clickListener;

    public void init(){
        // on is still false here, so the switch starts off with icon_off shown.
        setOn(on);
        setClickable(true);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                on = !on;
                setOn(on);
                if(clickListener != null)
                    clickListener.onClick(v);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Sets state and image without calling the click listener.
     */
    public void setOn(boolean _switch) {
        this.on = _switch;

        int imageResource = _switch ? R.mipmap.icon_open : R.mipmap.icon_off;
        setImageResource(imageResource);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
