/*
 * Holds the views of the amount-distribution item layout: a ConstraintLayout root, a
 * SimpleDraweeView, a ProgressBar and three TextViews. inflate builds the tree from
 * R.layout.amount_distribution_item and passes it to bind. bind resolves each child by ID and
 * builds the object only when all five are found. Otherwise it throws for the first one missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class AmountDistributionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTitle;

  private AmountDistributionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgLogo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPrice, @NonNull TextView tvRatio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.progressBar = progressBar;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens through the explicit addView below.
    // That addView throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.amount_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountDistributionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the throw, skipping the later
    // lookups and the constructor.
    missingId: {
      id = R.id.img_logo;
      SimpleDraweeView imgLogo = (SimpleDraweeView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AmountDistributionItemBinding((ConstraintLayout) rootView, imgLogo, progressBar,
          tvPrice, tvRatio, tvTitle);
    }
    // id still holds the failed lookup's ID, and its resource name goes into the message. For
    // example, id is R.id.progress_bar when img_logo exists but progress_bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
