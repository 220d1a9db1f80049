// Stand-in for AMap (com.amap.api): a round fence around a point.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

/**
 * Holds only a round fence's ids, centre and radius; AMap's fence also carries its type and
 * status.
 */
public class GeoFence {

    public static final int ADDGEOFENCE_SUCCESS = 0;

    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
