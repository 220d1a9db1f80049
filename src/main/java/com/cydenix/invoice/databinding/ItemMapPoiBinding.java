/*
 * Binds the item_map_poi layout, whose root is a ConstraintLayout, to two ImageViews and two
 * TextViews. The inflate overloads inflate the resource, optionally add it to a parent, and
 * delegate to bind. bind checks the four ids in order and builds the binding only when all are
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

@SuppressWarnings("unused") public final class ItemMapPoiBinding implements ViewBinding {

  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be that class or a
   * subclass, or the cast throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivLocation;

  @NonNull public final ImageView ivSelect;

  @NonNull public final TextView tvLocation;

  @NonNull public final TextView tvLocationDetail;

  private ItemMapPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLocation,
      @NonNull ImageView ivSelect, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationDetail) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivSelect = ivSelect;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the resource are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view, not the parent, so bind gets the right root.
    View root = inflater.inflate(R.layout.item_map_poi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPoiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Lookup covers the root and every descendant; the first view found with this id is used.
      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      TextView tvLocationDetail = rootView.findViewById(id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ItemMapPoiBinding((ConstraintLayout) rootView, ivLocation, ivSelect, tvLocation,
          tvLocationDetail);
    }
    // The message carries the resource name of the first id missing in the order above, not its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
