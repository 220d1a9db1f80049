/*
 * Expandable holder whose nested rows are drawn by an InvoiceInputLoader built from its own
 * context. bindItems hands a row's child items to the holder's controller.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import com.cydenix.base.component.holder.ExpandlHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;

import java.util.List;

public class AirDetailHolder extends ExpandlHolder {

    public void bindItems(List<InvoiceItemInfo> items) {
        controller.replaceData(items);
    }

    @Override
    public SBBaseLoader getLoader() {
        return new InvoiceInputLoader(context);
    }
}
