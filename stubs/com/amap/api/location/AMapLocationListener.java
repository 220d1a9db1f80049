// Stand-in for AMap (com.amap.api): receives position fixes.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
