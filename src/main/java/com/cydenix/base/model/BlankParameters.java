/*
 * Holds a height in dip and an int background colour; the only constructor overwrites the field
 * defaults.
 */
package com.cydenix.base.model;

public class BlankParameters {
    public float heightDip = 10;
    public int bgColor = 0;

    public BlankParameters(float heightDip, int bgColor) {
        this.heightDip = heightDip;
        this.bgColor = bgColor;
    }
}
