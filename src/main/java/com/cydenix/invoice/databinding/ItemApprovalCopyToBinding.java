/*
 * Binds the item_approval_copy_to layout, which exposes no child views; the binding only keeps the
 * root LinearLayout that inflate or bind hands it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

import java.util.Objects;

public final class ItemApprovalCopyToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemApprovalCopyToBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalCopyToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalCopyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below adds the view. addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_approval_copy_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalCopyToBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a LinearLayout fails
    // at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemApprovalCopyToBinding((LinearLayout) rootView);
  }
}
