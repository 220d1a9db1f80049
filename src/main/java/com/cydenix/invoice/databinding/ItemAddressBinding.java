/*
 * Maps the item_address layout to a binding with four fields under a LinearLayout root: an
 * ImageView, a SimpleDraweeView and two TextViews. inflate turns the resource into views and
 * passes the root to bind, which searches the tree for each id in a set order. An instance exists
 * only if every search succeeds; otherwise a NullPointerException reports the first missing id by
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvRemark;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView textview, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.textview = textview;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied; callers that know the
    // container should use the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only as the source of layout params, so the returned view
    // is the layout root; attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // img_check is tried first, then img_icon, textview and tv_remark; a missing img_icon with
      // img_check present leaves id at R.id.img_icon for the message.
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups passed.
      return new ItemAddressBinding((LinearLayout) rootView, imgCheck, imgIcon, textview, tvRemark);
    }
    // The id becomes its full resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
