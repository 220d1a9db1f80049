/*
 * Wraps the delegate_stall_line_view layout, whose root is a RelativeLayout, and exposes only that
 * root; no child views are bound. Both inflate overloads build the view from the resource and pass
 * it to bind.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

import java.util.Objects;

public final class DelegateStallLineViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, after its null check and cast.
   */
  private DelegateStallLineViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStallLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStallLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; adding the view is done by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_stall_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStallLineViewBinding bind(@NonNull View rootView) {
    // The only validation, since there are no child lookups: a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    return new DelegateStallLineViewBinding((RelativeLayout) rootView);
  }
}
