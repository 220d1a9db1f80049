// Stand-in for AMap (com.amap.api): a location client that reports the position a
// test gives it. There is no location service: startLocation delivers, on the main thread, the
// position set through the test hook setTestLocation, or, when none is set, a failed fix (error
// code 13, no position available).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_POSITION = 13;
    private static AMapLocation testLocation;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Test hook: the position every later startLocation reports; null makes it report a failure. */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        this.listener = listener;
    }

    /**
     * Posts a single fix even when continuous location is asked for, whereas AMap's client keeps
     * reporting at the option's interval until it is stopped.
     */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                if (option.isOnceLocation()) {
                    started = false;
                }
                if (listener != null) {
                    listener.onLocationChanged(nextLocation());
                }
            }
        });
    }

    private AMapLocation nextLocation() {
        AMapLocation location;
        if (testLocation != null) {
            location = new AMapLocation(testLocation);
            location.setAddress(option.isNeedAddress() ? testLocation.getAddress() : "");
            location.setErrorCode(testLocation.getErrorCode());
            location.setErrorInfo(testLocation.getErrorInfo());
        } else {
            location = new AMapLocation("lbs");
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position available");
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
