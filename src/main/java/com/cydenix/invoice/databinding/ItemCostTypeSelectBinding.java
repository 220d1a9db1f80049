/*
 * Binds item_cost_type_select: a RelativeLayout root holding a SimpleDraweeView, a TextView and an
 * ImageView found by the ids icts_img, icts_name and icts_select. Both inflate overloads end in
 * bind, which checks each id in that order. bind returns a binding only when all three views
 * exist; the first missing one ends the search with a NullPointerException naming it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCostTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ictsImg;

  @NonNull
  public final TextView ictsName;

  @NonNull
  public final ImageView ictsSelect;

  private ItemCostTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ictsImg, @NonNull TextView ictsName,
      @NonNull ImageView ictsSelect) {
    this.rootView = rootView;
    this.ictsImg = ictsImg;
    this.ictsName = ictsName;
    this.ictsSelect = ictsSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cost_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostTypeSelectBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; with icts_img present and icts_name absent, the search
    // stops there and icts_select is never looked up.
    int id;
    missingId: {
      id = R.id.icts_img;
      SimpleDraweeView ictsImg = (SimpleDraweeView) rootView.findViewById(id);
      if (ictsImg == null) {
        break missingId;
      }

      id = R.id.icts_name;
      TextView ictsName = (TextView) rootView.findViewById(id);
      if (ictsName == null) {
        break missingId;
      }

      id = R.id.icts_select;
      ImageView ictsSelect = (ImageView) rootView.findViewById(id);
      if (ictsSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ItemCostTypeSelectBinding((RelativeLayout) rootView, ictsImg, ictsName,
          ictsSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
