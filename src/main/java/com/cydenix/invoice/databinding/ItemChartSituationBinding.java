/*
 * Wraps the item_chart_situation layout, a CardView root with two ImageViews, a LinearLayout and
 * three TextViews, in typed fields. Callers use inflate, which creates the tree and passes its
 * root to bind, or they call bind on a tree already present. bind resolves the six IDs in a fixed
 * order and builds the binding only after every one is found, so a partly bound instance never
 * exists.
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

/**
 * Chart situation item
 *
 */
public final class ItemChartSituationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout layoutContrast;

  /**
   * Held as an ImageView, so the view at tv_goto must be an ImageView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvGoto;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyPercent;

  @NonNull
  public final TextView tvType;

  private ItemChartSituationBinding(@NonNull CardView rootView, @NonNull ImageView ivHint,
      @NonNull LinearLayout layoutContrast, @NonNull ImageView tvGoto, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyPercent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.layoutContrast = layoutContrast;
    this.tvGoto = tvGoto;
    this.tvMoney = tvMoney;
    this.tvMoneyPercent = tvMoneyPercent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and addView attaches afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSituationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The first null lookup ends the block. With iv_hint present but layout_contrast and tv_type
      // missing, the message names layout_contrast.
      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.layout_contrast;
      LinearLayout layoutContrast = rootView.findViewById(id);
      if (layoutContrast == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      ImageView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_percent;
      TextView tvMoneyPercent = rootView.findViewById(id);
      if (tvMoneyPercent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a CardView root.
      return new ItemChartSituationBinding((CardView) rootView, ivHint, layoutContrast, tvGoto,
          tvMoney, tvMoneyPercent, tvType);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
