/*
 * Binds the item_template_detail layout, a LinearLayout holding a RecyclerView and a TextView that
 * callers reach through itemDetailRecyclerview and itemDetailTvAdd. Either inflate overload
 * creates the view tree and defers to bind. bind requires both children and reports the first one
 * it fails to find, checking the RecyclerView before the TextView.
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

public final class ItemTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemDetailRecyclerview;

  @NonNull
  public final TextView itemDetailTvAdd;

  /**
   * Private, so instances only come from bind, after every child has been checked non-null.
   */
  private ItemTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemDetailRecyclerview, @NonNull TextView itemDetailTvAdd) {
    this.rootView = rootView;
    this.itemDetailRecyclerview = itemDetailRecyclerview;
    this.itemDetailTvAdd = itemDetailTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: if both children are missing, the message names
      // item_detail_recyclerview.
      id = R.id.item_detail_recyclerview;
      RecyclerView itemDetailRecyclerview = rootView.findViewById(id);
      if (itemDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_detail_tv_add;
      TextView itemDetailTvAdd = rootView.findViewById(id);
      if (itemDetailTvAdd == null) {
        break missingId;
      }

      return new ItemTemplateDetailBinding((LinearLayout) rootView, itemDetailRecyclerview,
          itemDetailTvAdd);
    }
    // A missing item_detail_tv_add gives a message such as Missing required view with ID:
    // package:id/item_detail_tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
