/*
 * Supplies the Butter Knife ViewBinder for the popup's nested TitleViewHolder: bind passes the
 * holder, finder and source to a TitleViewHolderBinding and returns it as the Unbinder that
 * releases the holder's bound views.
 */
package com.cydenix.invoice.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.widget.TitleViewHolderBinding;

public final class AutoEditPopwindow$TitleAdapter$TitleViewHolder_ViewBinder implements ViewBinder<AutoEditPopwindow.TitleAdapter.TitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AutoEditPopwindow.TitleAdapter.TitleViewHolder target, Object source) {
    return new TitleViewHolderBinding<>(target, finder, source);
  }
}
