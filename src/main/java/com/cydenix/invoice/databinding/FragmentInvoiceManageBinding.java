/*
 * Binds the fragment_invoice_manage layout, which exposes no child views: the binding only wraps
 * the LinearLayout root returned by getRoot. inflate creates the tree, and bind wraps it without
 * any ID lookups.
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

public final class FragmentInvoiceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInvoiceManageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceManageBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked, and it throws before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new FragmentInvoiceManageBinding((LinearLayout) rootView);
  }
}
