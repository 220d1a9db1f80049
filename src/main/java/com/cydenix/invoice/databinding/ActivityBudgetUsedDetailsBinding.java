/*
 * Gives typed access to the list and the pull-to-refresh container of the
 * activity_budget_used_details layout. inflate builds the view tree and hands its root to bind,
 * which looks up both views and builds the instance through the private constructor. If either
 * view is missing, bind throws a NullPointerException naming it instead of returning a binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivityBudgetUsedDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fmdtRecyclerview;

  @NonNull
  public final SmartRefreshLayout fmdtRefreshlayout;

  private ActivityBudgetUsedDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fmdtRecyclerview, @NonNull SmartRefreshLayout fmdtRefreshlayout) {
    this.rootView = rootView;
    this.fmdtRecyclerview = fmdtRecyclerview;
    this.fmdtRefreshlayout = fmdtRefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBudgetUsedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetUsedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_budget_used_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetUsedDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id; the recycler view is
    // checked before the refresh layout.
    missingId: {
      id = R.id.fmdt_recyclerview;
      RecyclerView fmdtRecyclerview = rootView.findViewById(id);
      if (fmdtRecyclerview == null) {
        break missingId;
      }

      id = R.id.fmdt_refreshlayout;
      SmartRefreshLayout fmdtRefreshlayout = rootView.findViewById(id);
      if (fmdtRefreshlayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityBudgetUsedDetailsBinding((ConstraintLayout) rootView, fmdtRecyclerview,
          fmdtRefreshlayout);
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
