/*
 * Wraps the item_chart_legend layout, a LinearLayout root holding a TextView at tv_legend and a
 * plain View at view_dot, in typed fields. inflate creates the tree and delegates to bind, which
 * looks up both IDs in turn and builds the binding only when each is found.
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

/**
 * Chart legend item: a dot and a legend text
 *
 */
public final class ItemChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final View viewDot;

  private ItemChartLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLegend,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvLegend = tvLegend;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root can be added explicitly. A null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartLegendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_legend;
      TextView tvLegend = rootView.findViewById(id);
      if (tvLegend == null) {
        break missingId;
      }

      // Looked up after tv_legend, so when both are absent the message names only tv_legend.
      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemChartLegendBinding((LinearLayout) rootView, tvLegend, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
