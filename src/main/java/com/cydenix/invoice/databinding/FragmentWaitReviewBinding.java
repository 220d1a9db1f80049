/*
 * Gives typed access to the fragment_wait_review layout, whose root is a FrameLayout with no child
 * views exposed, so the binding only carries getRoot. inflate builds the tree, adds it to parent
 * only when asked, and then passes it to bind.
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

public final class FragmentWaitReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWaitReviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitReviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit null test on the root is the only check, and
    // the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout's root is a FrameLayout.
    return new FragmentWaitReviewBinding((FrameLayout) rootView);
  }
}
