package com.cydenix.common.util;

/**
 * 通用 Java 辅助方法
 */
public class JavaUtils {

    /**
     * The simple class name of the object; pages use it to tag the events they send so that only
     * the sender reacts to the answer. Null gives "".
     */
    public static String getClassName(Object object) {
        // Anonymous classes have an empty simple name, so they also give "".
        return object == null ? "" : object.getClass().getSimpleName();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
