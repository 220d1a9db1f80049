// Stand-in for AMap (com.amap.api): finds the address of a point among the addresses a
// test registers (registerAddress): the nearest one within the query radius, else an empty
// address. The answer comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private static final List<LatLonPoint> points = new ArrayList<>();
    private static final List<String> addresses = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
    }

    /** Test hook: the formatted address of a point; clearAddresses forgets them all. */
    public static synchronized void registerAddress(LatLonPoint point, String formatAddress) {
        points.add(point);
        addresses.add(formatAddress);
    }

    public static synchronized void clearAddresses() {
        points.clear();
        addresses.clear();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(nearestAddress(query)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener always gets the success code here, even when no registered
                    // address lies within the radius and the address is empty; the AMap service
                    // can pass an error code instead, for example on a network or key failure.
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static synchronized String nearestAddress(RegeocodeQuery query) {
        String found = "";
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        LatLonPoint p = query.getPoint();
        for (int i = 0; i < points.size(); i++) {
            LatLonPoint q = points.get(i);
            Location.distanceBetween(p.getLatitude(), p.getLongitude(), q.getLatitude(), q.getLongitude(), distance);
            if (distance[0] <= query.getRadius() && distance[0] < best) {
                best = distance[0];
                found = addresses.get(i);
            }
        }
        return found;
    }
}
