/*
 * Binds the mis_list_item_image layout: a SquareFrameLayout root holding a checkmark ImageView, a
 * SimpleDraweeView image and a mask view. bind finds them by id in the order checkmark, image,
 * mask. It constructs the binding only when all three exist; otherwise the NullPointerException
 * names the first one absent. The inflate overloads only create the tree and delegate to bind.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.image_support.view.SquareFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MisListItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Typed as plain View, so any view class with id mask satisfies bind.
   */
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
    // The parent only supplies layout params here, and attachment happens below so the item root
    // is what bind receives.
    View root = inflater.inflate(R.layout.mis_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = (ImageView) rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // Example: with checkmark present and both image and mask absent, the block breaks here and
      // the message names image, never mask.
      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout, and any other class throws ClassCastException.
      return new MisListItemImageBinding((SquareFrameLayout) rootView, checkmark, image, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
