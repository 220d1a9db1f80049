/*
 * Returns a new ActivityBinding built from the finder, the ApprovalActivity target and the source,
 * handed back as its Unbinder.
 */
package com.cydenix.invoice.ui.approval;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.core.ui.approval.ActivityBinding;

public final class ApprovalActivity_ViewBinder implements g_2<ApprovalActivity> {

  @Override
  public Unbinder a(b_2 finder, ApprovalActivity target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

}
