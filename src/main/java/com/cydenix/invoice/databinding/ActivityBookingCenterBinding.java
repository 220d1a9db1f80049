/*
 * Gives typed access to the radio buttons, their radio group and the view pager of the
 * activity_booking_center layout. inflate builds the view tree and calls bind. bind finds the five
 * views in order under the root, stops at the first one that is absent, and only then builds the
 * binding through the private constructor. The root is held as a LinearLayout and is returned by
 * getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

public final class ActivityBookingCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three radio buttons are looked up on their own from the root; bind does not check that
   * they sit inside bookingRbGroup.
   */
  @NonNull
  public final RadioButton bookingRbFinishTicket;

  @NonNull
  public final RadioGroup bookingRbGroup;

  @NonNull
  public final RadioButton bookingRbLogcat;

  @NonNull
  public final RadioButton bookingRbWaitTicket;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBookingCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bookingRbFinishTicket, @NonNull RadioGroup bookingRbGroup,
      @NonNull RadioButton bookingRbLogcat, @NonNull RadioButton bookingRbWaitTicket,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bookingRbFinishTicket = bookingRbFinishTicket;
    this.bookingRbGroup = bookingRbGroup;
    this.bookingRbLogcat = bookingRbLogcat;
    this.bookingRbWaitTicket = bookingRbWaitTicket;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the layout's top view. When attachToParent is
    // true it is added to parent by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_booking_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to that view's id.
    missingId: {
      id = R.id.booking_rb_finish_ticket;
      RadioButton bookingRbFinishTicket = rootView.findViewById(id);
      if (bookingRbFinishTicket == null) {
        break missingId;
      }

      // The id name uses a capital G, as the resource is declared; renaming the id in the layout
      // alone would make this lookup fail.
      id = R.id.booking_rb_Group;
      RadioGroup bookingRbGroup = rootView.findViewById(id);
      if (bookingRbGroup == null) {
        break missingId;
      }

      id = R.id.booking_rb_logcat;
      RadioButton bookingRbLogcat = rootView.findViewById(id);
      if (bookingRbLogcat == null) {
        break missingId;
      }

      id = R.id.booking_rb_wait_ticket;
      RadioButton bookingRbWaitTicket = rootView.findViewById(id);
      if (bookingRbWaitTicket == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null views; the cast requires a
      // LinearLayout root.
      return new ActivityBookingCenterBinding((LinearLayout) rootView, bookingRbFinishTicket,
          bookingRbGroup, bookingRbLogcat, bookingRbWaitTicket, viewpager);
    }
    // Converts the failing id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
