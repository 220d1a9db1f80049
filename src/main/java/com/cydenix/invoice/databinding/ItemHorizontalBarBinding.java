/*
 * Binds the item_horizontal_bar layout: a ConstraintLayout holding a plain View with id line, two
 * progress bars, a month label and two value labels, all resolved once by bind into final fields.
 * The inflate overloads build the tree and route it through bind, the only place that creates an
 * instance. Lookups run in declaration order, line first and tv_value2 last, and the first missing
 * id stops the rest and is named in the thrown exception, so a layout lacking both tv_month and
 * tv_value2 reports tv_month.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View because the lookup result is stored without a cast, so any widget type may
   * carry this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private ItemHorizontalBarBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull TextView tvMonth, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.line = line;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.tvMonth = tvMonth;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.line;
      // No cast here, unlike the other lookups, so this step can only fail by returning null.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      // progress_bar1 and progress_bar2 are distinct ids checked separately; each must resolve to
      // a ProgressBar or the cast throws ClassCastException.
      ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = (TextView) rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = (TextView) rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemHorizontalBarBinding((ConstraintLayout) rootView, line, progressBar1,
          progressBar2, tvMonth, tvValue1, tvValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
