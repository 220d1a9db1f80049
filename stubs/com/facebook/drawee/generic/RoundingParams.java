// Stand-in for Fresco (com.facebook.fresco): how a drawee's corners are rounded (values held).
package com.facebook.drawee.generic;

public class RoundingParams {
    private final float[] mCornersRadii = new float[8];

    public static RoundingParams fromCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        RoundingParams params = new RoundingParams();
        float[] radii = params.mCornersRadii;
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        return params;
    }

    /** The eight radii (x and y of top-left, top-right, bottom-right, bottom-left). */
    public float[] getCornersRadii() {
        return mCornersRadii;
    }
}
