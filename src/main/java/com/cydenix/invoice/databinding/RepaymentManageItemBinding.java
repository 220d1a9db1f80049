/*
 * Holds typed references to the views of the repayment_manage_item layout, so callers use fields
 * instead of looking views up by ID. Either inflate overload inflates that layout and passes the
 * root to bind. bind resolves nineteen child views by ID in a fixed order and builds the instance
 * through the private constructor. The first view it cannot find ends the lookups and raises a
 * NullPointerException naming that resource. All fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class RepaymentManageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind fills it by
   * casting the view it receives to ConstraintLayout rather than by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. bind looks
   * this ID up first.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView pendingRepayment;

  @NonNull
  public final TextView repaymentCause;

  @NonNull
  public final LinearLayout repaymentCauseLayout;

  @NonNull
  public final TextView repaymentCauseView;

  @NonNull
  public final TextView repaymentDate;

  @NonNull
  public final LinearLayout repaymentDateLayout;

  @NonNull
  public final TextView repaymentDateView;

  @NonNull
  public final TextView repaymentHistory;

  @NonNull
  public final TextView repaymentLoanAmount;

  @NonNull
  public final LinearLayout repaymentLoanLayout;

  @NonNull
  public final TextView repaymentLoanView;

  @NonNull
  public final TextView repaymentReturnedAmount;

  @NonNull
  public final LinearLayout repaymentReturnedLayout;

  @NonNull
  public final TextView repaymentReturnedView;

  @NonNull
  public final TextView repaymentStateOne;

  @NonNull
  public final TextView repaymentStateTwo;

  @NonNull
  public final TextView toRepayBtn;

  /**
   * Looked up last by bind. Unlike rootView, it comes from an ID search rather than from a cast of
   * the root.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; the constructor only stores them.
   */
  private RepaymentManageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull TextView pendingRepayment, @NonNull TextView repaymentCause,
      @NonNull LinearLayout repaymentCauseLayout, @NonNull TextView repaymentCauseView,
      @NonNull TextView repaymentDate, @NonNull LinearLayout repaymentDateLayout,
      @NonNull TextView repaymentDateView, @NonNull TextView repaymentHistory,
      @NonNull TextView repaymentLoanAmount, @NonNull LinearLayout repaymentLoanLayout,
      @NonNull TextView repaymentLoanView, @NonNull TextView repaymentReturnedAmount,
      @NonNull LinearLayout repaymentReturnedLayout, @NonNull TextView repaymentReturnedView,
      @NonNull TextView repaymentStateOne, @NonNull TextView repaymentStateTwo,
      @NonNull TextView toRepayBtn, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.pendingRepayment = pendingRepayment;
    this.repaymentCause = repaymentCause;
    this.repaymentCauseLayout = repaymentCauseLayout;
    this.repaymentCauseView = repaymentCauseView;
    this.repaymentDate = repaymentDate;
    this.repaymentDateLayout = repaymentDateLayout;
    this.repaymentDateView = repaymentDateView;
    this.repaymentHistory = repaymentHistory;
    this.repaymentLoanAmount = repaymentLoanAmount;
    this.repaymentLoanLayout = repaymentLoanLayout;
    this.repaymentLoanView = repaymentLoanView;
    this.repaymentReturnedAmount = repaymentReturnedAmount;
    this.repaymentReturnedLayout = repaymentReturnedLayout;
    this.repaymentReturnedView = repaymentReturnedView;
    this.repaymentStateOne = repaymentStateOne;
    this.repaymentStateTwo = repaymentStateTwo;
    this.toRepayBtn = toRepayBtn;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params; code
   * that adds the view to a container later gets that container's defaults.
   */
  @NonNull
  public static RepaymentManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RepaymentManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is the
    // view bind needs. The parent is still passed so the root's layout params are built for that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.repayment_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that holds every listed ID. A root of another type
   * passes all the lookups but fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static RepaymentManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the view
    // that was not found. For example, if item_line resolves but pending_repayment does not, id
    // holds R.id.pending_repayment when control leaves the block. Lookups stop at the first miss,
    // so one call reports only one missing view.
    missingId: {
      id = R.id.item_line;
      // findViewById searches rootView itself and its descendants, so a matching ID anywhere in
      // the inflated tree is accepted.
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.pending_repayment;
      TextView pendingRepayment = rootView.findViewById(id);
      if (pendingRepayment == null) {
        break missingId;
      }

      id = R.id.repayment_cause;
      TextView repaymentCause = rootView.findViewById(id);
      if (repaymentCause == null) {
        break missingId;
      }

      id = R.id.repayment_cause_layout;
      LinearLayout repaymentCauseLayout = rootView.findViewById(id);
      if (repaymentCauseLayout == null) {
        break missingId;
      }

      id = R.id.repayment_cause_view;
      TextView repaymentCauseView = rootView.findViewById(id);
      if (repaymentCauseView == null) {
        break missingId;
      }

      id = R.id.repayment_date;
      TextView repaymentDate = rootView.findViewById(id);
      if (repaymentDate == null) {
        break missingId;
      }

      id = R.id.repayment_date_layout;
      LinearLayout repaymentDateLayout = rootView.findViewById(id);
      if (repaymentDateLayout == null) {
        break missingId;
      }

      id = R.id.repayment_date_view;
      TextView repaymentDateView = rootView.findViewById(id);
      if (repaymentDateView == null) {
        break missingId;
      }

      id = R.id.repayment_history;
      TextView repaymentHistory = rootView.findViewById(id);
      if (repaymentHistory == null) {
        break missingId;
      }

      id = R.id.repayment_loan_amount;
      TextView repaymentLoanAmount = rootView.findViewById(id);
      if (repaymentLoanAmount == null) {
        break missingId;
      }

      id = R.id.repayment_loan_layout;
      LinearLayout repaymentLoanLayout = rootView.findViewById(id);
      if (repaymentLoanLayout == null) {
        break missingId;
      }

      id = R.id.repayment_loan_view;
      TextView repaymentLoanView = rootView.findViewById(id);
      if (repaymentLoanView == null) {
        break missingId;
      }

      id = R.id.repayment_returned_amount;
      TextView repaymentReturnedAmount = rootView.findViewById(id);
      if (repaymentReturnedAmount == null) {
        break missingId;
      }

      id = R.id.repayment_returned_layout;
      LinearLayout repaymentReturnedLayout = rootView.findViewById(id);
      if (repaymentReturnedLayout == null) {
        break missingId;
      }

      id = R.id.repayment_returned_view;
      TextView repaymentReturnedView = rootView.findViewById(id);
      if (repaymentReturnedView == null) {
        break missingId;
      }

      id = R.id.repayment_state_one;
      TextView repaymentStateOne = rootView.findViewById(id);
      if (repaymentStateOne == null) {
        break missingId;
      }

      id = R.id.repayment_state_two;
      TextView repaymentStateTwo = rootView.findViewById(id);
      if (repaymentStateTwo == null) {
        break missingId;
      }

      id = R.id.to_repay_btn;
      TextView toRepayBtn = rootView.findViewById(id);
      if (toRepayBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new RepaymentManageItemBinding((ConstraintLayout) rootView, itemLine,
          pendingRepayment, repaymentCause, repaymentCauseLayout, repaymentCauseView,
          repaymentDate, repaymentDateLayout, repaymentDateView, repaymentHistory,
          repaymentLoanAmount, repaymentLoanLayout, repaymentLoanView, repaymentReturnedAmount,
          repaymentReturnedLayout, repaymentReturnedView, repaymentStateOne, repaymentStateTwo,
          toRepayBtn, topLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID kept in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. It reports a layout that lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
