/*
 * Holds the views of the already-selected item layout: a ConstraintLayout root, an ImageView, a
 * plain View, a SimpleDraweeView and two TextViews. inflate builds the tree from
 * R.layout.already_selected_item and passes it to bind. bind finds all five children by ID before
 * calling the private constructor.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class AlreadySelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as a plain View, so no cast is applied when it is found.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final SimpleDraweeView ivPicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private AlreadySelectedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull View itemLine, @NonNull SimpleDraweeView ivPicture, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.itemLine = itemLine;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadySelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadySelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only if attachToParent is true.
    // That attachment is an explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.already_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadySelectedItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break id names the first view missing. The IDs mix naming
    // styles (imgDel, item_line, tvPosition) and must match the layout exactly.
    int id;
    missingId: {
      id = R.id.imgDel;
      ImageView imgDel = (ImageView) rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      SimpleDraweeView ivPicture = (SimpleDraweeView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AlreadySelectedItemBinding((ConstraintLayout) rootView, imgDel, itemLine, ivPicture,
          tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
