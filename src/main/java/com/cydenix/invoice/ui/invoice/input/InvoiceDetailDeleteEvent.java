/*
 * Plain holder pairing a View with an InvoiceItemInfo; both are set by the constructor without
 * checks and can be replaced through the setters, with no other logic.
 */
package com.cydenix.invoice.ui.invoice.input;

import android.view.View;

import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;

public class InvoiceDetailDeleteEvent {
  private View view;
  private InvoiceItemInfo item;

  public InvoiceDetailDeleteEvent(View v, InvoiceItemInfo i) {
    view = v;
    item = i;
  }

  public InvoiceItemInfo getItem() {
    return item;
  }

  public View getView() {
    return view;
  }

  public void setItem(InvoiceItemInfo item) {
    this.item = item;
  }

  public void setView(View view) {
    this.view = view;
  }
}
