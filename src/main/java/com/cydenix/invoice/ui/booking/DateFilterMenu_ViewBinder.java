/*
 * Implements g_2 for DateFilterMenu by returning a new DateFilterMenuBinder built from target,
 * finder and source.
 */
package com.cydenix.invoice.ui.booking;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.c.DateFilterMenuBinder;

public final class DateFilterMenu_ViewBinder implements g_2<DateFilterMenu> {
  @Override
  public Unbinder a(b_2 finder, DateFilterMenu target, Object source) {
    return new DateFilterMenuBinder<>(target, finder, source);
  }
}
