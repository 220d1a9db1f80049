/*
 * Throttles actions per tag: isNotFastClick returns true at most once per 1000 ms for each tag.
 * The last accepted time is kept in a static map shared by all callers.
 */
package com.cydenix.invoice.util;

import android.util.ArrayMap;

import java.util.Map;

public class FastClickUtils {
    private final static int MIN_CLICK_INTERVAL =  1000;

    private static Map<String, Long> lastClickTimes = new ArrayMap<>();

    /**
     * 判断是否是快速点击，在指定的时间（MIN_CLICK_INTERVAL）内
     * @param tag,每个方法独特的标志
     * @return 非快速点击时返回 true
     */
    public static boolean isNotFastClick(String tag) {
        Long time = lastClickTimes.get(tag);
        if (time == null) {
            time = 0L;
        }
        long currentTime = System.currentTimeMillis();
        boolean isNotFastClick = (currentTime - time >= MIN_CLICK_INTERVAL) ? true : false;
        if (isNotFastClick) {
            // Only accepted clicks update the time, so in a burst at 0, 400 and 900 ms only the
            // first passes, and the next call passes from 1000 ms.
            lastClickTimes.put(tag, currentTime);
        }

        return isNotFastClick;
    }

    /**
     * 清空所有时间记录
     */
    public static void clearAll() {
        lastClickTimes.clear();
    }

    /**
     * 重置某个Tag的上一次时间记录
     */
    public static void resetClickTime(String tag) {
        // A stored time of 0 lets the next call for this tag pass at once.
        lastClickTimes.put(tag, 0L);
    }
}
