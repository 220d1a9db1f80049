/*
 * Implements g_2 for BookingFragment by returning a new BookingFragmentBinder built from its
 * target, finder and source.
 */
package com.cydenix.invoice.ui.booking.fragment;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.c.c.BookingFragmentBinder;

public final class BookingFragment_ViewBinder implements g_2<BookingFragment> {
  @Override
  public Unbinder a(b_2 finder, BookingFragment target, Object source) {
    return new BookingFragmentBinder<>(target, finder, source);
  }
}
