/*
 * Binds the dialog_select_date_time layout, which is expected to have a LinearLayout root, to
 * final fields for its nineteen required child views, among them a CalendarView and four WheelView
 * instances. The inflate overloads build the view tree and pass the root to bind. Bind fetches
 * each child by id in a fixed sequence, aborts on the first one that is absent, and only then
 * calls the private constructor. A binding object therefore exists only when every field holds a
 * view, and the fields never change afterwards.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.wheelview.WheelView;
import com.cydenix.invoice.R;
import com.haibin.calendarview.CalendarView;

public final class DialogSelectDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dsdtAmpm;

  /**
   * Declared as a plain View, so any view class under dsdt_ampm_line satisfies the binding; the
   * same holds for the other fields typed View.
   */
  @NonNull
  public final View dsdtAmpmLine;

  /**
   * Bound to the id dsdt_apmm, which is separate from dsdt_ampm above; that one is a TextView
   * rather than a WheelView.
   */
  @NonNull
  public final WheelView dsdtApmm;

  @NonNull
  public final TextView dsdtCancel;

  @NonNull
  public final TextView dsdtDate;

  @NonNull
  public final View dsdtDateLine;

  @NonNull
  public final LinearLayout dsdtGroup1;

  @NonNull
  public final RelativeLayout dsdtGroup2;

  @NonNull
  public final RelativeLayout dsdtGroup3;

  @NonNull
  public final ImageView dsdtGuidance;

  @NonNull
  public final WheelView dsdtHour;

  @NonNull
  public final WheelView dsdtMinute;

  @NonNull
  public final View dsdtPading1;

  @NonNull
  public final View dsdtPading2;

  @NonNull
  public final WheelView dsdtSecond;

  @NonNull
  public final TextView dsdtSure;

  @NonNull
  public final TextView dsdtTime;

  @NonNull
  public final View dsdtTimeLine;

  /**
   * Private: instances come only from bind, which passes a view for every parameter after checking
   * it for null.
   */
  private DialogSelectDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView dsdtAmpm, @NonNull View dsdtAmpmLine,
      @NonNull WheelView dsdtApmm, @NonNull TextView dsdtCancel, @NonNull TextView dsdtDate,
      @NonNull View dsdtDateLine, @NonNull LinearLayout dsdtGroup1,
      @NonNull RelativeLayout dsdtGroup2, @NonNull RelativeLayout dsdtGroup3,
      @NonNull ImageView dsdtGuidance, @NonNull WheelView dsdtHour, @NonNull WheelView dsdtMinute,
      @NonNull View dsdtPading1, @NonNull View dsdtPading2, @NonNull WheelView dsdtSecond,
      @NonNull TextView dsdtSure, @NonNull TextView dsdtTime, @NonNull View dsdtTimeLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dsdtAmpm = dsdtAmpm;
    this.dsdtAmpmLine = dsdtAmpmLine;
    this.dsdtApmm = dsdtApmm;
    this.dsdtCancel = dsdtCancel;
    this.dsdtDate = dsdtDate;
    this.dsdtDateLine = dsdtDateLine;
    this.dsdtGroup1 = dsdtGroup1;
    this.dsdtGroup2 = dsdtGroup2;
    this.dsdtGroup3 = dsdtGroup3;
    this.dsdtGuidance = dsdtGuidance;
    this.dsdtHour = dsdtHour;
    this.dsdtMinute = dsdtMinute;
    this.dsdtPading1 = dsdtPading1;
    this.dsdtPading2 = dsdtPading2;
    this.dsdtSecond = dsdtSecond;
    this.dsdtSure = dsdtSure;
    this.dsdtTime = dsdtTime;
    this.dsdtTimeLine = dsdtTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the layout_
    // attributes on the layout's root element are ignored and the root gets default params when
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.dialog_select_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All nineteen ids are tried in the order written; if, say, both dsdt_hour and dsdt_second are
    // missing, the exception names dsdt_hour because its lookup comes first.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dsdt_ampm;
      TextView dsdtAmpm = rootView.findViewById(id);
      if (dsdtAmpm == null) {
        break missingId;
      }

      id = R.id.dsdt_ampm_line;
      View dsdtAmpmLine = rootView.findViewById(id);
      if (dsdtAmpmLine == null) {
        break missingId;
      }

      id = R.id.dsdt_apmm;
      // findViewById is generic, so assigning its result to WheelView casts it; a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      WheelView dsdtApmm = rootView.findViewById(id);
      if (dsdtApmm == null) {
        break missingId;
      }

      id = R.id.dsdt_cancel;
      TextView dsdtCancel = rootView.findViewById(id);
      if (dsdtCancel == null) {
        break missingId;
      }

      id = R.id.dsdt_date;
      TextView dsdtDate = rootView.findViewById(id);
      if (dsdtDate == null) {
        break missingId;
      }

      id = R.id.dsdt_date_line;
      View dsdtDateLine = rootView.findViewById(id);
      if (dsdtDateLine == null) {
        break missingId;
      }

      id = R.id.dsdt_group1;
      LinearLayout dsdtGroup1 = rootView.findViewById(id);
      if (dsdtGroup1 == null) {
        break missingId;
      }

      id = R.id.dsdt_group2;
      RelativeLayout dsdtGroup2 = rootView.findViewById(id);
      if (dsdtGroup2 == null) {
        break missingId;
      }

      id = R.id.dsdt_group3;
      RelativeLayout dsdtGroup3 = rootView.findViewById(id);
      if (dsdtGroup3 == null) {
        break missingId;
      }

      id = R.id.dsdt_guidance;
      ImageView dsdtGuidance = rootView.findViewById(id);
      if (dsdtGuidance == null) {
        break missingId;
      }

      id = R.id.dsdt_hour;
      WheelView dsdtHour = rootView.findViewById(id);
      if (dsdtHour == null) {
        break missingId;
      }

      id = R.id.dsdt_minute;
      WheelView dsdtMinute = rootView.findViewById(id);
      if (dsdtMinute == null) {
        break missingId;
      }

      id = R.id.dsdt_pading1;
      View dsdtPading1 = rootView.findViewById(id);
      if (dsdtPading1 == null) {
        break missingId;
      }

      id = R.id.dsdt_pading2;
      View dsdtPading2 = rootView.findViewById(id);
      if (dsdtPading2 == null) {
        break missingId;
      }

      id = R.id.dsdt_second;
      WheelView dsdtSecond = rootView.findViewById(id);
      if (dsdtSecond == null) {
        break missingId;
      }

      id = R.id.dsdt_sure;
      TextView dsdtSure = rootView.findViewById(id);
      if (dsdtSure == null) {
        break missingId;
      }

      id = R.id.dsdt_time;
      TextView dsdtTime = rootView.findViewById(id);
      if (dsdtTime == null) {
        break missingId;
      }

      id = R.id.dsdt_time_line;
      View dsdtTimeLine = rootView.findViewById(id);
      if (dsdtTimeLine == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root class
      // fails here, only after all nineteen lookups have succeeded.
      return new DialogSelectDateTimeBinding((LinearLayout) rootView, calendarView, dsdtAmpm,
          dsdtAmpmLine, dsdtApmm, dsdtCancel, dsdtDate, dsdtDateLine, dsdtGroup1, dsdtGroup2,
          dsdtGroup3, dsdtGuidance, dsdtHour, dsdtMinute, dsdtPading1, dsdtPading2, dsdtSecond,
          dsdtSure, dsdtTime, dsdtTimeLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
