/*
 * ButterKnife ViewBinder for ReceiptsFragment: bind passes finder, target and source to a new
 * ReceiptsFragmentUnbinder and returns it.
 */
package com.cydenix.invoice.ui.receipts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptsFragment_ViewBinder implements ViewBinder<ReceiptsFragment> {
  @Override public Unbinder bind(Finder finder, ReceiptsFragment target, Object source) {
    return new ReceiptsFragmentUnbinder<>(target, finder, source);
  }
}
