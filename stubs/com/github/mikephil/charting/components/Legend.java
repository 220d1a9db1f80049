// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart legend's settings.
package com.github.mikephil.charting.components;

/**
 * Adds nothing to ComponentBase, unlike MPAndroidChart's Legend.
 */
public class Legend extends ComponentBase {
}
