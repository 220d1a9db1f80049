/*
 * ButterKnife ViewBinder for MyDocumentsFragment: bind passes the finder, target and source to a
 * new MyDocumentsFragmentUnbinder and returns it.
 */
package com.cydenix.invoice.ui.receipts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDocumentsFragment_ViewBinder implements ViewBinder<MyDocumentsFragment> {
  @Override public Unbinder bind(Finder finder, MyDocumentsFragment target, Object source) {
    return new MyDocumentsFragmentUnbinder<>(target, finder, source);
  }
}
