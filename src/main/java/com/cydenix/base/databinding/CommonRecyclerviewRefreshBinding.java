/*
 * Binds the common_recyclerview_refresh layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a CustomTextView. inflate creates the tree and passes the root to bind.
 * bind finds the three children by id in a fixed order and builds the holder, or throws with the
 * resource name of the first id it cannot find. The holder keeps references only and configures
 * none of the views.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;
import com.smartrefresh.SmartRefreshLayout;

public final class CommonRecyclerviewRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same common_recyclerview id as CommonRecyclerviewBinding; here too the match must be
   * a RecyclerView.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTextView tvEmpty;

  private CommonRecyclerviewRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTextView tvEmpty) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the root rather than the parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_recyclerview_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewRefreshBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // The order is common_recyclerview, refresh_layout, tv_empty. findViewById searches the whole
    // tree under the root, so the RecyclerView is found even if it sits inside the refresh layout.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      CustomTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CommonRecyclerviewRefreshBinding((LinearLayout) rootView, commonRecyclerview,
          refreshLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
