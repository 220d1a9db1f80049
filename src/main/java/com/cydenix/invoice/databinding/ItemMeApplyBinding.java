/*
 * Binds the item_me_apply layout to its single SimpleDraweeView under a LinearLayout root,
 * inflating the resource and then checking in bind that the view exists before building the
 * binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unused") public final class ItemMeApplyBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final SimpleDraweeView itemMeApplyImgIcon;

  private ItemMeApplyBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemMeApplyImgIcon) {
    this.rootView = rootView;
    this.itemMeApplyImgIcon = itemMeApplyImgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.item_me_apply, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.item_me_apply_img_icon;
      SimpleDraweeView itemMeApplyImgIcon = rootView.findViewById(id);
      if (itemMeApplyImgIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type makes this cast throw ClassCastException.
      return new ItemMeApplyBinding((LinearLayout) rootView, itemMeApplyImgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
