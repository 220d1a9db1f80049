/*
 * Binds the repayment_history_item layout to final references: a ConstraintLayout root, a plain
 * View repaymentItemLine, an ImageView repaymentItemStatus and four TextViews. inflate delegates
 * to bind, which finds the six children by id and builds the instance only when none is missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class RepaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View repaymentItemLine;

  @NonNull
  public final TextView repaymentItemPrice;

  @NonNull
  public final ImageView repaymentItemStatus;

  @NonNull
  public final TextView repaymentItemTime;

  @NonNull
  public final TextView repaymentItemTitle;

  @NonNull
  public final TextView repaymentItemWay;

  private RepaymentHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View repaymentItemLine, @NonNull TextView repaymentItemPrice,
      @NonNull ImageView repaymentItemStatus, @NonNull TextView repaymentItemTime,
      @NonNull TextView repaymentItemTitle, @NonNull TextView repaymentItemWay) {
    this.rootView = rootView;
    this.repaymentItemLine = repaymentItemLine;
    this.repaymentItemPrice = repaymentItemPrice;
    this.repaymentItemStatus = repaymentItemStatus;
    this.repaymentItemTime = repaymentItemTime;
    this.repaymentItemTitle = repaymentItemTitle;
    this.repaymentItemWay = repaymentItemWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets this layout's root; parent supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.repayment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written and stop at the first miss, e.g. if repayment_item_price is
    // absent, id stays R.id.repayment_item_price and the status, time, title and way views are
    // never searched.
    missingId: {
      id = R.id.repayment_item_line;
      View repaymentItemLine = rootView.findViewById(id);
      if (repaymentItemLine == null) {
        break missingId;
      }

      id = R.id.repayment_item_price;
      TextView repaymentItemPrice = rootView.findViewById(id);
      if (repaymentItemPrice == null) {
        break missingId;
      }

      id = R.id.repayment_item_status;
      // The match is cast to ImageView, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ImageView repaymentItemStatus = rootView.findViewById(id);
      if (repaymentItemStatus == null) {
        break missingId;
      }

      id = R.id.repayment_item_time;
      TextView repaymentItemTime = rootView.findViewById(id);
      if (repaymentItemTime == null) {
        break missingId;
      }

      id = R.id.repayment_item_title;
      TextView repaymentItemTitle = rootView.findViewById(id);
      if (repaymentItemTitle == null) {
        break missingId;
      }

      id = R.id.repayment_item_way;
      TextView repaymentItemWay = rootView.findViewById(id);
      if (repaymentItemWay == null) {
        break missingId;
      }

      // Only reached with all six views found; the cast requires the root element to be a
      // ConstraintLayout.
      return new RepaymentHistoryItemBinding((ConstraintLayout) rootView, repaymentItemLine,
          repaymentItemPrice, repaymentItemStatus, repaymentItemTime, repaymentItemTitle,
          repaymentItemWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
