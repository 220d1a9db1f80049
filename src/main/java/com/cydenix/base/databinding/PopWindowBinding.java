/*
 * Binds the pop_window layout, a LinearLayout root that is also exposed as popWindowLayout. No
 * child is looked up by id, so bind only rejects a null root and casts it.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

import java.util.Objects;

public final class PopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popWindowLayout;

  private PopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popWindowLayout) {
    this.rootView = rootView;
    this.popWindowLayout = popWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before either cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // popWindowLayout is the root itself, not a child, so it and getRoot return the same
    // LinearLayout. A root of another class throws ClassCastException here.
    LinearLayout popWindowLayout = (LinearLayout) rootView;

    return new PopWindowBinding((LinearLayout) rootView, popWindowLayout);
  }
}
