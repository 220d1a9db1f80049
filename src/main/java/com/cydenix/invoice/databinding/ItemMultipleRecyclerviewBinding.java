/*
 * Holds typed references to the item_multiple_recyclerview layout: a LinearLayout root containing
 * a RecyclerView, a delete TextView and a title TextView. The inflate overloads inflate the layout
 * and hand its root to bind. bind checks the three children in order and either builds the binding
 * or throws an exception naming the first missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemMultipleRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView itemMultipleTvDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemMultipleRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull TextView itemMultipleTvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.itemMultipleTvDelete = itemMultipleTvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView below instead,
    // so true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_multiple_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order common_recyclerview, item_multiple_tv_delete, tv_title; if both
      // the first and the last are absent, only common_recyclerview is reported.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_multiple_tv_delete;
      TextView itemMultipleTvDelete = rootView.findViewById(id);
      if (itemMultipleTvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMultipleRecyclerviewBinding((LinearLayout) rootView, commonRecyclerview,
          itemMultipleTvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
