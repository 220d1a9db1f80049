/*
 * Wraps the item_chart_pie_legend layout, a CardView root with an ImageView, three TextViews and a
 * plain View, in typed fields. inflate builds the tree and delegates to bind, which also serves
 * trees inflated elsewhere. bind finds each child by ID in turn and either returns a binding whose
 * five public fields are all non-null or throws.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Pie Chart Legend UI
 *
 */
public final class ItemChartPieLegendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDot;

  private ItemChartPieLegendBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvMoney, @NonNull TextView tvPercent, @NonNull TextView tvTitle,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMoney = tvMoney;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartPieLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartPieLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chart_pie_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartPieLegendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is iv_more, tv_money, tv_percent, tv_title, view_dot. If tv_money and
      // view_dot are both absent, the exception names tv_money.
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root throws ClassCastException
      // rather than the missing-view exception.
      return new ItemChartPieLegendBinding((CardView) rootView, ivMore, tvMoney, tvPercent, tvTitle,
          viewDot);
    }
    // getResourceName maps the last tried ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
