/*
 * Binds the layout_search layout, a LinearLayout root containing a ClearEditText with id query and
 * a CustomTextView with id search_friend_tv_search. The root is also exposed as searchRoot, so
 * getRoot() and searchRoot return the same object. bind checks the two children in that order and
 * throws naming the first missing id.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;
import com.cydenix.components.widget.ClearEditText;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText query;

  @NonNull
  public final CustomTextView searchFriendTvSearch;

  /**
   * Same object as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final LinearLayout searchRoot;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText query,
      @NonNull CustomTextView searchFriendTvSearch, @NonNull LinearLayout searchRoot) {
    this.rootView = rootView;
    this.query = query;
    this.searchFriendTvSearch = searchFriendTvSearch;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. When attachToParent is true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.query;
      ClearEditText query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.search_friend_tv_search;
      CustomTextView searchFriendTvSearch = rootView.findViewById(id);
      if (searchFriendTvSearch == null) {
        break missingId;
      }

      // No lookup is needed here, so this can never be the missing id; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout searchRoot = (LinearLayout) rootView;

      return new LayoutSearchBinding((LinearLayout) rootView, query, searchFriendTvSearch,
          searchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
