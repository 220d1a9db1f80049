package com.cydenix.common.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class MyTimeUtils {

    /**
     * Formats a time in milliseconds, given as text (as the server sends dates), with the pattern.
     * Empty or non-numeric text gives "".
     */
    public static String formatDate(String millis, String pattern) {
        // Whitespace around the number is allowed.
        if (TextUtils.isEmpty(millis)) return "";
        try {
            long time = Long.parseLong(millis.trim());
            // Formatted in the device's default locale and time zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 今天零点的毫秒值
     */
    public static long getTodayStartMillis() {
        // Midnight in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
