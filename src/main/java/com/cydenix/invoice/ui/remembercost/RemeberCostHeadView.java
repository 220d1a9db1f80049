/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.cydenix.invoice.ui.remembercost;

public class RemeberCostHeadView {
}
