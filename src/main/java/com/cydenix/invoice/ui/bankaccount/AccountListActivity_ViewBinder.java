/*
 * Implements g_2 for AccountListActivity by returning a new AccountListActivityBinder built from
 * target, finder and source.
 */
package com.cydenix.invoice.ui.bankaccount;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.b.AccountListActivityBinder;

public final class AccountListActivity_ViewBinder implements g_2<AccountListActivity> {
  @Override
  public Unbinder a(b_2 finder, AccountListActivity target, Object source) {
    return new AccountListActivityBinder<>(target, finder, source);
  }
}
