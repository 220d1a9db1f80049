package com.cydenix.common.util;

import android.os.Build;

/**
 * 系统版本判断
 */
public class OSUtils {

    /**
     * Below Android 5.0 a window cannot colour the status bar, so translucency has to come from
     * the FLAG_TRANSLUCENT_STATUS window flag.
     */
    public static boolean needsTranslucentStatusFlag() {
        // True on API 20 and lower; Lollipop is API 21.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
