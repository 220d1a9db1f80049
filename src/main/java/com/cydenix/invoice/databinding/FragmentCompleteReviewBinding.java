/*
 * Binds the fragment_complete_review layout, which exposes only its FrameLayout root, with no
 * child view fields. inflate produces the root and passes it to bind, which checks it for null and
 * wraps it.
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

public final class FragmentCompleteReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCompleteReviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_complete_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteReviewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so binding is only this cast, which throws ClassCastException
    // for a non-FrameLayout root.
    return new FragmentCompleteReviewBinding((FrameLayout) rootView);
  }
}
