/*
 * Holds typed references to the eleven views of the mileage_filter_view layout under a
 * ConstraintLayout root, among them three EditTexts, a NestedScrollView, a LinearLayout and a
 * RecyclerView. Views come either from one of the inflate overloads or from an existing tree
 * passed to bind, and both routes end in bind. bind checks the IDs in a fixed order and fails on
 * the first one absent. Each inflate or bind call returns a new object, and the class keeps no
 * static state.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MileageFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mmdfClean;

  @NonNull
  public final TextView mmdfConfirm;

  @NonNull
  public final EditText mmdfDate1;

  @NonNull
  public final EditText mmdfDate2;

  @NonNull
  public final NestedScrollView mmdfGroup1;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and applies no cast.
   */
  @NonNull
  public final View mmdfGroup2;

  @NonNull
  public final LinearLayout mmdfGroup3;

  @NonNull
  public final TextView mmdfReset;

  @NonNull
  public final EditText mmdfSearch;

  @NonNull
  public final RecyclerView mmdsRecyclerview1;

  @NonNull
  public final TextView mmdsTitle1;

  private MileageFilterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mmdfClean,
      @NonNull TextView mmdfConfirm, @NonNull EditText mmdfDate1, @NonNull EditText mmdfDate2,
      @NonNull NestedScrollView mmdfGroup1, @NonNull View mmdfGroup2,
      @NonNull LinearLayout mmdfGroup3, @NonNull TextView mmdfReset, @NonNull EditText mmdfSearch,
      @NonNull RecyclerView mmdsRecyclerview1, @NonNull TextView mmdsTitle1) {
    this.rootView = rootView;
    this.mmdfClean = mmdfClean;
    this.mmdfConfirm = mmdfConfirm;
    this.mmdfDate1 = mmdfDate1;
    this.mmdfDate2 = mmdfDate2;
    this.mmdfGroup1 = mmdfGroup1;
    this.mmdfGroup2 = mmdfGroup2;
    this.mmdfGroup3 = mmdfGroup3;
    this.mmdfReset = mmdfReset;
    this.mmdfSearch = mmdfSearch;
    this.mmdsRecyclerview1 = mmdsRecyclerview1;
    this.mmdsTitle1 = mmdsTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mileage_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mmdf_clean;
      ImageView mmdfClean = (ImageView) rootView.findViewById(id);
      if (mmdfClean == null) {
        break missingId;
      }

      id = R.id.mmdf_confirm;
      TextView mmdfConfirm = (TextView) rootView.findViewById(id);
      if (mmdfConfirm == null) {
        break missingId;
      }

      id = R.id.mmdf_date1;
      EditText mmdfDate1 = (EditText) rootView.findViewById(id);
      if (mmdfDate1 == null) {
        break missingId;
      }

      id = R.id.mmdf_date2;
      EditText mmdfDate2 = (EditText) rootView.findViewById(id);
      if (mmdfDate2 == null) {
        break missingId;
      }

      id = R.id.mmdf_group1;
      NestedScrollView mmdfGroup1 = (NestedScrollView) rootView.findViewById(id);
      if (mmdfGroup1 == null) {
        break missingId;
      }

      id = R.id.mmdf_group2;
      View mmdfGroup2 = rootView.findViewById(id);
      if (mmdfGroup2 == null) {
        break missingId;
      }

      id = R.id.mmdf_group3;
      LinearLayout mmdfGroup3 = (LinearLayout) rootView.findViewById(id);
      if (mmdfGroup3 == null) {
        break missingId;
      }

      id = R.id.mmdf_reset;
      TextView mmdfReset = (TextView) rootView.findViewById(id);
      if (mmdfReset == null) {
        break missingId;
      }

      id = R.id.mmdf_search;
      EditText mmdfSearch = (EditText) rootView.findViewById(id);
      if (mmdfSearch == null) {
        break missingId;
      }

      id = R.id.mmds_recyclerview1;
      RecyclerView mmdsRecyclerview1 = (RecyclerView) rootView.findViewById(id);
      if (mmdsRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.mmds_title1;
      TextView mmdsTitle1 = (TextView) rootView.findViewById(id);
      if (mmdsTitle1 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; binding a tree whose root has another class
      // throws ClassCastException at this cast, after all eleven lookups have passed.
      return new MileageFilterViewBinding((ConstraintLayout) rootView, mmdfClean, mmdfConfirm,
          mmdfDate1, mmdfDate2, mmdfGroup1, mmdfGroup2, mmdfGroup3, mmdfReset, mmdfSearch,
          mmdsRecyclerview1, mmdsTitle1);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, with both date fields missing, only mmdf_date1 is reported, because it is checked
    // before mmdf_date2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
