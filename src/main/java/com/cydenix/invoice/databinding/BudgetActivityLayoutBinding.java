/*
 * Binds the budget_activity_layout screen: a ConstraintLayout root holding a mTitleLayout
 * container, title and right-side texts, and a RecyclerView. inflate builds the tree and hands it
 * to bind. bind finds the four children by ID and throws a NullPointerException naming the first
 * one that is missing. Callers reach the views through the public fields and getRoot().
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class BudgetActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView budgetItemRight;

  /**
   * Required at bind time; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView budgetItemRv;

  @NonNull
  public final TextView budgetItemTitle;

  /**
   * Found under the camelCase ID R.id.mTitleLayout, while its siblings use snake_case IDs.
   */
  @NonNull
  public final ConstraintLayout mTitleLayout;

  private BudgetActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetItemRight, @NonNull RecyclerView budgetItemRv,
      @NonNull TextView budgetItemTitle, @NonNull ConstraintLayout mTitleLayout) {
    this.rootView = rootView;
    this.budgetItemRight = budgetItemRight;
    this.budgetItemRv = budgetItemRv;
    this.budgetItemTitle = budgetItemTitle;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; it receives the view only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order budget_item_right, budget_item_rv, budget_item_title, mTitleLayout.
    // For example, if the RecyclerView is missing, only the first lookup succeeds and the message
    // names budget_item_rv.
    missingId: {
      id = R.id.budget_item_right;
      TextView budgetItemRight = rootView.findViewById(id);
      if (budgetItemRight == null) {
        break missingId;
      }

      id = R.id.budget_item_rv;
      RecyclerView budgetItemRv = rootView.findViewById(id);
      if (budgetItemRv == null) {
        break missingId;
      }

      id = R.id.budget_item_title;
      TextView budgetItemTitle = rootView.findViewById(id);
      if (budgetItemTitle == null) {
        break missingId;
      }

      id = R.id.mTitleLayout;
      ConstraintLayout mTitleLayout = rootView.findViewById(id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BudgetActivityLayoutBinding((ConstraintLayout) rootView, budgetItemRight,
          budgetItemRv, budgetItemTitle, mTitleLayout);
    }
    // Converts the failed ID to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
