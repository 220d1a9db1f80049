/*
 * Implements g_2 for BookingCenterActvity by returning a new BookingCenterActivityBinder built
 * from target, finder and source.
 */
package com.cydenix.invoice.ui.booking;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.c.BookingCenterActivityBinder;

public final class BookingCenterActvity_ViewBinder implements g_2<BookingCenterActvity> {
  @Override
  public Unbinder a(b_2 finder, BookingCenterActvity target, Object source) {
    return new BookingCenterActivityBinder<>(target, finder, source);
  }
}
