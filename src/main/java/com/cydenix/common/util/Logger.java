/*
 * Debug logging through android.util.Log; log() uses the fixed tag Logger.
 */
package com.cydenix.common.util;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(TAG, msg);
    }
}
