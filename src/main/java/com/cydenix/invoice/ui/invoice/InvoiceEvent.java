/*
 * Wraps an AddCostInfo in a public field set by the constructor; CODE_ZERO and CODE_ONE are not
 * used within this class.
 */
package com.cydenix.invoice.ui.invoice;

import com.cydenix.base.model.invoice.AddCostInfo;

public class InvoiceEvent {
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public AddCostInfo addCostInfo;

    public InvoiceEvent(AddCostInfo addCostInfo) {
        this.addCostInfo = addCostInfo;
    }

    @Override
    public String toString() {
        return "InvoiceEvent{" +
                "mAddCostInfo=" + addCostInfo +
                '}';
    }
}
