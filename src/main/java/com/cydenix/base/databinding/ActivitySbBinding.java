/*
 * Wraps the activity_sb layout, whose root is itself the only bound view.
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

public final class ActivitySbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sbRoot;

  /**
   * When built by bind, both arguments are the same object, so sbRoot and getRoot return one view.
   */
  private ActivitySbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sbRoot) {
    this.rootView = rootView;
    this.sbRoot = sbRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root must itself be a LinearLayout or this cast throws
    // ClassCastException.
    LinearLayout sbRoot = (LinearLayout) rootView;

    return new ActivitySbBinding((LinearLayout) rootView, sbRoot);
  }
}
