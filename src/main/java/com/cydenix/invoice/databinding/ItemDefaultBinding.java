/*
 * Binds item_default, a layout whose binding exposes only its LinearLayout root and no child
 * views; inflate creates the root and bind wraps it without any id lookup.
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

public final class ItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", since the cast below would otherwise
    // pass null into the binding; a root that is not a LinearLayout throws ClassCastException at
    // that cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDefaultBinding((LinearLayout) rootView);
  }
}
