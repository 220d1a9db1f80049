/*
 * Wraps the fragment_charts layout, whose root is a RelativeLayout holding content and error
 * containers, a loading progress bar, a type radio group and a chart pager. inflate produces the
 * root and passes it to bind. bind resolves the five children by ID in order, throwing on the
 * first miss, and the constructor stores them in final fields that getRoot and the public members
 * expose.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

public final class FragmentChartsBinding implements ViewBinding {
  /**
   * Reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlError;

  @NonNull
  public final ProgressBar mPbLoading;

  @NonNull
  public final RadioGroup mRgType;

  @NonNull
  public final ViewPager mVpChart;

  private FragmentChartsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlError, @NonNull ProgressBar mPbLoading,
      @NonNull RadioGroup mRgType, @NonNull ViewPager mVpChart) {
    this.rootView = rootView;
    this.mLlContent = mLlContent;
    this.mLlError = mLlError;
    this.mPbLoading = mPbLoading;
    this.mRgType = mRgType;
    this.mVpChart = mVpChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the inflater returns the layout root, which bind casts
    // and searches.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed.
    // Example: if mPbLoading is missing, id equals R.id.mPbLoading, and mRgType and mVpChart are
    // not looked up.
    missingId: {
      id = R.id.mLlContent;
      LinearLayout mLlContent = (LinearLayout) rootView.findViewById(id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlError;
      LinearLayout mLlError = (LinearLayout) rootView.findViewById(id);
      if (mLlError == null) {
        break missingId;
      }

      id = R.id.mPbLoading;
      ProgressBar mPbLoading = (ProgressBar) rootView.findViewById(id);
      if (mPbLoading == null) {
        break missingId;
      }

      id = R.id.mRgType;
      RadioGroup mRgType = (RadioGroup) rootView.findViewById(id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mVpChart;
      ViewPager mVpChart = (ViewPager) rootView.findViewById(id);
      if (mVpChart == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind was given a root of
      // another type.
      return new FragmentChartsBinding((RelativeLayout) rootView, mLlContent, mLlError, mPbLoading,
          mRgType, mVpChart);
    }
    // Builds the error text from the resource name of the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
