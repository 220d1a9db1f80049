/*
 * Binds the tag_text layout, whose root is itself the only view: the same CustomTextView object is
 * returned by getRoot and stored in text. inflate builds it and calls bind, which needs no ID
 * lookup.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;

public final class TagTextBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView text;

  private TagTextBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path; the only checks are this null test and the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a CustomTextView, this cast throws a ClassCastException.
    CustomTextView text = (CustomTextView) rootView;

    return new TagTextBinding((CustomTextView) rootView, text);
  }
}
