/*
 * Supplies the ButterKnife binder for AccountDelegate.ViewHolder; bind passes the holder, finder
 * and source to AccountViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import base.app.main.ui.documents.adapter.AccountViewHolderUnbinder;

public final class AccountDelegate$ViewHolder_ViewBinder implements ViewBinder<AccountDelegate.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, AccountDelegate.ViewHolder viewHolder, Object source) {
        return new AccountViewHolderUnbinder<>(viewHolder, finder, source);
    }
}
