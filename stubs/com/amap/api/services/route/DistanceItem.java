// Stand-in for AMap (com.amap.api): the distance from one origin to the destination.
package com.amap.api.services.route;

public class DistanceItem {

    private final int originId;
    private final int destId;
    private final float distance;

    DistanceItem(int originId, int destId, float distance) {
        this.originId = originId;
        this.destId = destId;
        this.distance = distance;
    }

    public int getOriginId() {
        return originId;
    }

    public int getDestId() {
        return destId;
    }

    /** In metres. */
    public float getDistance() {
        return distance;
    }
}
