/*
 * Implements g_2 for AddBankAccountActivity by returning a new AddBankAccountActivityBinder
 * created from the target, finder and source.
 */
package com.cydenix.invoice.ui.bankaccount.add;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.b.j.AddBankAccountActivityBinder;

public final class AddBankAccountActivity_ViewBinder implements g_2<AddBankAccountActivity> {
  @Override
  public Unbinder a(b_2 finder, AddBankAccountActivity target, Object source) {
    return new AddBankAccountActivityBinder<>(target, finder, source);
  }
}
