// Stand-in for AMap (com.amap.api): searches the places a test registers (registerPoi):
// those within the search bound whose name or address holds the keyword (every place for an
// empty keyword), nearest first when the bound asks for it. The answer comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final List<PoiItem> registered = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setCityLimit(boolean isLimit) {
            this.cityLimit = isLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int range;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    /** Test hook: a place searches can find; clearPois forgets them all. */
    public static synchronized void registerPoi(PoiItem item) {
        registered.add(item);
    }

    public static synchronized void clearPois() {
        registered.clear();
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public Query getQuery() {
        return query;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Every search reports success here; the AMap service can pass an error code
                    // instead, for example on a network or key failure.
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private synchronized ArrayList<PoiItem> search() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : registered) {
            // The category, the city and the city limit of the query are never read here, and
            // there are no pages: every match comes back at once, whereas AMap filters by them and
            // returns one page at a time.
            boolean matches = keyword.isEmpty() || contains(item.getTitle(), keyword) || contains(item.getSnippet(), keyword);
            if (matches && (bound == null || distanceTo(item) <= bound.getRange())) {
                found.add(item);
            }
        }
        if (bound != null && bound.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distanceTo(a), distanceTo(b));
                }
            });
        }
        return found;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private float distanceTo(PoiItem item) {
        float[] distance = new float[1];
        LatLonPoint c = bound.getCenter();
        LatLonPoint p = item.getLatLonPoint();
        Location.distanceBetween(c.getLatitude(), c.getLongitude(), p.getLatitude(), p.getLongitude(), distance);
        return distance[0];
    }
}
