/*
 * Binds the layout_header layout, whose CoordinatorLayout root contains a content FrameLayout and
 * a CustomToolbar. bind takes the root itself as mLayoutRoot without a lookup, then finds
 * root_content_view and toolbar in that order. The first one absent decides the id named in the
 * thrown NullPointerException. As a result, getRoot and mLayoutRoot always return the same object.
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
import com.cydenix.base.view.CustomToolbar;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mLayoutRoot;

  @NonNull
  public final FrameLayout rootContentView;

  @NonNull
  public final CustomToolbar toolbar;

  private LayoutHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mLayoutRoot, @NonNull FrameLayout rootContentView,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.mLayoutRoot = mLayoutRoot;
    this.rootContentView = rootContentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment lets the root take layout params from it and
    // still be returned itself.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id check for this field. It is the root cast directly, so it can never be missing, only
      // of the wrong class.
      CoordinatorLayout mLayoutRoot = (CoordinatorLayout) rootView;

      id = R.id.root_content_view;
      FrameLayout rootContentView = (FrameLayout) rootView.findViewById(id);
      if (rootContentView == null) {
        break missingId;
      }

      // Checked after root_content_view, so if both are absent the message names
      // root_content_view.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts act on the same object, so mLayoutRoot and
      // rootView are one view.
      return new LayoutHeaderBinding((CoordinatorLayout) rootView, mLayoutRoot, rootContentView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
