/*
 * Binds the common_recyclerview layout: a FrameLayout root holding a RecyclerView and a text view
 * under common_tv_notdata. inflate builds the tree and passes its root to bind, which looks up
 * both children by id and builds the holder, or throws naming the first missing id.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class CommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * List view bound from common_recyclerview; the holder only references it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView commonTvNotdata;

  private CommonRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull TextView commonTvNotdata) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonTvNotdata = commonTvNotdata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // The RecyclerView is checked first; if it is absent, the text view is not looked up and the
    // message names common_recyclerview.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_tv_notdata;
      TextView commonTvNotdata = rootView.findViewById(id);
      if (commonTvNotdata == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
      return new CommonRecyclerviewBinding((FrameLayout) rootView, commonRecyclerview,
          commonTvNotdata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
