/*
 * Binds the item_char_bar_chart layout: a CardView root holding an MPAndroidChart BarChart, two
 * image views, a legend container, and title and unit text views. inflate builds the tree, and
 * bind resolves all six children in a fixed order. The returned binding gives callers direct
 * access to the chart and the views around it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ItemCharBarChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * findViewById's result is cast to the variable's type on assignment in bind. The layout must
   * declare a BarChart under the barChart ID, or that assignment throws a ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemCharBarChartBinding(@NonNull CardView rootView, @NonNull BarChart barChart,
      @NonNull ImageView ivHint, @NonNull ImageView ivOpen, @NonNull LinearLayout llLegend,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivHint = ivHint;
    this.ivOpen = ivOpen;
    this.llLegend = llLegend;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the attachToParent flag is applied afterwards with addView.
    View root = inflater.inflate(R.layout.item_char_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharBarChartBinding bind(@NonNull View rootView) {
    int id;
    // IDs such as iv_hint, ll_legend, tv_title and tv_unit also appear in the combined chart
    // binding. findViewById searches only rootView and its descendants, so each binding picks up
    // its own copies.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemCharBarChartBinding((CardView) rootView, barChart, ivHint, ivOpen, llLegend,
          tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
