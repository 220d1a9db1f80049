/*
 * Binds the item_accessory_remeber_cost layout, whose root is a RelativeLayout, to two typed
 * fields: an ImageView and a SimpleDraweeView. inflate builds the tree and hands it to bind, which
 * finds both children by id in that order before calling the private constructor. A missing child
 * ends in a NullPointerException carrying its resource name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAccessoryRemeberCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iarcDelete;

  @NonNull
  public final SimpleDraweeView iarcImg;

  private ItemAccessoryRemeberCostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iarcDelete, @NonNull SimpleDraweeView iarcImg) {
    this.rootView = rootView;
    this.iarcDelete = iarcDelete;
    this.iarcImg = iarcImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessoryRemeberCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessoryRemeberCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own RelativeLayout, which bind
    // expects; attaching happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_accessory_remeber_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessoryRemeberCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // iarc_delete is checked before iarc_img, so when both are absent the message names
      // iarc_delete.
      id = R.id.iarc_delete;
      ImageView iarcDelete = rootView.findViewById(id);
      if (iarcDelete == null) {
        break missingId;
      }

      id = R.id.iarc_img;
      SimpleDraweeView iarcImg = rootView.findViewById(id);
      if (iarcImg == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAccessoryRemeberCostBinding((RelativeLayout) rootView, iarcDelete, iarcImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
