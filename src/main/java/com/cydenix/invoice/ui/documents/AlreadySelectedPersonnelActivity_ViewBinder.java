/*
 * Implements ButterKnife's ViewBinder for AlreadySelectedPersonnelActivity: bind creates an
 * AlreadySelectedPersonnelActivityUnbinder from the target, finder and source objects and returns
 * that instance to the caller as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.AlreadySelectedPersonnelActivityUnbinder;

public final class AlreadySelectedPersonnelActivity_ViewBinder implements ViewBinder<AlreadySelectedPersonnelActivity> {
  @Override
  public Unbinder bind(Finder finder, AlreadySelectedPersonnelActivity target, Object source) {
    return new AlreadySelectedPersonnelActivityUnbinder<>(target, finder, source);
  }
}
