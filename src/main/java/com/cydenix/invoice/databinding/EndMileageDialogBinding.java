/*
 * Gathers typed references to the thirteen views of the end_mileage_dialog layout, rooted at a
 * ConstraintLayout, one of them an editable text field. inflate creates the layout and forwards
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up every id in
 * declaration order, stops at the first one not found and throws with its name, and otherwise
 * builds the instance, so a caller never sees a partly filled binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class EndMileageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mAddressText;

  @NonNull
  public final ImageView mCloseIcon;

  @NonNull
  public final TextView mDateText;

  @NonNull
  public final TextView mEndKilometers;

  /**
   * The only editable view here; it is held as AppCompatEditText, so the layout must use that
   * class or a subclass at mEndKilometersNumber.
   */
  @NonNull
  public final AppCompatEditText mEndKilometersNumber;

  @NonNull
  public final TextView mEndText;

  @NonNull
  public final TextView mFineTuning;

  @NonNull
  public final TextView mKilometersNumber;

  /**
   * mLine1 and mLine2 are held as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View mLine1;

  @NonNull
  public final View mLine2;

  @NonNull
  public final TextView mReferenceKilometers;

  @NonNull
  public final TextView mSureBtn;

  @NonNull
  public final TextView mUpdateKilometers;

  /**
   * Nine parameters are TextView and two are View, so an argument swap in the constructor call
   * inside bind compiles yet wires the wrong view to a field.
   */
  private EndMileageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mAddressText, @NonNull ImageView mCloseIcon, @NonNull TextView mDateText,
      @NonNull TextView mEndKilometers, @NonNull AppCompatEditText mEndKilometersNumber,
      @NonNull TextView mEndText, @NonNull TextView mFineTuning,
      @NonNull TextView mKilometersNumber, @NonNull View mLine1, @NonNull View mLine2,
      @NonNull TextView mReferenceKilometers, @NonNull TextView mSureBtn,
      @NonNull TextView mUpdateKilometers) {
    this.rootView = rootView;
    this.mAddressText = mAddressText;
    this.mCloseIcon = mCloseIcon;
    this.mDateText = mDateText;
    this.mEndKilometers = mEndKilometers;
    this.mEndKilometersNumber = mEndKilometersNumber;
    this.mEndText = mEndText;
    this.mFineTuning = mFineTuning;
    this.mKilometersNumber = mKilometersNumber;
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mReferenceKilometers = mReferenceKilometers;
    this.mSureBtn = mSureBtn;
    this.mUpdateKilometers = mUpdateKilometers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndMileageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root element of end_mileage_dialog are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndMileageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.end_mileage_dialog, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndMileageDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return and leads to the throw after it.
    missingId: {
      id = R.id.mAddressText;
      TextView mAddressText = rootView.findViewById(id);
      if (mAddressText == null) {
        break missingId;
      }

      id = R.id.mCloseIcon;
      ImageView mCloseIcon = rootView.findViewById(id);
      if (mCloseIcon == null) {
        break missingId;
      }

      id = R.id.mDateText;
      TextView mDateText = rootView.findViewById(id);
      if (mDateText == null) {
        break missingId;
      }

      id = R.id.mEndKilometers;
      TextView mEndKilometers = rootView.findViewById(id);
      if (mEndKilometers == null) {
        break missingId;
      }

      id = R.id.mEndKilometersNumber;
      AppCompatEditText mEndKilometersNumber = rootView.findViewById(id);
      if (mEndKilometersNumber == null) {
        break missingId;
      }

      id = R.id.mEndText;
      TextView mEndText = rootView.findViewById(id);
      if (mEndText == null) {
        break missingId;
      }

      id = R.id.mFineTuning;
      TextView mFineTuning = rootView.findViewById(id);
      if (mFineTuning == null) {
        break missingId;
      }

      id = R.id.mKilometersNumber;
      TextView mKilometersNumber = rootView.findViewById(id);
      if (mKilometersNumber == null) {
        break missingId;
      }

      // Example: a layout lacking mLine1 passes the first eight lookups, exits here with id set to
      // R.id.mLine1, and never searches for the last four views.
      id = R.id.mLine1;
      View mLine1 = rootView.findViewById(id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mLine2;
      View mLine2 = rootView.findViewById(id);
      if (mLine2 == null) {
        break missingId;
      }

      id = R.id.mReferenceKilometers;
      TextView mReferenceKilometers = rootView.findViewById(id);
      if (mReferenceKilometers == null) {
        break missingId;
      }

      id = R.id.mSureBtn;
      TextView mSureBtn = rootView.findViewById(id);
      if (mSureBtn == null) {
        break missingId;
      }

      id = R.id.mUpdateKilometers;
      TextView mUpdateKilometers = rootView.findViewById(id);
      if (mUpdateKilometers == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed, so a root of
      // another class fails here rather than earlier.
      return new EndMileageDialogBinding((ConstraintLayout) rootView, mAddressText, mCloseIcon,
          mDateText, mEndKilometers, mEndKilometersNumber, mEndText, mFineTuning,
          mKilometersNumber, mLine1, mLine2, mReferenceKilometers, mSureBtn, mUpdateKilometers);
    }
    // id names the view that broke out of the block; getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
