// Stand-in for utilcode 1.3.x (com.blankj:utilcode): string checks.
package com.blankj.utilcode.utils;

public final class StringUtils {
    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
