/*
 * Holds typed references to the views of the item_image_picker layout: the FrameLayout root, a
 * content frame, close, frame and retry images, two drawee views and two text views. Both inflate
 * overloads end in bind, and a caller can also pass an already inflated view straight to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all eight are
 * found. The private constructor sets every final field once, so each instance is fully populated.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLyContent;

  @NonNull
  public final ImageView itemPickerClose;

  @NonNull
  public final ImageView itemPickerFrame;

  @NonNull
  public final SimpleDraweeView itemPickerImg;

  @NonNull
  public final SimpleDraweeView itemPickerMask;

  @NonNull
  public final ImageView itemPickerRetry;

  @NonNull
  public final TextView itemTvFileSuffix;

  @NonNull
  public final TextView itemTvName;

  private ItemImagePickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLyContent,
      @NonNull ImageView itemPickerClose, @NonNull ImageView itemPickerFrame,
      @NonNull SimpleDraweeView itemPickerImg, @NonNull SimpleDraweeView itemPickerMask,
      @NonNull ImageView itemPickerRetry, @NonNull TextView itemTvFileSuffix,
      @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemLyContent = itemLyContent;
    this.itemPickerClose = itemPickerClose;
    this.itemPickerFrame = itemPickerFrame;
    this.itemPickerImg = itemPickerImg;
    this.itemPickerMask = itemPickerMask;
    this.itemPickerRetry = itemPickerRetry;
    this.itemTvFileSuffix = itemTvFileSuffix;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params for the
    // root without adding it. Attaching happens separately below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_ly_content;
      // findViewById searches the root and all its descendants and returns null when no view
      // carries the id; each check below tests for that null.
      FrameLayout itemLyContent = rootView.findViewById(id);
      if (itemLyContent == null) {
        break missingId;
      }

      id = R.id.item_picker_close;
      ImageView itemPickerClose = rootView.findViewById(id);
      if (itemPickerClose == null) {
        break missingId;
      }

      id = R.id.item_picker_frame;
      ImageView itemPickerFrame = rootView.findViewById(id);
      if (itemPickerFrame == null) {
        break missingId;
      }

      id = R.id.item_picker_img;
      SimpleDraweeView itemPickerImg = rootView.findViewById(id);
      if (itemPickerImg == null) {
        break missingId;
      }

      id = R.id.item_picker_mask;
      SimpleDraweeView itemPickerMask = rootView.findViewById(id);
      if (itemPickerMask == null) {
        break missingId;
      }

      id = R.id.item_picker_retry;
      ImageView itemPickerRetry = rootView.findViewById(id);
      if (itemPickerRetry == null) {
        break missingId;
      }

      id = R.id.item_tv_file_suffix;
      TextView itemTvFileSuffix = rootView.findViewById(id);
      if (itemTvFileSuffix == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type throws ClassCastException here,
      // even after every child was found.
      return new ItemImagePickerBinding((FrameLayout) rootView, itemLyContent, itemPickerClose,
          itemPickerFrame, itemPickerImg, itemPickerMask, itemPickerRetry, itemTvFileSuffix,
          itemTvName);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
