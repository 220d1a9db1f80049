/*
 * Binds layout_public_transit, a LinearLayout root with a button, three LinearLayouts, a
 * RadioGroup, two RadioButtons, two EditTexts and three TextViews. inflate builds the tree and
 * hands its root to bind. bind looks up all twelve children by ID one after another and builds the
 * holder only after every lookup succeeds. Callers use the public final fields to reach each view
 * and getRoot for the root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class LayoutPublicTransitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mBtChange;

  @NonNull
  public final LinearLayout mLLCity;

  @NonNull
  public final LinearLayout mLLReturnDate;

  @NonNull
  public final LinearLayout mLLStartDate;

  @NonNull
  public final RadioButton mRbReturn;

  @NonNull
  public final RadioButton mRbSingle;

  @NonNull
  public final RadioGroup mRg;

  @NonNull
  public final EditText mTvArriveCity;

  @NonNull
  public final TextView mTvReturnDate;

  @NonNull
  public final EditText mTvStartCity;

  @NonNull
  public final TextView mTvStartDate;

  @NonNull
  public final TextView mTvStartDateTitle;

  /**
   * Private; only bind calls it, with arguments in the same order as the fields. Swapping two
   * same-typed arguments, such as the two EditTexts, would silently cross the fields.
   */
  private LayoutPublicTransitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton mBtChange, @NonNull LinearLayout mLLCity,
      @NonNull LinearLayout mLLReturnDate, @NonNull LinearLayout mLLStartDate,
      @NonNull RadioButton mRbReturn, @NonNull RadioButton mRbSingle, @NonNull RadioGroup mRg,
      @NonNull EditText mTvArriveCity, @NonNull TextView mTvReturnDate,
      @NonNull EditText mTvStartCity, @NonNull TextView mTvStartDate,
      @NonNull TextView mTvStartDateTitle) {
    this.rootView = rootView;
    this.mBtChange = mBtChange;
    this.mLLCity = mLLCity;
    this.mLLReturnDate = mLLReturnDate;
    this.mLLStartDate = mLLStartDate;
    this.mRbReturn = mRbReturn;
    this.mRbSingle = mRbSingle;
    this.mRg = mRg;
    this.mTvArriveCity = mTvArriveCity;
    this.mTvReturnDate = mTvReturnDate;
    this.mTvStartCity = mTvStartCity;
    this.mTvStartDate = mTvStartDate;
    this.mTvStartDateTitle = mTvStartDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublicTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublicTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root itself. With attachToParent
    // true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_public_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicTransitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Twelve lookups follow, and each assigns id first. A layout lacking both mRg and mTvStartDate
    // reports only mRg, because mRg is checked earlier.
    missingId: {
      id = R.id.mBtChange;
      // findViewById searches rootView and its descendants, so a child can sit at any depth in the
      // layout.
      AppCompatButton mBtChange = rootView.findViewById(id);
      if (mBtChange == null) {
        break missingId;
      }

      id = R.id.mLLCity;
      LinearLayout mLLCity = rootView.findViewById(id);
      if (mLLCity == null) {
        break missingId;
      }

      id = R.id.mLLReturnDate;
      LinearLayout mLLReturnDate = rootView.findViewById(id);
      if (mLLReturnDate == null) {
        break missingId;
      }

      id = R.id.mLLStartDate;
      LinearLayout mLLStartDate = rootView.findViewById(id);
      if (mLLStartDate == null) {
        break missingId;
      }

      id = R.id.mRbReturn;
      RadioButton mRbReturn = rootView.findViewById(id);
      if (mRbReturn == null) {
        break missingId;
      }

      id = R.id.mRbSingle;
      RadioButton mRbSingle = rootView.findViewById(id);
      if (mRbSingle == null) {
        break missingId;
      }

      id = R.id.mRg;
      RadioGroup mRg = rootView.findViewById(id);
      if (mRg == null) {
        break missingId;
      }

      // The result is assigned to an EditText variable, so a view with this ID but of another type
      // throws ClassCastException here rather than reaching the missing-view path.
      id = R.id.mTvArriveCity;
      EditText mTvArriveCity = rootView.findViewById(id);
      if (mTvArriveCity == null) {
        break missingId;
      }

      id = R.id.mTvReturnDate;
      TextView mTvReturnDate = rootView.findViewById(id);
      if (mTvReturnDate == null) {
        break missingId;
      }

      id = R.id.mTvStartCity;
      EditText mTvStartCity = rootView.findViewById(id);
      if (mTvStartCity == null) {
        break missingId;
      }

      id = R.id.mTvStartDate;
      TextView mTvStartDate = rootView.findViewById(id);
      if (mTvStartDate == null) {
        break missingId;
      }

      id = R.id.mTvStartDateTitle;
      TextView mTvStartDateTitle = rootView.findViewById(id);
      if (mTvStartDateTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast requires a
      // LinearLayout.
      return new LayoutPublicTransitBinding((LinearLayout) rootView, mBtChange, mLLCity,
          mLLReturnDate, mLLStartDate, mRbReturn, mRbSingle, mRg, mTvArriveCity, mTvReturnDate,
          mTvStartCity, mTvStartDate, mTvStartDateTitle);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
