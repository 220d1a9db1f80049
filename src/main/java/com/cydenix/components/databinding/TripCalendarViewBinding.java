/*
 * Binds the trip calendar layout: a LinearLayout root containing a CalendarView, a bottom area
 * with check-in and check-out labels and times, a close image, a confirm text view and a line
 * view. inflate builds the tree from trip_calendar_view and passes the root to bind, which
 * resolves the ten children by ID in declaration order. A returned binding has all ten fields set;
 * otherwise bind throws a NullPointerException naming the first ID it could not find.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.cydenix.components.calendar.CalendarView;

public final class TripCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomTimeLayout;

  /**
   * The view with the calendar_view ID must be this package's CalendarView, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkInTime;

  @NonNull
  public final TextView checkOutText;

  @NonNull
  public final TextView checkOutTime;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View line;

  private TripCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout bottomTimeLayout,
      @NonNull CalendarView calendarView, @NonNull TextView checkInText,
      @NonNull TextView checkInTime, @NonNull TextView checkOutText,
      @NonNull TextView checkOutTime, @NonNull ImageView closeBtn, @NonNull TextView confirmBtn,
      @NonNull View line) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomTimeLayout = bottomTimeLayout;
    this.calendarView = calendarView;
    this.checkInText = checkInText;
    this.checkInTime = checkInTime;
    this.checkOutText = checkOutText;
    this.checkOutTime = checkOutTime;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without attaching it; attachToParent true then adds it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.trip_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, each setting id first, so a break leaves id on the failing
    // one. For example, if the first four resolve but check_in_time does not, id is
    // R.id.check_in_time and the remaining five lookups are skipped.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_time_layout;
      ConstraintLayout bottomTimeLayout = rootView.findViewById(id);
      if (bottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.check_in_text;
      TextView checkInText = rootView.findViewById(id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.check_in_time;
      TextView checkInTime = rootView.findViewById(id);
      if (checkInTime == null) {
        break missingId;
      }

      id = R.id.check_out_text;
      TextView checkOutText = rootView.findViewById(id);
      if (checkOutText == null) {
        break missingId;
      }

      id = R.id.check_out_time;
      TextView checkOutTime = rootView.findViewById(id);
      if (checkOutTime == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Only the root is cast; a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view exception.
      return new TripCalendarViewBinding((LinearLayout) rootView, bottomLayout, bottomTimeLayout,
          calendarView, checkInText, checkInTime, checkOutText, checkOutTime, closeBtn, confirmBtn,
          line);
    }
    // The numeric ID is turned into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
