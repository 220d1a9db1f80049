/*
 * Gives typed access to the function_button layout, whose root is itself a TextView, so getRoot
 * returns that view directly and there are no child fields. inflate creates the view and passes it
 * to bind.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class FunctionButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FunctionButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result as attaching
    // directly, but the view is still returned to bind either way.
    View root = inflater.inflate(R.layout.function_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionButtonBinding bind(@NonNull View rootView) {
    // There are no child IDs to check, so the only failure reported here is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails this cast with ClassCastException.
    return new FunctionButtonBinding((TextView) rootView);
  }
}
