/*
 * Binds the item_approval_counter_sign layout: a RelativeLayout root holding one ImageView, found
 * by the iv_head id. Both inflate overloads inflate the layout and pass the root to bind. bind
 * throws a NullPointerException naming the id when the image is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemApprovalCounterSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  private ItemApprovalCounterSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalCounterSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller can add it to a container later or use it alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalCounterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps that parent's layout params. addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_approval_counter_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalCounterSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type gives
      // ClassCastException.
      return new ItemApprovalCounterSignBinding((RelativeLayout) rootView, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
