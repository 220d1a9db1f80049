/*
 * Listener for menu choices: receives a choice index and the selected value.
 */
package com.cydenix.invoice.ui.cost;

public interface CostMenuCallback {
    public void onMenuItemSelected(int which, Object selected);
}
