// Stand-in for MPAndroidChart (com.github.mikephil.charting): one bar.
package com.github.mikephil.charting.data;

/**
 * Holds only an x and a y; unlike the library's bar entry, it has no stacked values, so copy
 * carries none over.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY());
        copied.setData(getData());
        return copied;
    }
}
