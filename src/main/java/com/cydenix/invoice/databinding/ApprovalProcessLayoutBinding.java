/*
 * Holds typed references to the four child views of the approval_process_layout layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind. bind checks btn_expand, line,
 * mRecyclerView and mTvApprovalTitle in that order and builds the holder only when all are
 * present; otherwise it throws, naming the first absent ID.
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

public final class ApprovalProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExpand;

  /**
   * Bound as a plain View; bind only checks that the ID exists.
   */
  @NonNull
  public final View line;

  /**
   * No adapter or layout manager is attached here; callers must set both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvApprovalTitle;

  private ApprovalProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExpand, @NonNull View line, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTvApprovalTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.mTvApprovalTitle = mTvApprovalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the root happens separately below.
    View root = inflater.inflate(R.layout.approval_process_layout, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalProcessLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_expand;
      TextView btnExpand = rootView.findViewById(id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvApprovalTitle;
      TextView mTvApprovalTitle = rootView.findViewById(id);
      if (mTvApprovalTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root view to be a
      // ConstraintLayout.
      return new ApprovalProcessLayoutBinding((ConstraintLayout) rootView, btnExpand, line,
          mRecyclerView, mTvApprovalTitle);
    }
    // id still holds the failing lookup's ID, so this resolves the name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
