/*
 * Holds typed references to the fifteen views of a mileage_list_item layout under a FrameLayout
 * root: three ConstraintLayouts, two ImageViews, one LinearLayout, eight TextViews and one plain
 * View. As in the other bindings, both inflate overloads funnel into bind. bind resolves every ID
 * in a fixed order and either returns a new instance or throws, naming the first missing ID. Each
 * call does all fifteen lookups once, so keeping the returned object avoids repeating findViewById
 * when the same views are updated again.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MileageListItemBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a FrameLayout, so getRoot() and the root cast in
   * bind use that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout isavContentGroup;

  @NonNull
  public final ConstraintLayout isavLyContent;

  @NonNull
  public final ImageView isavSelect;

  @NonNull
  public final LinearLayout isavSelectGroup;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final ConstraintLayout mContinueMileage;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mDeparture;

  @NonNull
  public final TextView mDepartureAddress;

  @NonNull
  public final TextView mEnd;

  @NonNull
  public final TextView mEndAddress;

  @NonNull
  public final TextView mKilometers;

  /**
   * Declared as plain View, so any view class under mLine1 is accepted and bind casts nothing for
   * it.
   */
  @NonNull
  public final View mLine1;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final ImageView mStatusIcon;

  private MileageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout isavContentGroup, @NonNull ConstraintLayout isavLyContent,
      @NonNull ImageView isavSelect, @NonNull LinearLayout isavSelectGroup,
      @NonNull TextView mContent, @NonNull ConstraintLayout mContinueMileage,
      @NonNull TextView mDate, @NonNull TextView mDeparture, @NonNull TextView mDepartureAddress,
      @NonNull TextView mEnd, @NonNull TextView mEndAddress, @NonNull TextView mKilometers,
      @NonNull View mLine1, @NonNull TextView mStatus, @NonNull ImageView mStatusIcon) {
    this.rootView = rootView;
    this.isavContentGroup = isavContentGroup;
    this.isavLyContent = isavLyContent;
    this.isavSelect = isavSelect;
    this.isavSelectGroup = isavSelectGroup;
    this.mContent = mContent;
    this.mContinueMileage = mContinueMileage;
    this.mDate = mDate;
    this.mDeparture = mDeparture;
    this.mDepartureAddress = mDepartureAddress;
    this.mEnd = mEnd;
    this.mEndAddress = mEndAddress;
    this.mKilometers = mKilometers;
    this.mLine1 = mLine1;
    this.mStatus = mStatus;
    this.mStatusIcon = mStatusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout width and height set on the root in the layout are
    // not turned into layout params; use the three-argument overload with the intended container
    // to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is always told not to attach, and
    // attaching happens below only when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.mileage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, isav_content_group first and mStatusIcon last. The order
    // only decides which ID the error names when several are missing.
    missingId: {
      id = R.id.isav_content_group;
      ConstraintLayout isavContentGroup = (ConstraintLayout) rootView.findViewById(id);
      if (isavContentGroup == null) {
        break missingId;
      }

      id = R.id.isav_ly_content;
      ConstraintLayout isavLyContent = (ConstraintLayout) rootView.findViewById(id);
      if (isavLyContent == null) {
        break missingId;
      }

      id = R.id.isav_select;
      ImageView isavSelect = (ImageView) rootView.findViewById(id);
      if (isavSelect == null) {
        break missingId;
      }

      id = R.id.isav_select_group;
      LinearLayout isavSelectGroup = (LinearLayout) rootView.findViewById(id);
      if (isavSelectGroup == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = (TextView) rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mContinueMileage;
      // mContinueMileage is cast to ConstraintLayout rather than TextView like its neighbours, so
      // changing its view class in the layout requires changing the field and this cast together.
      ConstraintLayout mContinueMileage = (ConstraintLayout) rootView.findViewById(id);
      if (mContinueMileage == null) {
        break missingId;
      }

      id = R.id.mDate;
      TextView mDate = (TextView) rootView.findViewById(id);
      if (mDate == null) {
        break missingId;
      }

      id = R.id.mDeparture;
      TextView mDeparture = (TextView) rootView.findViewById(id);
      if (mDeparture == null) {
        break missingId;
      }

      id = R.id.mDepartureAddress;
      TextView mDepartureAddress = (TextView) rootView.findViewById(id);
      if (mDepartureAddress == null) {
        break missingId;
      }

      id = R.id.mEnd;
      TextView mEnd = (TextView) rootView.findViewById(id);
      if (mEnd == null) {
        break missingId;
      }

      id = R.id.mEndAddress;
      TextView mEndAddress = (TextView) rootView.findViewById(id);
      if (mEndAddress == null) {
        break missingId;
      }

      id = R.id.mKilometers;
      TextView mKilometers = (TextView) rootView.findViewById(id);
      if (mKilometers == null) {
        break missingId;
      }

      id = R.id.mLine1;
      View mLine1 = rootView.findViewById(id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = (TextView) rootView.findViewById(id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mStatusIcon;
      ImageView mStatusIcon = (ImageView) rootView.findViewById(id);
      if (mStatusIcon == null) {
        break missingId;
      }

      // Fifteen arguments are passed by position. The eight TextViews and three ConstraintLayouts
      // share types, so two of them swapped would compile unnoticed.
      return new MileageListItemBinding((FrameLayout) rootView, isavContentGroup, isavLyContent,
          isavSelect, isavSelectGroup, mContent, mContinueMileage, mDate, mDeparture,
          mDepartureAddress, mEnd, mEndAddress, mKilometers, mLine1, mStatus, mStatusIcon);
    }
    // For example, if only mKilometers is missing, the eleven lookups before it succeed and the
    // twelfth breaks with id set to R.id.mKilometers. The message then ends in
    // package:id/mKilometers form, and the three later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
