/*
 * Wraps the item_chart_cost_reimbursement layout, a RelativeLayout root with one required
 * LinearLayout under R.id.llContentGroup, in typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, which also accepts a tree that is already inflated. bind either
 * returns a binding holding every required view or throws, so no instance exists with a null
 * field.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Cost Reimbursement Chart Item UI
 *
 */
public final class ItemChartCostReimbursementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContentGroup;

  private ItemChartCostReimbursementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContentGroup) {
    this.rootView = rootView;
    this.llContentGroup = llContentGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartCostReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartCostReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_chart_cost_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartCostReimbursementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.llContentGroup;
      LinearLayout llContentGroup = rootView.findViewById(id);
      if (llContentGroup == null) {
        break missingId;
      }

      return new ItemChartCostReimbursementBinding((RelativeLayout) rootView, llContentGroup);
    }
    // Turns the int ID into its resource name for the exception message; here the name ends in
    // id/llContentGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
