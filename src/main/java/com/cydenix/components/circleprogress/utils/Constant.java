/*
 * Public static final defaults for the circle progress component: arc angles, animation settings,
 * progress range and default sizes, read by class name.
 */
package com.cydenix.components.circleprogress.utils;

public class Constant {
    // Animation conf.
    public static final boolean useAnimation = true;

    // Default conf.
    public static final int startAngle = 150;
    /**
     * 150 + 270 = 420, which wraps past fullAngle 360 to end at 60.
     */
    public static final int sweepAngle = 270;
    public static final int fullAngle = 360;
    public static final int animationDuration = 1000;
    public static final int maxProgress = 100;
    public static final int defaultProgress = 50;
    public static final int defaultStrokeWidth = 15;
    public static final int defaultTextSize = 30;
    public static final int defaultPadding = 15;
    public static final int defaultMargin = 15;
    public static final int defaultSize = 40;      //占用的大小

}
