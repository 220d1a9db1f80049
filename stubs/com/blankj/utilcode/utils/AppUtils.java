// Stand-in for utilcode 1.3.x (com.blankj:utilcode): app version, install check and launch through
// the PackageManager.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return !isSpace(packageName)
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static void launchApp(Context context, String packageName) {
        if (isSpace(packageName)) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return;
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }
}
