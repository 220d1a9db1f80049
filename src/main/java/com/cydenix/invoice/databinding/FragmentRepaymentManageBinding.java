/*
 * Gives typed access to the fragment_repayment_manage layout: a ConstraintLayout root, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which resolves the
 * two children by id and builds the binding, or throws naming the missing id.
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

public final class FragmentRepaymentManageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fmdtRecyclerview;

  @NonNull
  public final SmartRefreshLayout fmdtRefreshlayout;

  private FragmentRepaymentManageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRepaymentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent; attachment, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repayment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentManageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // fmdt_recyclerview is checked first, so if both children are absent the error names
    // fmdt_recyclerview, not fmdt_refreshlayout.
    missingId: {
      id = R.id.fmdt_recyclerview;
      RecyclerView fmdtRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (fmdtRecyclerview == null) {
        break missingId;
      }

      id = R.id.fmdt_refreshlayout;
      SmartRefreshLayout fmdtRefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (fmdtRefreshlayout == null) {
        break missingId;
      }

      // Reached only with both children non-null; a root of another class throws
      // ClassCastException here.
      return new FragmentRepaymentManageBinding((ConstraintLayout) rootView, fmdtRecyclerview,
          fmdtRefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
