/*
 * Butter Knife view binder for WechatCarInvoiceListActivity: bind passes the target, finder and
 * source to a new WechatCarInvoiceListActivityUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.wechat;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.invoice.wechat.WechatCarInvoiceListActivityUnbinder;

public final class WechatCarInvoiceListActivity_ViewBinder implements ViewBinder<WechatCarInvoiceListActivity> {
  @Override
  public Unbinder bind(Finder finder, WechatCarInvoiceListActivity target, Object source) {
    return new WechatCarInvoiceListActivityUnbinder<>(target, finder, source);
  }
}
