// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): plain stand-in. No X5 core is loaded, so
// initX5Environment reports that the view falls back to the system WebView (onViewInitFinished(false)),
// as the real SDK does when it has no core; settings and the listener are kept.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.WebStorage;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean isDownloadWithoutWifi) {
        downloadWithoutWifi = isDownloadWithoutWifi;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both callbacks run inside this call. The real SDK calls them later.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Clears the web storage of the system WebView, and its cookies when asked. */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
        WebStorage.getInstance().deleteAllData();
        if (isClearCookie) {
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
