/*
 * Binds the add-title activity's annotated views and clicks by passing the target, the finder and
 * the source to an AddTitleActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.invoice.title.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.client.main.ui.invoice.title.add.AddTitleActivityUnbinder;

public final class AddTitleActivity_ViewBinder implements ViewBinder<AddTitleActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTitleActivity target, Object source) {
    return new AddTitleActivityUnbinder<>(target, finder, source);
  }
}
