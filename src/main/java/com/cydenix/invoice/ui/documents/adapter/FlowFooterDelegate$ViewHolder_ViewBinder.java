/*
 * Hands Butter Knife's binding of a FlowFooterDelegate.ViewHolder to a ViewHolderUnbinder, which
 * is built from the target holder, the view finder and the source object.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import binding.core.ViewFinder;
import binding.core.ViewBinder;

import common.invoice.app.ui.form.delegate.ViewHolderUnbinder;

// Generated code from Butter Knife. Do not modify!
public final class FlowFooterDelegate$ViewHolder_ViewBinder implements ViewBinder<FlowFooterDelegate.ViewHolder> {
  @Override
  public Unbinder bind(ViewFinder finder, FlowFooterDelegate.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}
