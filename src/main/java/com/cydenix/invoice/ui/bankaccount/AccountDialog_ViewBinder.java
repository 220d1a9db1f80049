/*
 * Implements g_2 for AccountDialog by returning a new AccountDialogBinder built from target,
 * finder and source.
 */
package com.cydenix.invoice.ui.bankaccount;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.b.AccountDialogBinder;

public final class AccountDialog_ViewBinder implements g_2<AccountDialog> {
  @Override
  public Unbinder a(b_2 finder, AccountDialog target, Object source) {
    return new AccountDialogBinder<>(target, finder, source);
  }
}
