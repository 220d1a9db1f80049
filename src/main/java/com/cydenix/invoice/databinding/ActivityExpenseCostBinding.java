/*
 * Binds the expense-cost layout, whose root is a ResizeLayout, to typed fields. inflate builds the
 * tree from R.layout.activity_expense_cost, and bind checks each required child ID in order. bind
 * wraps the empty_view include in its own binding and reuses the root as mMainLayout. The first ID
 * not found ends binding with a NullPointerException that names it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ResizeLayout;

public final class ActivityExpenseCostBinding implements ViewBinding {
  /**
   * bind casts the root to ResizeLayout, so passing a view of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final View aeaBottomGroup1;

  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final LinearLayout mBottomGroup;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by ID lookup.
   */
  @NonNull
  public final ResizeLayout mMainLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView mTvCtrip;

  private ActivityExpenseCostBinding(@NonNull ResizeLayout rootView,
      @NonNull View aeaBottomGroup1, @NonNull EmptyDefaultViewBinding emptyView,
      @NonNull LinearLayout mBottomGroup, @NonNull ResizeLayout mMainLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull NestedScrollView mScrollView,
      @NonNull TextView mTvCtrip) {
    this.rootView = rootView;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.emptyView = emptyView;
    this.mBottomGroup = mBottomGroup;
    this.mMainLayout = mMainLayout;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.mTvCtrip = mTvCtrip;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added once through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expense_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseCostBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if mBottomGroup is
    // absent, id is R.id.mBottomGroup and mRecyclerView is never searched.
    missingId: {
      id = R.id.aea_bottom_group1;
      View aeaBottomGroup1 = rootView.findViewById(id);
      if (aeaBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the included empty view so its children are reached through the emptyView field.
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.mBottomGroup;
      LinearLayout mBottomGroup = rootView.findViewById(id);
      if (mBottomGroup == null) {
        break missingId;
      }

      // No lookup here, so this step cannot hit the missing-ID path.
      ResizeLayout mMainLayout = (ResizeLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTvCtrip;
      TextView mTvCtrip = rootView.findViewById(id);
      if (mTvCtrip == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityExpenseCostBinding((ResizeLayout) rootView, aeaBottomGroup1,
          binding_emptyView, mBottomGroup, mMainLayout, mRecyclerView, mScrollView, mTvCtrip);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
