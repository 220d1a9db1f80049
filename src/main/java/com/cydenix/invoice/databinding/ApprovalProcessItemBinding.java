/*
 * Holds typed references to the seven child views of the approval_process_item layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind, which checks each required ID in turn
 * and builds the holder only when all are found. One child is a SimpleDraweeView from the Fresco
 * library; the rest are platform widgets or a nested ConstraintLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ApprovalProcessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding only confirms this image view exists. Loading an image into it is left to whoever uses
   * the holder.
   */
  @NonNull
  public final SimpleDraweeView approvalHeadImg;

  @NonNull
  public final TextView approvalName;

  @NonNull
  public final TextView approvalTag;

  @NonNull
  public final ImageView dfcsStatuImg;

  /**
   * Bound as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView markMust;

  /**
   * A nested ConstraintLayout separate from the root one; both are required.
   */
  @NonNull
  public final ConstraintLayout textLayout;

  private ApprovalProcessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView approvalHeadImg, @NonNull TextView approvalName,
      @NonNull TextView approvalTag, @NonNull ImageView dfcsStatuImg, @NonNull View leftLine,
      @NonNull TextView markMust, @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.approvalHeadImg = approvalHeadImg;
    this.approvalName = approvalName;
    this.approvalTag = approvalTag;
    this.dfcsStatuImg = dfcsStatuImg;
    this.leftLine = leftLine;
    this.markMust = markMust;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only on request.
    View root = inflater.inflate(R.layout.approval_process_item, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalProcessItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.approval_head_img;
      // The result of findViewById is cast at assignment, so a different view type under
      // approval_head_img throws a ClassCastException rather than reporting a missing view.
      SimpleDraweeView approvalHeadImg = rootView.findViewById(id);
      if (approvalHeadImg == null) {
        break missingId;
      }

      id = R.id.approval_name;
      TextView approvalName = rootView.findViewById(id);
      if (approvalName == null) {
        break missingId;
      }

      id = R.id.approval_tag;
      TextView approvalTag = rootView.findViewById(id);
      if (approvalTag == null) {
        break missingId;
      }

      id = R.id.dfcs_statu_img;
      ImageView dfcsStatuImg = rootView.findViewById(id);
      if (dfcsStatuImg == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout.
      return new ApprovalProcessItemBinding((ConstraintLayout) rootView, approvalHeadImg,
          approvalName, approvalTag, dfcsStatuImg, leftLine, markMust, textLayout);
    }
    // Because lookups run in a fixed order, the message names the earliest missing ID even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
