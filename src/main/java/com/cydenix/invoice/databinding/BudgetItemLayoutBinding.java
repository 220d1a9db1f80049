/*
 * Holds typed references to the twenty views of the budget_item_layout layout and to its
 * ConstraintLayout root. The two inflate overloads create the layout and pass its root to bind,
 * and bind can also be called on a view that was inflated elsewhere. bind finds each view by id in
 * a fixed order and builds the binding through the private constructor only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. Several ids, such as
 * budget_item_line and budget_item_price, are also looked up by BudgetDetailsHeadViewBinding, but
 * each binding searches only under its own root, so the two never share views.
 */
package com.cydenix.invoice.databinding;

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

import com.cydenix.invoice.R;

public final class BudgetItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the ids with underscores removed and the next letter capitalised, so
   * amount_used_text becomes amountUsedText, ll_childContent becomes llChildContent, and
   * mExceedStandardFlag keeps its name. Renaming an id in the layout therefore renames the field
   * and breaks callers.
   */
  @NonNull
  public final TextView amountUsedText;

  @NonNull
  public final TextView amountUsedView;

  @NonNull
  public final TextView availableAmountText;

  @NonNull
  public final TextView availableAmountView;

  @NonNull
  public final View budgetItemLine;

  @NonNull
  public final TextView budgetItemPrice;

  @NonNull
  public final View budgetItemStatus;

  @NonNull
  public final TextView budgetItemTitle2;

  /**
   * Declared as ImageView, so the layout element with this id must be an ImageView or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView confirmAmountImg;

  @NonNull
  public final TextView confirmAmountText;

  @NonNull
  public final TextView confirmAmountView;

  /**
   * A LinearLayout rather than a TextView, so callers can add or remove child views in it; this
   * class puts nothing inside it.
   */
  @NonNull
  public final LinearLayout llChildContent;

  @NonNull
  public final TextView mExceedStandardFlag;

  @NonNull
  public final ImageView occupiedAmountImg;

  @NonNull
  public final TextView occupiedAmountText;

  @NonNull
  public final TextView occupiedAmountView;

  @NonNull
  public final TextView occupyTotalText;

  @NonNull
  public final TextView occupyTotalView;

  @NonNull
  public final TextView totalBudgetText;

  @NonNull
  public final TextView totalBudgetView;

  /**
   * Private, so bind is the only entry point, and every field it fills has already been checked
   * for null.
   */
  private BudgetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountUsedText, @NonNull TextView amountUsedView,
      @NonNull TextView availableAmountText, @NonNull TextView availableAmountView,
      @NonNull View budgetItemLine, @NonNull TextView budgetItemPrice,
      @NonNull View budgetItemStatus, @NonNull TextView budgetItemTitle2,
      @NonNull ImageView confirmAmountImg, @NonNull TextView confirmAmountText,
      @NonNull TextView confirmAmountView, @NonNull LinearLayout llChildContent,
      @NonNull TextView mExceedStandardFlag, @NonNull ImageView occupiedAmountImg,
      @NonNull TextView occupiedAmountText, @NonNull TextView occupiedAmountView,
      @NonNull TextView occupyTotalText, @NonNull TextView occupyTotalView,
      @NonNull TextView totalBudgetText, @NonNull TextView totalBudgetView) {
    this.rootView = rootView;
    this.amountUsedText = amountUsedText;
    this.amountUsedView = amountUsedView;
    this.availableAmountText = availableAmountText;
    this.availableAmountView = availableAmountView;
    this.budgetItemLine = budgetItemLine;
    this.budgetItemPrice = budgetItemPrice;
    this.budgetItemStatus = budgetItemStatus;
    this.budgetItemTitle2 = budgetItemTitle2;
    this.confirmAmountImg = confirmAmountImg;
    this.confirmAmountText = confirmAmountText;
    this.confirmAmountView = confirmAmountView;
    this.llChildContent = llChildContent;
    this.mExceedStandardFlag = mExceedStandardFlag;
    this.occupiedAmountImg = occupiedAmountImg;
    this.occupiedAmountText = occupiedAmountText;
    this.occupiedAmountView = occupiedAmountView;
    this.occupyTotalText = occupyTotalText;
    this.occupyTotalView = occupyTotalView;
    this.totalBudgetText = totalBudgetText;
    this.totalBudgetView = totalBudgetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so the caller is
    // responsible for sizing and attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; parent, when
    // given, still supplies LayoutParams. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.budget_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so on the first null result the break leaves id pointing
    // at the missing view. For example, if only mExceedStandardFlag is absent, twelve lookups
    // succeed, the thirteenth breaks out, and the error names that id. Lookups after the failure
    // never run.
    missingId: {
      id = R.id.amount_used_text;
      TextView amountUsedText = rootView.findViewById(R.id.amount_used_text);
      if (amountUsedText == null) {
        break missingId;
      }

      id = R.id.amount_used_view;
      TextView amountUsedView = rootView.findViewById(R.id.amount_used_view);
      if (amountUsedView == null) {
        break missingId;
      }

      id = R.id.available_amount_text;
      TextView availableAmountText = rootView.findViewById(R.id.available_amount_text);
      if (availableAmountText == null) {
        break missingId;
      }

      id = R.id.available_amount_view;
      TextView availableAmountView = rootView.findViewById(R.id.available_amount_view);
      if (availableAmountView == null) {
        break missingId;
      }

      // budget_item_line is also an id in budget_details_head_view; findViewById searches only
      // below rootView, so the view found here belongs to this layout.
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

      id = R.id.budget_item_title2;
      TextView budgetItemTitle2 = rootView.findViewById(R.id.budget_item_title2);
      if (budgetItemTitle2 == null) {
        break missingId;
      }

      id = R.id.confirm_amount_img;
      ImageView confirmAmountImg = rootView.findViewById(R.id.confirm_amount_img);
      if (confirmAmountImg == null) {
        break missingId;
      }

      id = R.id.confirm_amount_text;
      TextView confirmAmountText = rootView.findViewById(R.id.confirm_amount_text);
      if (confirmAmountText == null) {
        break missingId;
      }

      id = R.id.confirm_amount_view;
      TextView confirmAmountView = rootView.findViewById(R.id.confirm_amount_view);
      if (confirmAmountView == null) {
        break missingId;
      }

      id = R.id.ll_childContent;
      LinearLayout llChildContent = rootView.findViewById(R.id.ll_childContent);
      if (llChildContent == null) {
        break missingId;
      }

      id = R.id.mExceedStandardFlag;
      TextView mExceedStandardFlag = rootView.findViewById(R.id.mExceedStandardFlag);
      if (mExceedStandardFlag == null) {
        break missingId;
      }

      id = R.id.occupied_amount_img;
      ImageView occupiedAmountImg = rootView.findViewById(R.id.occupied_amount_img);
      if (occupiedAmountImg == null) {
        break missingId;
      }

      id = R.id.occupied_amount_text;
      TextView occupiedAmountText = rootView.findViewById(R.id.occupied_amount_text);
      if (occupiedAmountText == null) {
        break missingId;
      }

      id = R.id.occupied_amount_view;
      TextView occupiedAmountView = rootView.findViewById(R.id.occupied_amount_view);
      if (occupiedAmountView == null) {
        break missingId;
      }

      id = R.id.occupy_total_text;
      TextView occupyTotalText = rootView.findViewById(R.id.occupy_total_text);
      if (occupyTotalText == null) {
        break missingId;
      }

      id = R.id.occupy_total_view;
      TextView occupyTotalView = rootView.findViewById(R.id.occupy_total_view);
      if (occupyTotalView == null) {
        break missingId;
      }

      id = R.id.total_budget_text;
      TextView totalBudgetText = rootView.findViewById(R.id.total_budget_text);
      if (totalBudgetText == null) {
        break missingId;
      }

      id = R.id.total_budget_view;
      TextView totalBudgetView = rootView.findViewById(R.id.total_budget_view);
      if (totalBudgetView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all twenty lookups, so a root of another type
      // passes every null check and then throws ClassCastException here.
      return new BudgetItemLayoutBinding((ConstraintLayout) rootView, amountUsedText,
          amountUsedView, availableAmountText, availableAmountView, budgetItemLine,
          budgetItemPrice, budgetItemStatus, budgetItemTitle2, confirmAmountImg, confirmAmountText,
          confirmAmountView, llChildContent, mExceedStandardFlag, occupiedAmountImg,
          occupiedAmountText, occupiedAmountView, occupyTotalText, occupyTotalView, totalBudgetText,
          totalBudgetView);
    }
    // Runs only after a break; getResourceName turns the recorded numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
