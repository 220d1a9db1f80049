/*
 * Holds typed references to the six views of the budget_used_item layout and to its
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which finds each view by
 * id and builds the binding only when all six exist; otherwise it throws, naming the first id it
 * could not find.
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

public final class BudgetUsedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView budgetUsedCause;

  @NonNull
  public final TextView budgetUsedContent;

  @NonNull
  public final ImageView budgetUsedIcon;

  @NonNull
  public final TextView budgetUsedPrice;

  @NonNull
  public final TextView budgetUsedState;

  @NonNull
  public final TextView budgetUsedTime;

  /**
   * Private, so bind is the only way to obtain an instance with all fields non-null.
   */
  private BudgetUsedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetUsedCause, @NonNull TextView budgetUsedContent,
      @NonNull ImageView budgetUsedIcon, @NonNull TextView budgetUsedPrice,
      @NonNull TextView budgetUsedState, @NonNull TextView budgetUsedTime) {
    this.rootView = rootView;
    this.budgetUsedCause = budgetUsedCause;
    this.budgetUsedContent = budgetUsedContent;
    this.budgetUsedIcon = budgetUsedIcon;
    this.budgetUsedPrice = budgetUsedPrice;
    this.budgetUsedState = budgetUsedState;
    this.budgetUsedTime = budgetUsedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.budget_used_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetUsedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // budget_used_price is absent, three lookups succeed and the fourth breaks out with id set to
    // R.id.budget_used_price.
    missingId: {
      id = R.id.budget_used_cause;
      TextView budgetUsedCause = rootView.findViewById(R.id.budget_used_cause);
      if (budgetUsedCause == null) {
        break missingId;
      }

      id = R.id.budget_used_content;
      TextView budgetUsedContent = rootView.findViewById(R.id.budget_used_content);
      if (budgetUsedContent == null) {
        break missingId;
      }

      id = R.id.budget_used_icon;
      ImageView budgetUsedIcon = rootView.findViewById(R.id.budget_used_icon);
      if (budgetUsedIcon == null) {
        break missingId;
      }

      id = R.id.budget_used_price;
      TextView budgetUsedPrice = rootView.findViewById(R.id.budget_used_price);
      if (budgetUsedPrice == null) {
        break missingId;
      }

      id = R.id.budget_used_state;
      TextView budgetUsedState = rootView.findViewById(R.id.budget_used_state);
      if (budgetUsedState == null) {
        break missingId;
      }

      id = R.id.budget_used_time;
      TextView budgetUsedTime = rootView.findViewById(R.id.budget_used_time);
      if (budgetUsedTime == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new BudgetUsedItemBinding((ConstraintLayout) rootView, budgetUsedCause,
          budgetUsedContent, budgetUsedIcon, budgetUsedPrice, budgetUsedState, budgetUsedTime);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
