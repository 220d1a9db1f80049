/*
 * Implements ButterKnife's ViewBinder for AddCostDialog: bind passes the target, finder and source
 * to AddCostDialogUnbinder and returns that object as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.AddCostDialogUnbinder;

public final class AddCostDialog_ViewBinder implements ViewBinder<AddCostDialog> {
  @Override
  public Unbinder bind(Finder finder, AddCostDialog target, Object source) {
    return new AddCostDialogUnbinder<>(target, finder, source);
  }
}
