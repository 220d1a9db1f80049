/*
 * Binds the layout_header_fragment layout, a CoordinatorLayout root with one FrameLayout found by
 * id root_content_view. Unlike the header binding, it has no toolbar field and exposes the root
 * only through getRoot. Both inflate overloads end in bind, which throws a NullPointerException
 * naming root_content_view if that view is absent.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class LayoutHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout rootContentView;

  private LayoutHeaderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout rootContentView) {
    this.rootView = rootView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which keeps the inflated root as the returned view
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.root_content_view;
      FrameLayout rootContentView = (FrameLayout) rootView.findViewById(id);
      if (rootContentView == null) {
        break missingId;
      }

      // A root of any class other than CoordinatorLayout fails here with ClassCastException, after
      // the child was already found.
      return new LayoutHeaderFragmentBinding((CoordinatorLayout) rootView, rootContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
