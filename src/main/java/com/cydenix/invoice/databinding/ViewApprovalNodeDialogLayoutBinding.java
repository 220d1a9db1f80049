/*
 * Binds the views of view_approval_node_dialog_layout to fields: a RecyclerView, a LinearLayout
 * and four TextViews. Callers use inflate, which builds the layout and then calls bind, or call
 * bind on a tree they already have. bind checks six ids in the order approval_rv, tv_cancel,
 * view_approval_content, view_approval_layout, view_approval_node_title, view_approval_number, and
 * stops at the first absent one. The resulting exception carries that id's resource name, and a
 * returned binding holds all six views.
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

/**
 * The constructor is private, so every instance has passed the checks in bind.
 */
public final class ViewApprovalNodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView approvalRv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView viewApprovalContent;

  @NonNull
  public final LinearLayout viewApprovalLayout;

  @NonNull
  public final TextView viewApprovalNodeTitle;

  @NonNull
  public final TextView viewApprovalNumber;

  private ViewApprovalNodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView approvalRv, @NonNull TextView tvCancel,
      @NonNull TextView viewApprovalContent, @NonNull LinearLayout viewApprovalLayout,
      @NonNull TextView viewApprovalNodeTitle, @NonNull TextView viewApprovalNumber) {
    // Only stores the references; null checks and the root cast are done in bind before this.
    this.rootView = rootView;
    this.approvalRv = approvalRv;
    this.tvCancel = tvCancel;
    this.viewApprovalContent = viewApprovalContent;
    this.viewApprovalLayout = viewApprovalLayout;
    this.viewApprovalNodeTitle = viewApprovalNodeTitle;
    this.viewApprovalNumber = viewApprovalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalNodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalNodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added to parent explicitly below; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_approval_node_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalNodeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its own id in id and breaks out to the exception below; for example,
    // if only view_approval_layout is absent, the message names view_approval_layout.
    missingId: {
      id = R.id.approval_rv;
      RecyclerView approvalRv = rootView.findViewById(id);
      if (approvalRv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_approval_content;
      TextView viewApprovalContent = rootView.findViewById(id);
      if (viewApprovalContent == null) {
        break missingId;
      }

      id = R.id.view_approval_layout;
      LinearLayout viewApprovalLayout = rootView.findViewById(id);
      if (viewApprovalLayout == null) {
        break missingId;
      }

      id = R.id.view_approval_node_title;
      TextView viewApprovalNodeTitle = rootView.findViewById(id);
      if (viewApprovalNodeTitle == null) {
        break missingId;
      }

      id = R.id.view_approval_number;
      TextView viewApprovalNumber = rootView.findViewById(id);
      if (viewApprovalNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ViewApprovalNodeDialogLayoutBinding((LinearLayout) rootView, approvalRv,
          tvCancel, viewApprovalContent, viewApprovalLayout, viewApprovalNodeTitle,
          viewApprovalNumber);
    }
    // The int id is turned into its resource name so the message says which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
