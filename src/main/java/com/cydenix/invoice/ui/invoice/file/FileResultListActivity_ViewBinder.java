/*
 * Implements ButterKnife's ViewBinder for FileResultListActivity: bind creates a
 * FileResultListActivity_ViewBinding from the target, finder and source object and returns it as
 * the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.file;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileResultListActivity_ViewBinder implements ViewBinder<FileResultListActivity> {
  @Override
  public Unbinder bind(Finder finder, FileResultListActivity target, Object source) {
    return new FileResultListActivity_ViewBinding<FileResultListActivity>(target, finder, source);
  }
}
