// Stand-in for MPAndroidChart (com.github.mikephil.charting): the animation phases of a chart. Nothing is
// drawn, so an animation ends at once with both phases at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private int mDurationY;
    private Easing.EasingOption mEasingY;

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mDurationY = durationMillis;
        mEasingY = easing;
        // The phase is 1 at once; the library eases it over the duration.
        mPhaseY = 1f;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public float getPhaseX() {
        return mPhaseX;
    }
}
