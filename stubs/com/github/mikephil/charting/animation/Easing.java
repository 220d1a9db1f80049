// Stand-in for MPAndroidChart (com.github.mikephil.charting): the easing options a chart animation is given.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * Only two of the library's easing options are kept.
         */
        Linear,
        EaseInOutQuad
    }
}
