/*
 * Binds the fragment_chart_new layout, whose views are a title with hint icons, a date label, a
 * radio group with month, quarter, year and custom choices, and a refresh container. inflate
 * inflates the layout and passes its root to bind. bind checks the eleven child IDs in declaration
 * order, stops at the first one it cannot find, and reports that ID in a NullPointerException.
 * When every lookup succeeds, it stores all the references in final fields next to the
 * LinearLayout root that getRoot returns.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class FragmentChartNewBinding implements ViewBinding {
  /**
   * Private, so the only way to read the root is getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivHintTitle;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * Found by the ID layout_root, separate from rootView. findViewById also matches the view it is
   * called on, so this is the root itself if the root carries that ID.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbQuarter;

  @NonNull
  public final RadioButton rbYear;

  /**
   * The group holding the four date radio buttons. The buttons are also exposed as their own
   * fields, so callers can reach them without searching the group.
   */
  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private FragmentChartNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull ImageView ivHintTitle, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull LinearLayout layoutRoot, @NonNull RadioButton rbCustom, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbQuarter, @NonNull RadioButton rbYear, @NonNull RadioGroup rgDate,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.ivHintTitle = ivHintTitle;
    this.layoutRefresh = layoutRefresh;
    this.layoutRoot = layoutRoot;
    this.rbCustom = rbCustom;
    this.rbMonth = rbMonth;
    this.rbQuarter = rbQuarter;
    this.rbYear = rbYear;
    this.rgDate = rgDate;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the call returns the layout root
    // that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chart_new, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Leaving the labelled block early skips the constructor call and goes to the throw, with id
    // holding the failed lookup's ID. Example: if rb_month is missing, the first five lookups
    // succeed, id is R.id.rb_month at the break, and rb_quarter onward are never searched.
    missingId: {
      id = R.id.iv_hint;
      // Each cast assumes the layout declares this ID on the matching widget type. A view of a
      // different class throws ClassCastException here, not the missing-view error.
      ImageView ivHint = (ImageView) rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_hint_title;
      ImageView ivHintTitle = (ImageView) rootView.findViewById(id);
      if (ivHintTitle == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = (LinearLayout) rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = (RadioButton) rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = (RadioButton) rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_quarter;
      RadioButton rbQuarter = (RadioButton) rootView.findViewById(id);
      if (rbQuarter == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = (RadioButton) rootView.findViewById(id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rg_date;
      RadioGroup rgDate = (RadioGroup) rootView.findViewById(id);
      if (rgDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The root cast requires a
      // LinearLayout.
      return new FragmentChartNewBinding((LinearLayout) rootView, ivHint, ivHintTitle,
          layoutRefresh, layoutRoot, rbCustom, rbMonth, rbQuarter, rbYear, rgDate, tvDate, tvTitle);
    }
    // The ID left from the failed lookup is turned into its resource name so the exception shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
