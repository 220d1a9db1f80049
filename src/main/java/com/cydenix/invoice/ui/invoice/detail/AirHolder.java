/*
 * Expandable group row for air itinerary items: setInvoiceItems passes the nested list to the
 * inherited controller, whose rows are drawn by a new InvoiceDetailLoader.
 */
package com.cydenix.invoice.ui.invoice.detail;

import com.cydenix.base.component.holder.ExpandlHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;

import java.util.List;

public class AirHolder extends ExpandlHolder {
    public void setInvoiceItems(List<InvoiceItemInfo> invoiceItems) {
        controller.replaceData(invoiceItems);
    }

    @Override
    public SBBaseLoader getLoader() {
        return new InvoiceDetailLoader();
    }



}
