/*
 * Returns a new GroupTitleHolderBinding for a GroupTitleAdapterDelegate view holder, built from
 * the finder, target and source and returned as its Unbinder.
 */
package com.cydenix.invoice.ui.approval;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.core.ui.approval.GroupTitleHolderBinding;

public final class GroupTitleAdapterDelegate$ViewHolder_ViewBinder implements g_2<GroupTitleAdapterDelegate.ViewHolder> {

  @Override
  public Unbinder a(b_2 finder, GroupTitleAdapterDelegate.ViewHolder target,
      Object source) {
    return new GroupTitleHolderBinding<>(target, finder, source);
  }

}
