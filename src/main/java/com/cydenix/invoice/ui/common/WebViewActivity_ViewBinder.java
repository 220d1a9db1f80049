/*
 * Returns a new WebViewBinding made from the finder, the WebViewActivity target and the source,
 * typed as its Unbinder.
 */
package com.cydenix.invoice.ui.common;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.core.ui.common.WebViewBinding;

public final class WebViewActivity_ViewBinder implements g_2<WebViewActivity> {

  @Override
  public Unbinder a(b_2 finder, WebViewActivity target, Object source) {
    return new WebViewBinding<>(target, finder, source);
  }

}
