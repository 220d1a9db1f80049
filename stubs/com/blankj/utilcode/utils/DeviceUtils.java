// Stand-in for utilcode 1.3.x (com.blankj:utilcode): device facts.
package com.blankj.utilcode.utils;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
