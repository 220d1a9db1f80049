/*
 * Binds the image list item layout, whose SquareFrameLayout root holds a checkmark, a
 * SimpleDraweeView image and a mask view. inflate builds the tree from mis_list_item_image and
 * passes the root to bind, which resolves the three children in that order and throws on the first
 * one that is absent.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.cydenix.components.image_support.view.SquareFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MisListItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final View mask;

  private MisListItemImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView checkmark, @NonNull SimpleDraweeView image, @NonNull View mask) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.image = image;
    this.mask = mask;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params
    // while returning the item root rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mis_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the view that was
    // not found, and the checks after it are skipped; e.g. a missing mask gives a message for
    // R.id.mask.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      return new MisListItemImageBinding((SquareFrameLayout) rootView, checkmark, image, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
