/*
 * Binds layout_hotel, a LinearLayout root with two LinearLayouts, four TextViews and two
 * SelectToAnotherView widgets. inflate creates the tree and hands the root to bind. bind finds all
 * eight child views by ID in a fixed order and builds the holder only after that, so a holder
 * never exists with a field unset. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.process.SelectToAnotherView;

public final class LayoutHotelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlLeaveDate;

  @NonNull
  public final LinearLayout mLlStartDate;

  @NonNull
  public final SelectToAnotherView mStaToSelectCategory;

  @NonNull
  public final SelectToAnotherView mStaToSelectPerson;

  @NonNull
  public final TextView mTvDays;

  @NonNull
  public final TextView mTvLeaveDate;

  @NonNull
  public final TextView mTvStartDate;

  @NonNull
  public final TextView mTvStartDateTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments must
   * follow the order of the fields.
   */
  private LayoutHotelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLlLeaveDate,
      @NonNull LinearLayout mLlStartDate,
      @NonNull SelectToAnotherView mStaToSelectCategory,
      @NonNull SelectToAnotherView mStaToSelectPerson, @NonNull TextView mTvDays,
      @NonNull TextView mTvLeaveDate, @NonNull TextView mTvStartDate,
      @NonNull TextView mTvStartDateTitle) {
    this.rootView = rootView;
    this.mLlLeaveDate = mLlLeaveDate;
    this.mLlStartDate = mLlStartDate;
    this.mStaToSelectCategory = mStaToSelectCategory;
    this.mStaToSelectPerson = mStaToSelectPerson;
    this.mTvDays = mTvDays;
    this.mTvLeaveDate = mTvLeaveDate;
    this.mTvStartDate = mTvStartDate;
    this.mTvStartDateTitle = mTvStartDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The root is then added to the parent by hand when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw. Lookups after the failing one are not tried.
    missingId: {
      id = R.id.mLlLeaveDate;
      LinearLayout mLlLeaveDate = rootView.findViewById(id);
      if (mLlLeaveDate == null) {
        break missingId;
      }

      id = R.id.mLlStartDate;
      LinearLayout mLlStartDate = rootView.findViewById(id);
      if (mLlStartDate == null) {
        break missingId;
      }

      id = R.id.mStaToSelectCategory;
      SelectToAnotherView mStaToSelectCategory = rootView.findViewById(id);
      if (mStaToSelectCategory == null) {
        break missingId;
      }

      id = R.id.mStaToSelectPerson;
      SelectToAnotherView mStaToSelectPerson = rootView.findViewById(id);
      if (mStaToSelectPerson == null) {
        break missingId;
      }

      // Worked case: if the first four views are found but mTvDays is absent, id now holds
      // R.id.mTvDays, the break fires, and the exception names that ID.
      id = R.id.mTvDays;
      TextView mTvDays = rootView.findViewById(id);
      if (mTvDays == null) {
        break missingId;
      }

      id = R.id.mTvLeaveDate;
      TextView mTvLeaveDate = rootView.findViewById(id);
      if (mTvLeaveDate == null) {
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

      return new LayoutHotelBinding((LinearLayout) rootView, mLlLeaveDate, mLlStartDate,
          mStaToSelectCategory, mStaToSelectPerson, mTvDays, mTvLeaveDate, mTvStartDate,
          mTvStartDateTitle);
    }
    // Reaching here means a lookup returned null. The exception carries the resource name of that
    // one view only, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
