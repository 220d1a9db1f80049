/*
 * Fades a view out or in with an AlphaAnimation of the given length in milliseconds, and ignores a
 * null view or a negative duration. Both methods keep the final alpha after the animation ends, so
 * a faded-out view stays invisible but its visibility and layout are not changed.
 */
package com.cydenix.invoice.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtil {
    /**
     * 淡出动画
     */
    public static void fadeOut(View view, int millis) {
        if (view == null || millis < 0) {
            return;
        }
        // Runs from fully opaque (1) to fully transparent (0); fadeIn uses the reverse range.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(millis);
        /**
         * fillAfter
         * fillBefore
         * 动画执行结束，是否让动画继续停在动画结束的位置上。
         */
        // 若为true，动画结束后，View的位置将不会变回到动画之前的位置，
        // 将会让View停在动画结束时的位置，而且View的相关属性都不会变，
        // 如果后续不进行变更，这种状态并不会改变。
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    /**
     * 淡入动画
     */
    public static void fadeIn(View view, int millis) {
        if (view == null || millis < 0) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(millis);
        /**
         * fillAfter
         * fillBefore
         * 动画执行结束，是否让动画继续停在动画结束的位置上。
         */
        // 若为true，动画结束后，View的位置将不会变回到动画之前的位置，
        // 将会让View停在动画结束时的位置，而且View的相关属性都不会变，
        // 如果后续不进行变更，这种状态并不会改变。
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }
}
