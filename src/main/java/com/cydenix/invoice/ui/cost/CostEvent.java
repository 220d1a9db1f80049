/*
 * Event object carrying an int type code, set once by the constructor.
 */
package com.cydenix.invoice.ui.cost;

public class CostEvent {

    public int type;


    public CostEvent(int type) {
        this.type = type;
    }
}
