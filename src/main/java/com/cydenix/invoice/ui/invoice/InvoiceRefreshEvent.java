/*
 * Holds a type code, an InvoiceInfo and an AddCostInfo, all replaceable through setters. The
 * two-argument constructor leaves addCostInfo null, so callers of getAddCostInfo must handle null.
 * TYPE_1 to TYPE_3 are static but not final, and neither constructor checks the type code against
 * them.
 */
package com.cydenix.invoice.ui.invoice;

import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;

public class InvoiceRefreshEvent {

    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    private InvoiceInfo invoiceInfo;
    private AddCostInfo addCostInfo;
    private int type;


    public InvoiceRefreshEvent(int type, InvoiceInfo invoiceInfo, AddCostInfo addCostInfo) {
        this.type = type;
        this.invoiceInfo = invoiceInfo;
        this.addCostInfo = addCostInfo;
    }

    public InvoiceRefreshEvent(int type, InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
        this.type = type;
    }

    public AddCostInfo getAddCostInfo() {
        return addCostInfo;
    }

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public int getType() {
        return type;
    }

    public void setAddCostInfo(AddCostInfo addCostInfo) {
        this.addCostInfo = addCostInfo;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "InvoiceRefreshEvent{" +
                "addCostInfo=" + addCostInfo +
                ", invoiceInfo=" + invoiceInfo +
                ", type=" + type +
                '}';
    }
}
