/*
 * Wraps the view_select_process layout, a FrameLayout with no children referenced by ID, so the
 * binding carries only its root. inflate inflates the layout and delegates to bind, which
 * null-checks the root and casts it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ViewSelectProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewSelectProcessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectProcessBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. The message names
    // just the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException. Any children must
    // be found by the caller.
    return new ViewSelectProcessBinding((FrameLayout) rootView);
  }
}
