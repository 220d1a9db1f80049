// Stand-in for Umeng analytics (com.umeng.umsdk:common): plain stand-in; no event is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onKillProcess(Context context) {
    }
}
