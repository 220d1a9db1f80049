/*
 * Implements g_2 for BookingLogcatFragment by returning a new BookingLogcatFragmentBinder created
 * from the target, finder and source.
 */
package com.cydenix.invoice.ui.booking.fragment;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.c.c.BookingLogcatFragmentBinder;

public final class BookingLogcatFragment_ViewBinder implements g_2<BookingLogcatFragment> {
  @Override
  public Unbinder a(b_2 finder, BookingLogcatFragment target, Object source) {
    return new BookingLogcatFragmentBinder<>(target, finder, source);
  }
}
