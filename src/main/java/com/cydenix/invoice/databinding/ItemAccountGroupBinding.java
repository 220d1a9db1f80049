/*
 * Holds the five child views of the item_account_group layout: two ImageViews, a LinearLayout, a
 * RecyclerView and a TextView under a LinearLayout root. inflate creates the tree, optionally adds
 * it to a parent, and calls bind. bind looks up each id in turn and constructs the binding only
 * when all five are present; otherwise it throws naming the missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemAccountGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenState;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final LinearLayout llChangeOpen;

  /**
   * Only the widget is bound here; this class sets no adapter or layout manager, so the caller
   * must supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Stores the views as given, with no checks of its own; it relies on bind for non-null
   * arguments.
   */
  private ItemAccountGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenState,
      @NonNull ImageView ivSelectState, @NonNull LinearLayout llChangeOpen,
      @NonNull RecyclerView rvContent, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivOpenState = ivOpenState;
    this.ivSelectState = ivSelectState;
    this.llChangeOpen = llChangeOpen;
    this.rvContent = rvContent;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's LinearLayout rather than parent,
    // which is what bind must receive for the cast at its end to work.
    View root = inflater.inflate(R.layout.item_account_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // ids are tried in field order; if iv_open_state is missing, the block exits at once and
      // later ids are never searched.
      id = R.id.iv_open_state;
      ImageView ivOpenState = rootView.findViewById(id);
      if (ivOpenState == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = rootView.findViewById(id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.ll_change_open;
      LinearLayout llChangeOpen = rootView.findViewById(id);
      if (llChangeOpen == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // All five lookups passed; the cast of rootView to LinearLayout still throws
      // ClassCastException if the root is some other view type.
      return new ItemAccountGroupBinding((LinearLayout) rootView, ivOpenState, ivSelectState,
          llChangeOpen, rvContent, tvGroupName);
    }
    // getResourceName yields the full package:type/entry name for the id left by the break, which
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
