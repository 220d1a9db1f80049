/*
 * Implements g_2 for AccountFragment by returning a new AccountFragmentBinder built from target,
 * finder and source.
 */
package com.cydenix.invoice.ui.bankaccount;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.b.AccountFragmentBinder;

public final class AccountFragment_ViewBinder implements g_2<AccountFragment> {
  @Override
  public Unbinder a(b_2 finder, AccountFragment target, Object source) {
    return new AccountFragmentBinder<>(target, finder, source);
  }
}
