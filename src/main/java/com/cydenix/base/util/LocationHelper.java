/*
 * Wraps the AMap location client for one-shot fixes with address lookup and the cache disabled.
 * startLocation builds a new client each time and sets the locating flag, so further starts are
 * ignored until the callback, a start failure or stopLocation clears it. Results go to the
 * optional listener, and a successful fix is kept in aMapLocation for later reads.
 */
package com.cydenix.base.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private static LocationHelper instance;
    private Context context;
    private boolean locating;
    private AMapLocationClient locationClient;

    private OnLocationGetListener listener;
    /** The last successful fix; callers that start locating without a listener read it later. */
    public AMapLocation aMapLocation;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazily created without locking; the first context passed is kept and later ones are ignored.
     */
    public static LocationHelper getInstance(Context context) {

        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * True from startLocation until the callback, a start failure or stopLocation.
     */
    public boolean isLocating() {
        return locating;
    }

    /**
     * Holds one listener; a new one replaces the previous one, and clearListener drops it so
     * results are only stored.
     */
    public void setListener(OnLocationGetListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!locating) {
            // Set before the client is built; cleared again if building or starting the client
            // throws.
            locating = true;
            try {
                // A new client is built on every start rather than reused.
                locationClient = new AMapLocationClient(context);
                //设置定位参数
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
	            //是否只定位一次
	            locationOption.setOnceLocation(true);
                //地址
                locationOption.setNeedAddress(true);
                //是否开启缓存
                locationOption.setLocationCacheEnable(false);
                locationClient.setLocationOption(locationOption);
                locationClient.setLocationListener(locationListener);
                // With setOnceLocation(true) the client reports a single result to
                // locationListener, which clears locating.
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
                locating = false;
                if (listener != null) {
                    listener.onLocationFailed("定位失败");
                }
            }
        }
    }

    /**
     * Clears locating before reporting; a successful fix is kept in aMapLocation. Without a
     * listener the result is only kept.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            locating = false;
            // Error code 0 marks success; a failed or null result leaves the previous fix in
            // place.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LocationHelper.this.aMapLocation = aMapLocation;
            }
            if (listener == null) {
                return;
            }
            if (aMapLocation == null) {
                listener.onLocationFailed("定位失败");
            } else {
                if (aMapLocation.getErrorCode() == 0) {
                    listener.onLocationSuccess(aMapLocation);
                } else {
                    listener.onLocationFailed("定位失败");
                }
            }
        }
    };

    /**
     * Uses the client built by the latest startLocation, so it must follow at least one start.
     */
    public void stopLocation() {
        locationClient.stopLocation();
        locating = false;
    }

    public interface OnLocationGetListener {
        void onLocationSuccess(AMapLocation locationInfo);

        void onLocationFailed(String errMsg);
    }

    public void clearListener(){
        listener = null;
    }
}
