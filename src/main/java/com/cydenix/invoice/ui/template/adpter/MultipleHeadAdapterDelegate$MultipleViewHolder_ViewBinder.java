/*
 * Implements g_2 for MultipleHeadAdapterDelegate.MultipleViewHolder by passing the target holder,
 * finder and source straight into a new MultipleViewHolderUnbinder and returning it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import g.e.a.c.s.c.MultipleViewHolderUnbinder;

public final class MultipleHeadAdapterDelegate$MultipleViewHolder_ViewBinder implements
    g_2<MultipleHeadAdapterDelegate.MultipleViewHolder> {

  @Override public Unbinder a(final b_2 finder, final MultipleHeadAdapterDelegate.MultipleViewHolder target,
      Object source) {
    return new MultipleViewHolderUnbinder<>(target, finder, source);
  }
}
