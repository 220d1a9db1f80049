/*
 * Implements g_2 for SelectAdapterDelegate.SelectViewHolder by passing the target holder, finder
 * and source into a new SelectViewHolderUnbinder and returning it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import g.e.a.c.s.c.SelectViewHolderUnbinder;

public final class SelectAdapterDelegate$SelectViewHolder_ViewBinder implements
    g_2<SelectAdapterDelegate.SelectViewHolder> {

  @Override public Unbinder a(final b_2 finder, final SelectAdapterDelegate.SelectViewHolder target,
      Object source) {
    return new SelectViewHolderUnbinder<>(target, finder, source);
  }
}
