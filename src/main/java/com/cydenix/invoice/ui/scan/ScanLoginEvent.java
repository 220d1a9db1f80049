/*
 * Event object holding one public, mutable flag, closePage, set when constructed.
 */
package com.cydenix.invoice.ui.scan;

public class ScanLoginEvent {

    public boolean closePage;

    public ScanLoginEvent(boolean closePage) {
        this.closePage = closePage;
    }
}
