/*
 * Holds typed references to the thirteen views of the budget_details_head_view layout and to its
 * ConstraintLayout root, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload builds the layout and passes its root to bind, which looks up every view by id
 * and calls the private constructor only when all of them are found. Code that inflated the layout
 * some other way can call bind directly. All fields are final, so a binding always points at the
 * same views it was built with, and getRoot hands out the top view.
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

public final class BudgetDetailsHeadViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null, because bind refuses to build a binding unless each
   * lookup returned a view.
   */
  @NonNull
  public final TextView budgetHeadConfirmNumber;

  @NonNull
  public final TextView budgetHeadOccupyNumber;

  @NonNull
  public final View budgetItemLine;

  @NonNull
  public final TextView budgetItemPrice;

  @NonNull
  public final View budgetItemStatus;

  @NonNull
  public final View budgetItemStatus2;

  @NonNull
  public final TextView budgetItemTitle;

  @NonNull
  public final TextView budgetItemTitle2;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView rvTitleView;

  @NonNull
  public final LinearLayout usedLayout;

  /**
   * Private, so bind is the only way to create an instance, which keeps the non-null guarantee on
   * every field.
   */
  private BudgetDetailsHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetHeadConfirmNumber, @NonNull TextView budgetHeadOccupyNumber,
      @NonNull View budgetItemLine, @NonNull TextView budgetItemPrice,
      @NonNull View budgetItemStatus, @NonNull View budgetItemStatus2,
      @NonNull TextView budgetItemTitle, @NonNull TextView budgetItemTitle2,
      @NonNull LinearLayout confirmLayout, @NonNull View line1, @NonNull View line3,
      @NonNull TextView rvTitleView, @NonNull LinearLayout usedLayout) {
    this.rootView = rootView;
    this.budgetHeadConfirmNumber = budgetHeadConfirmNumber;
    this.budgetHeadOccupyNumber = budgetHeadOccupyNumber;
    this.budgetItemLine = budgetItemLine;
    this.budgetItemPrice = budgetItemPrice;
    this.budgetItemStatus = budgetItemStatus;
    this.budgetItemStatus2 = budgetItemStatus2;
    this.budgetItemTitle = budgetItemTitle;
    this.budgetItemTitle2 = budgetItemTitle2;
    this.confirmLayout = confirmLayout;
    this.line1 = line1;
    this.line3 = line3;
    this.rvTitleView = rvTitleView;
    this.usedLayout = usedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so the caller must
    // attach it and give it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetDetailsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams. Attaching is done separately by
    // addView, and attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.budget_details_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetDetailsHeadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view it is about to find, and the first null result
    // breaks out of this block. For example, if budget_item_price is absent, the first three
    // lookups succeed, id holds R.id.budget_item_price at the break, and the exception names that
    // view. Later views are not checked.
    missingId: {
      id = R.id.budget_head_confirm_number;
      TextView budgetHeadConfirmNumber = rootView.findViewById(R.id.budget_head_confirm_number);
      if (budgetHeadConfirmNumber == null) {
        break missingId;
      }

      id = R.id.budget_head_occupy_number;
      TextView budgetHeadOccupyNumber = rootView.findViewById(R.id.budget_head_occupy_number);
      if (budgetHeadOccupyNumber == null) {
        break missingId;
      }

      id = R.id.budget_item_line;
      View budgetItemLine = rootView.findViewById(R.id.budget_item_line);
      if (budgetItemLine == null) {
        break missingId;
      }

      id = R.id.budget_item_price;
      TextView budgetItemPrice = rootView.findViewById(R.id.budget_item_price);
      if (budgetItemPrice == null) {
        break missingId;
      }

      id = R.id.budget_item_status;
      View budgetItemStatus = rootView.findViewById(R.id.budget_item_status);
      if (budgetItemStatus == null) {
        break missingId;
      }

      id = R.id.budget_item_status2;
      View budgetItemStatus2 = rootView.findViewById(R.id.budget_item_status2);
      if (budgetItemStatus2 == null) {
        break missingId;
      }

      id = R.id.budget_item_title;
      TextView budgetItemTitle = rootView.findViewById(R.id.budget_item_title);
      if (budgetItemTitle == null) {
        break missingId;
      }

      id = R.id.budget_item_title2;
      TextView budgetItemTitle2 = rootView.findViewById(R.id.budget_item_title2);
      if (budgetItemTitle2 == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = rootView.findViewById(R.id.confirm_layout);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rv_title_view;
      TextView rvTitleView = rootView.findViewById(R.id.rv_title_view);
      if (rvTitleView == null) {
        break missingId;
      }

      id = R.id.used_layout;
      LinearLayout usedLayout = rootView.findViewById(R.id.used_layout);
      if (usedLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new BudgetDetailsHeadViewBinding((ConstraintLayout) rootView, budgetHeadConfirmNumber,
          budgetHeadOccupyNumber, budgetItemLine, budgetItemPrice, budgetItemStatus,
          budgetItemStatus2, budgetItemTitle, budgetItemTitle2, confirmLayout, line1, line3,
          rvTitleView, usedLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
