/*
 * Builds the view binding for an ApprovalDelegate.ViewHolder by handing the target, finder and
 * source to ApprovalViewHolderBinding and returning it as an Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.h.l2.ApprovalViewHolderBinding;

public final class ApprovalDelegate$ViewHolder_ViewBinder implements g_2<ApprovalDelegate.ViewHolder> {

  @Override
  public Unbinder a(b_2 finder, final ApprovalDelegate.ViewHolder target, Object source) {
    return new ApprovalViewHolderBinding<ApprovalDelegate.ViewHolder>(target, finder, source);
  }
}
