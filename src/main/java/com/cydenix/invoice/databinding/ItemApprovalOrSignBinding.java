/*
 * Binds the item_approval_or_sign layout, exposing a LinearLayout ll_head and a TextView tv_name
 * under a RelativeLayout root. Either inflate overload inflates the layout and delegates to bind.
 * bind looks up ll_head first and tv_name second, so when both are absent the error names ll_head.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemApprovalOrSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child of the root, found by id, unlike the root itself, which is only cast.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvName;

  private ItemApprovalOrSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalOrSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalOrSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get its layout params, then attaches by hand only when asked.
    // A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_approval_or_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalOrSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      // Reaching here means ll_head was found. The id is overwritten so that a failure below names
      // tv_name instead.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemApprovalOrSignBinding((RelativeLayout) rootView, llHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
