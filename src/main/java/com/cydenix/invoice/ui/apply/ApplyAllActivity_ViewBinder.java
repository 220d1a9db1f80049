/*
 * Implements g_2 for ApplyAllActivity by returning a new ApplyAllActivityBinder built from target,
 * finder and source.
 */
package com.cydenix.invoice.ui.apply;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.a.ApplyAllActivityBinder;

public final class ApplyAllActivity_ViewBinder implements g_2<ApplyAllActivity> {
  @Override
  public Unbinder a(b_2 finder, ApplyAllActivity target, Object source) {
    return new ApplyAllActivityBinder<>(target, finder, source);
  }
}
