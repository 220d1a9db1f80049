package com.cydenix.invoice.util;

import android.app.Activity;

import com.cydenix.common.util.StatusUtil;

/**
 * 状态栏设置
 */
public class ToolBarUtils {

    /**
     * Content is drawn behind a transparent status bar with dark icons, as the home and profile
     * pages with their own header colour want it.
     */
    public static void setStatusBar(Activity activity) {
        // A null activity is ignored instead of being passed on to StatusUtil.
        if (activity == null) return;
        StatusUtil.setStatusBarStyle(activity, true, true);
    }
}
