/*
 * Gives typed access to the chart screen's tab bar and ViewPager2. Inflation hands the layout's
 * root to bind, which finds the two views by id and throws, naming the id, if one is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_chart: a LinearLayout root with the report tabs above the pager of reports.
 */
public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabChart;

  @NonNull
  public final ViewPager2 vpChart;

  private ActivityChartBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabChart,
      @NonNull ViewPager2 vpChart) {
    this.rootView = rootView;
    this.tabChart = tabChart;
    this.vpChart = vpChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here keeps the layout's root as the return value; a requested attach is done
    // separately.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leads to the exception, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.tab_chart;
      TabLayout tabChart = rootView.findViewById(id);
      if (tabChart == null) {
        break missingId;
      }

      id = R.id.vp_chart;
      ViewPager2 vpChart = rootView.findViewById(id);
      if (vpChart == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new ActivityChartBinding((LinearLayout) rootView, tabChart, vpChart);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
