/*
 * Binds a TextNoteDelegate.ViewHolder's views by passing finder, target and source to
 * TextNoteViewHolderBinding, returned as the releasing Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.main.core.form.document.delegate.TextNoteViewHolderBinding;

public final class TextNoteDelegate$ViewHolder_ViewBinder implements ViewBinder<TextNoteDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TextNoteDelegate.ViewHolder target, Object source) {
    return new TextNoteViewHolderBinding<>(target, finder, source);
  }
}
