/*
 * Holds typed references to the three child views of the approval_flow_item layout, whose root is
 * a LinearLayout. Both inflate methods end in bind. bind looks up approval_flow_must,
 * approval_flow_recyclerView and approval_flow_title in that order and builds the holder only when
 * all three are present; otherwise it throws, naming the first one that is absent.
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

public final class ApprovalFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approvalFlowMust;

  /**
   * Nothing here sets an adapter or layout manager on this list. The code that uses the binding
   * has to supply both.
   */
  @NonNull
  public final RecyclerView approvalFlowRecyclerView;

  @NonNull
  public final TextView approvalFlowTitle;

  private ApprovalFlowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvalFlowMust, @NonNull RecyclerView approvalFlowRecyclerView,
      @NonNull TextView approvalFlowTitle) {
    this.rootView = rootView;
    this.approvalFlowMust = approvalFlowMust;
    this.approvalFlowRecyclerView = approvalFlowRecyclerView;
    this.approvalFlowTitle = approvalFlowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the inflated layout's root is
    // what comes back.
    View root = inflater.inflate(R.layout.approval_flow_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalFlowItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.approval_flow_must;
      TextView approvalFlowMust = rootView.findViewById(id);
      if (approvalFlowMust == null) {
        break missingId;
      }

      id = R.id.approval_flow_recyclerView;
      RecyclerView approvalFlowRecyclerView = rootView.findViewById(id);
      if (approvalFlowRecyclerView == null) {
        break missingId;
      }

      id = R.id.approval_flow_title;
      TextView approvalFlowTitle = rootView.findViewById(id);
      if (approvalFlowTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is itself a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ApprovalFlowItemBinding((LinearLayout) rootView, approvalFlowMust,
          approvalFlowRecyclerView, approvalFlowTitle);
    }
    // The resource name of the last ID tried goes into the message, so it names the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
