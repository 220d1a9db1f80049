/*
 * Gives typed access to the close icon, legend row, bar list and title of the
 * activity_horizontal_bar layout. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, optionally attaches it and passes the root to bind. bind checks the
 * four views in a fixed order and either builds the binding or throws NullPointerException naming
 * the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Binds activity_horizontal_bar: a LinearLayout root with the title, the close icon, the legend
 * row and the list of horizontal bars.
 */
public final class ActivityHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  private ActivityHorizontalBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLegend, @NonNull RecyclerView rvData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLegend = llLegend;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not the parent; attaching
    // happens on the next line only when asked for.
    View root = inflater.inflate(R.layout.activity_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, ll_legend, rv_data, tv_title. The first null breaks out
    // with id set to that view's ID, so if both the legend and the list are missing, only
    // ll_legend is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityHorizontalBarBinding((LinearLayout) rootView, ivClose, llLegend, rvData,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
