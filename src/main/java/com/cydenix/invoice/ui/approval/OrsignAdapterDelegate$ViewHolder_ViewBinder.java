/*
 * Returns a new OrsignHolderBinding for an OrsignAdapterDelegate view holder, built from the
 * finder, holder and source, as its Unbinder.
 */
package com.cydenix.invoice.ui.approval;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.core.ui.approval.OrsignHolderBinding;

public final class OrsignAdapterDelegate$ViewHolder_ViewBinder implements g_2<OrsignAdapterDelegate.ViewHolder> {

  @Override
  public Unbinder a(b_2 finder, OrsignAdapterDelegate.ViewHolder target, Object source) {
    return new OrsignHolderBinding<>(target, finder, source);
  }

}
