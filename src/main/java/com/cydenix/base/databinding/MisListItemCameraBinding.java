/*
 * Wraps the mis_list_item_camera layout, whose root is a SquareFrameLayout with no child
 * referenced by id. bind has nothing to look up, so its only checks are the null test and the cast
 * of the root.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.image_support.view.SquareFrameLayout;

import java.util.Objects;

public final class MisListItemCameraBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private MisListItemCameraBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mis_list_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemCameraBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before the cast.
    // There is no missing-id path because no children are looked up.
    Objects.requireNonNull(rootView, "rootView");

    // Any non-null root that is not a SquareFrameLayout throws ClassCastException.
    return new MisListItemCameraBinding((SquareFrameLayout) rootView);
  }
}
