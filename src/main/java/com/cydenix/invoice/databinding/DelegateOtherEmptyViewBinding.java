/*
 * Wraps the delegate_other_empty_view layout, whose root is a LinearLayout, and binds no child
 * views, so the binding holds only that root. inflate builds the view and bind wraps it without
 * any id lookups.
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

public final class DelegateOtherEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DelegateOtherEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateOtherEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateOtherEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, but adding the view is left to addView below.
    View root = inflater.inflate(R.layout.delegate_other_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateOtherEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check: a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DelegateOtherEmptyViewBinding((LinearLayout) rootView);
  }
}
