/*
 * Holds typed references to the views of the mileage_dialog layout: a ConstraintLayout root with
 * two ImageViews and three TextViews. Both inflate overloads end in bind, which looks up each view
 * by ID and either builds the instance or throws, naming the first ID it could not find; the
 * references are final and never change once built.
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

public final class MileageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mCarImg;

  @NonNull
  public final ImageView mCloseIcon;

  @NonNull
  public final TextView mContinueTargeting;

  @NonNull
  public final TextView mGoToMileageListBtn;

  @NonNull
  public final TextView mTitle;

  private MileageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mCarImg,
      @NonNull ImageView mCloseIcon, @NonNull TextView mContinueTargeting,
      @NonNull TextView mGoToMileageListBtn, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mCarImg = mCarImg;
    this.mCloseIcon = mCloseIcon;
    this.mContinueTargeting = mContinueTargeting;
    this.mGoToMileageListBtn = mGoToMileageListBtn;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done below by hand, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.mileage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // Each cast throws ClassCastException if a view with that ID has another class.
    missingId: {
      id = R.id.mCarImg;
      ImageView mCarImg = (ImageView) rootView.findViewById(id);
      if (mCarImg == null) {
        break missingId;
      }

      id = R.id.mCloseIcon;
      ImageView mCloseIcon = (ImageView) rootView.findViewById(id);
      if (mCloseIcon == null) {
        break missingId;
      }

      id = R.id.mContinueTargeting;
      TextView mContinueTargeting = (TextView) rootView.findViewById(id);
      if (mContinueTargeting == null) {
        break missingId;
      }

      id = R.id.mGoToMileageListBtn;
      TextView mGoToMileageListBtn = (TextView) rootView.findViewById(id);
      if (mGoToMileageListBtn == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = (TextView) rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      return new MileageDialogBinding((ConstraintLayout) rootView, mCarImg, mCloseIcon,
          mContinueTargeting, mGoToMileageListBtn, mTitle);
    }
    // For example, if no mCloseIcon view exists, lookup stops after mCarImg succeeds. The message
    // then ends with the resource name in package:id/mCloseIcon form, and the three later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
