/*
 * Supplies the Butter Knife ViewBinder for DialogFragment: bind passes target, finder and source
 * to a DialogFragmentBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.widget.DialogFragmentBinding;

public final class DialogFragment_ViewBinder implements ViewBinder<DialogFragment> {
  @Override
  public Unbinder bind(Finder finder, DialogFragment target, Object source) {
    return new DialogFragmentBinding<>(target, finder, source);
  }
}
