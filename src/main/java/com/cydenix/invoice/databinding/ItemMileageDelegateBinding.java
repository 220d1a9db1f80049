/*
 * Wraps the inflated item_mileage_delegate layout in an object that holds direct references to its
 * twelve child views, so callers can read and fill them without repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks up each required child in a fixed order, fails fast on
 * the first one that is absent, and only then calls the private constructor. getRoot returns the
 * ConstraintLayout the row was built from.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemMileageDelegateBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSubsidy;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndHint;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartHint;

  @NonNull
  public final TextView tvSubsidy;

  /**
   * Private so that the only path to an instance is bind, which has already proved every argument
   * non-null.
   */
  private ItemMileageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSubsidy, @NonNull View line, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvEnd, @NonNull TextView tvEndHint,
      @NonNull TextView tvMiles, @NonNull TextView tvMoney, @NonNull TextView tvReason,
      @NonNull TextView tvStart, @NonNull TextView tvStartHint, @NonNull TextView tvSubsidy) {
    this.rootView = rootView;
    this.cvSubsidy = cvSubsidy;
    this.line = line;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEnd = tvEnd;
    this.tvEndHint = tvEndHint;
    this.tvMiles = tvMiles;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
    this.tvStart = tvStart;
    this.tvStartHint = tvStartHint;
    this.tvSubsidy = tvSubsidy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMileageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMileageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // params. Attaching happens separately below, so attachToParent true with a null parent fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.item_mileage_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMileageDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw after the block, while
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before every lookup so that after a break it still holds the ID that was
      // missing; for example, if tv_date is absent the error names tv_date, not cv_subsidy.
      id = R.id.cv_subsidy;
      CardView cvSubsidy = rootView.findViewById(id);
      if (cvSubsidy == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_hint;
      TextView tvEndHint = rootView.findViewById(id);
      if (tvEndHint == null) {
        break missingId;
      }

      id = R.id.tv_miles;
      TextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView tvStartHint = rootView.findViewById(id);
      if (tvStartHint == null) {
        break missingId;
      }

      id = R.id.tv_subsidy;
      TextView tvSubsidy = rootView.findViewById(id);
      if (tvSubsidy == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemMileageDelegateBinding((ConstraintLayout) rootView, cvSubsidy, line, tvDate,
          tvDelete, tvEnd, tvEndHint, tvMiles, tvMoney, tvReason, tvStart, tvStartHint, tvSubsidy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
