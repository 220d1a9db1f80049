// Stand-in for AMap (com.amap.api): measures from each origin to the destination. There
// is no road network, so every type of query gets the distance over the earth's surface,
// computed from the coordinates. The answer comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {

        private int type = TYPE_DRIVING_DISTANCE;
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public LatLonPoint getDestination() {
            return destination;
        }
    }

    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        LatLonPoint dest = query.getDestination();
        float[] distance = new float[1];
        if (dest != null && query.getOrigins() != null) {
            for (int i = 0; i < query.getOrigins().size(); i++) {
                LatLonPoint origin = query.getOrigins().get(i);
                Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
                        dest.getLatitude(), dest.getLongitude(), distance);
                items.add(new DistanceItem(i + 1, 1, distance[0]));
            }
        }
        final DistanceResult result = new DistanceResult(query, items);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener always gets the success code here; the AMap service can pass an
                    // error code instead, for example on a network or key failure.
                    listener.onDistanceSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
