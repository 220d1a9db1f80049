/*
 * Binds the layout_common_rv layout: a RelativeLayout root holding a RecyclerView, a BNSearchView
 * and an included empty-state view. The included view is not exposed as a raw View but wrapped in
 * its own EmptyDefaultViewBinding, so callers reach its children through emptyView. bind resolves
 * the three ids in order and throws naming the first one absent.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.cydenix.components.widget.search.BNSearchView;

public final class LayoutCommonRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Nested binding for the included empty_view layout, built by EmptyDefaultViewBinding.bind from
   * the view found under empty_view.
   */
  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final BNSearchView lySearch;

  private LayoutCommonRvBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull EmptyDefaultViewBinding emptyView,
      @NonNull BNSearchView lySearch) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.emptyView = emptyView;
    this.lySearch = lySearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before ly_search is looked up, so anything raised while binding the included
      // layout comes ahead of a missing search view.
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.ly_search;
      BNSearchView lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutCommonRvBinding((RelativeLayout) rootView, commonRecyclerview,
          binding_emptyView, lySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
