/*
 * Binds the dialog_image layout, a RelativeLayout root with a ViewPager and a position text view,
 * to final typed fields. Unlike the other dialog bindings here, getRoot returns a RelativeLayout
 * and bind casts the root to that type. inflate builds the tree and passes it to bind, which
 * throws if either view is missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

/**
 * A view binding class for the layout/dialog_image.xml.
 */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvPosition;

  @NonNull
  public final ViewPager mVpImage;

  private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvPosition,
      @NonNull ViewPager mVpImage) {
    this.rootView = rootView;
    this.mTvPosition = mTvPosition;
    this.mVpImage = mVpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; it joins parent only via
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // mTvPosition is searched first, so if both views are missing the message names mTvPosition.
    missingId: {
      id = R.id.mTvPosition;
      TextView mTvPosition = (TextView) rootView.findViewById(id);
      if (mTvPosition == null) {
        break missingId;
      }

      id = R.id.mVpImage;
      ViewPager mVpImage = (ViewPager) rootView.findViewById(id);
      if (mVpImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeed.
      return new DialogImageBinding((RelativeLayout) rootView, mTvPosition, mVpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
