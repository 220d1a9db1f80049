/*
 * Binds the item_btn_banner layout, holding an avatar image and a name label under a LinearLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find; the avatar is
 * checked before the name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBtnBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView itemBtnAvatar;

  @NonNull
  public final TextView itemBtnTvName;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ItemBtnBannerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemBtnAvatar, @NonNull TextView itemBtnTvName) {
    this.rootView = rootView;
    this.itemBtnAvatar = itemBtnAvatar;
    this.itemBtnTvName = itemBtnTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from the parent without attaching. addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_btn_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.item_btn_avatar;
      SimpleDraweeView itemBtnAvatar = rootView.findViewById(id);
      if (itemBtnAvatar == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_name;
      TextView itemBtnTvName = rootView.findViewById(id);
      if (itemBtnTvName == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout passes both lookups and then
      // throws ClassCastException.
      return new ItemBtnBannerBinding((LinearLayout) rootView, itemBtnAvatar, itemBtnTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
