/*
 * Binds the item_bussiness layout, a LinearLayout with two text views under item_bussiness_tv_cash
 * and item_bussiness_tv_name. The two inflate overloads create the view tree and pass it to bind.
 * bind looks up both IDs and returns the binding only if both exist.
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

/**
 * Instances come only from bind because the constructor is private, so every field holds a
 * non-null view found under its ID.
 */
public final class ItemBussinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBussinessTvCash;

  @NonNull
  public final TextView itemBussinessTvName;

  private ItemBussinessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBussinessTvCash, @NonNull TextView itemBussinessTvName) {
    this.rootView = rootView;
    this.itemBussinessTvCash = itemBussinessTvCash;
    this.itemBussinessTvName = itemBussinessTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBussinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bussiness, parent, false);
    if (attachToParent) {
      // Attaching after inflation, not during it, keeps root pointing at the item view rather than
      // at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBussinessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return and falls through to the throw, with id set to the
    // missing view's ID.
    missingId: {
      id = R.id.item_bussiness_tv_cash;
      TextView itemBussinessTvCash = rootView.findViewById(id);
      if (itemBussinessTvCash == null) {
        break missingId;
      }

      id = R.id.item_bussiness_tv_name;
      TextView itemBussinessTvName = rootView.findViewById(id);
      if (itemBussinessTvName == null) {
        break missingId;
      }

      return new ItemBussinessBinding((LinearLayout) rootView, itemBussinessTvCash,
          itemBussinessTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
