/*
 * Binds a LeaveDelegate.ViewHolder by returning a LeaveHolderViewBinding built from the target,
 * finder and source as its Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import binding.core.Finder;
import binding.core.ViewBinder;

import lib.approval.app.ui.documents.delegate.LeaveHolderViewBinding;

public final class LeaveDelegate$ViewHolder_ViewBinder implements ViewBinder<LeaveDelegate.ViewHolder> {

	@Override
	public Unbinder bind(Finder finder, LeaveDelegate.ViewHolder target, Object source) {
		return new LeaveHolderViewBinding<>(target, finder, source);
	}
}
