/*
 * Supplies the Butter Knife ViewBinder for ShareFragment: bind passes target, finder and source to
 * a ShareFragmentBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.share;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.ui.share.ShareFragmentBinding;

public final class ShareFragment_ViewBinder implements ViewBinder<ShareFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareFragment target, Object source) {
    return new ShareFragmentBinding<>(target, finder, source);
  }
}
