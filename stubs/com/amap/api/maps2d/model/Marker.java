// Stand-in for AMap (com.amap.api): a marker on the map, at a coordinate or fixed at a
// screen position.
package com.amap.api.maps2d.model;

public final class Marker {

    private LatLng position;
    private int pixelX = -1;
    private int pixelY = -1;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public void setPositionByPixels(int x, int y) {
        this.pixelX = x;
        this.pixelY = y;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }
}
