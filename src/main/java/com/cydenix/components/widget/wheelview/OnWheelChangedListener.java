package com.cydenix.components.widget.wheelview;

/**
 * The item at the centre of a WheelView changed.
 */
public interface OnWheelChangedListener {
    /**
     * Both values are item indices, and they always differ.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
