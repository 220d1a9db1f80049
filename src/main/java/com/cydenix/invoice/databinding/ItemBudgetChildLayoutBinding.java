/*
 * Binds the item_budget_child_layout layout, whose ConstraintLayout root contains two text views.
 * inflate produces the view tree and delegates to bind, which resolves both IDs and throws on the
 * first one that is absent. Otherwise bind builds a holder with final fields, whose getRoot
 * returns the ConstraintLayout for placement in a parent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemBudgetChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBudgetNumber;

  @NonNull
  public final TextView itemBudgetTitle;

  private ItemBudgetChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBudgetNumber, @NonNull TextView itemBudgetTitle) {
    this.rootView = rootView;
    this.itemBudgetNumber = itemBudgetNumber;
    this.itemBudgetTitle = itemBudgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply while
    // still handing the inflated root itself to bind.
    View root = inflater.inflate(R.layout.item_budget_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    // item_budget_number is checked before item_budget_title, so when both are missing the
    // exception names item_budget_number.
    missingId: {
      id = R.id.item_budget_number;
      TextView itemBudgetNumber = rootView.findViewById(id);
      if (itemBudgetNumber == null) {
        break missingId;
      }

      id = R.id.item_budget_title;
      TextView itemBudgetTitle = rootView.findViewById(id);
      if (itemBudgetTitle == null) {
        break missingId;
      }

      return new ItemBudgetChildLayoutBinding((ConstraintLayout) rootView, itemBudgetNumber,
          itemBudgetTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
