// Stand-in for AMap (com.amap.api): keeps the fences the app adds and reports their
// creation on the main thread. Entering or leaving a fence is not watched.
package com.amap.api.fence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener listener;
    private int activateAction = GEOFENCE_IN;
    private int nextId = 1;

    public GeoFenceClient(Context context) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /**
     * The action is only stored: the stub raises no enter, leave or stay events, unlike AMap's
     * client, which reports them for each fence.
     */
    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    /**
     * Every add is reported as a success.
     */
    public void addGeoFence(DPoint point, float radius, String customId) {
        final GeoFence fence = new GeoFence(String.valueOf(nextId++), customId, point, radius);
        fences.add(fence);
        final String id = customId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    List<GeoFence> created = new ArrayList<>();
                    created.add(fence);
                    listener.onGeoFenceCreateFinished(created, GeoFence.ADDGEOFENCE_SUCCESS, id);
                }
            }
        });
    }

    public void removeGeoFence() {
        fences.clear();
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }
}
