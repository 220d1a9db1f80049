/*
 * Binds the activity_image_crop_avtivity layout to its two image views, cropFrameView and
 * cropImageView. inflate builds the tree and passes the root to bind. bind finds both children by
 * id, casts the root to RelativeLayout and builds the holder, or throws naming the first id it
 * could not find.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class ActivityImageCropAvtivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cropFrameView;

  @NonNull
  public final ImageView cropImageView;

  private ActivityImageCropAvtivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cropFrameView, @NonNull ImageView cropImageView) {
    this.rootView = rootView;
    this.cropFrameView = cropFrameView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_crop_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropAvtivityBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // Both children must exist. findViewById also searches the root itself and casts the match to
    // ImageView, so a view with the right id but another class fails with ClassCastException.
    missingId: {
      id = R.id.crop_frame_view;
      ImageView cropFrameView = rootView.findViewById(id);
      if (cropFrameView == null) {
        break missingId;
      }

      id = R.id.crop_imageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      return new ActivityImageCropAvtivityBinding((RelativeLayout) rootView, cropFrameView,
          cropImageView);
    }
    // Reached only by a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
