/*
 * Binds the fragment_copy_my layout, which exposes just its FrameLayout root and no child views.
 * inflate builds that root and hands it to bind, which rejects null and wraps it in the binding.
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

public final class FragmentCopyMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCopyMyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching happens
    // afterwards only if requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copy_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyMyBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so the check fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only work bind does. A root that is not a FrameLayout throws ClassCastException.
    return new FragmentCopyMyBinding((FrameLayout) rootView);
  }
}
