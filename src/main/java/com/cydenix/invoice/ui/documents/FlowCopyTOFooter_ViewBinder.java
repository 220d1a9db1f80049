/*
 * Returns a new FlowCopyTOFooterBinding built from the finder, the footer target and the source,
 * returned as its Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.core.ui.documents.FlowCopyTOFooterBinding;

public final class FlowCopyTOFooter_ViewBinder implements g_2<FlowCopyTOFooter> {

  @Override
  public Unbinder a(b_2 finder, FlowCopyTOFooter target, Object source) {
    return new FlowCopyTOFooterBinding<>(target, finder, source);
  }

}
