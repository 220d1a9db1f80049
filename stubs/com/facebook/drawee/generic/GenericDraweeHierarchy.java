// Stand-in for Fresco (com.facebook.fresco): the layers of a drawee view; here the rounding it
// was given (values held).
package com.facebook.drawee.generic;

public class GenericDraweeHierarchy {
    private RoundingParams mRoundingParams;

    public GenericDraweeHierarchy() {
    }

    /**
     * Stored only, never applied.
     */
    public void setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
    }

    public RoundingParams getRoundingParams() {
        return mRoundingParams;
    }
}
