/*
 * Binds the item_image layout: a LinearLayout root containing one SimpleDraweeView kept in the
 * itemImageConver field. Both inflate overloads create the tree and delegate to bind, which finds
 * that single child once and throws with its resource name if the layout lacks it.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView itemImageConver;

  private ItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemImageConver) {
    this.rootView = rootView;
    this.itemImageConver = itemImageConver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; attachment, if
    // requested, happens by addView afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report it by its id.
    int id;
    missingId: {
      id = R.id.item_image_conver;
      // Only a null result is checked; a view under this id that is not a SimpleDraweeView fails
      // the cast instead.
      SimpleDraweeView itemImageConver = (SimpleDraweeView) rootView.findViewById(id);
      if (itemImageConver == null) {
        break missingId;
      }

      return new ItemImageBinding((LinearLayout) rootView, itemImageConver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
