// Stand-in for Tencent push TPNS (com.tencent.tpns:tpns): plain stand-in, no push service is
// reached. Registering gives this install's device token (made once, then kept in the app's
// SharedPreferences "tpns_stand_in"), answered on the main thread as the SDK does.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(null, -1, "context is null");
            }
            return;
        }
        final String token = getToken(context);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
        }
    }

    public static void unregisterPush(Context context) {
        if (context != null) {
            prefs(context).edit().remove("token").apply();
        }
    }

    public static String getToken(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime() & 0xffffffL);
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE);
    }
}
