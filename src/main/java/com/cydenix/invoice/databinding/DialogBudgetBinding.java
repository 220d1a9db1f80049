/*
 * Gives typed access to the dialog_budget layout: a RecyclerView and a cancel TextView under a
 * LinearLayout root. inflate builds the tree and calls bind, which checks that both children exist
 * before building an instance whose fields never change.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRlBudget;

  @NonNull
  public final TextView tvCancel;

  private DialogBudgetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRlBudget,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.mRlBudget = mRlBudget;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBudgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mRlBudget;
      // findViewById searches rootView and its descendants. The RecyclerView is looked up first,
      // so if both views are absent the exception names mRlBudget.
      RecyclerView mRlBudget = rootView.findViewById(id);
      if (mRlBudget == null) {
        break missingId;
      }

      // The same tv_cancel ID also appears in the chart filter dialog; lookups are scoped to this
      // root, so the two layouts do not clash.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both children were found, so the instance is complete; the cast assumes the dialog_budget
      // root is a LinearLayout.
      return new DialogBudgetBinding((LinearLayout) rootView, mRlBudget, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
