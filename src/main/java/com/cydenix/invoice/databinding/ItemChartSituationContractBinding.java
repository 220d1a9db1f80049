/*
 * Wraps the item_chart_situation_contract layout, a CardView root holding a ConstraintLayout and
 * five TextViews, in typed fields. inflate creates the tree and hands its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up the six IDs one by one and calls
 * the private constructor only once each is found, so every public field is final and non-null.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Chart contract situation item
 *
 */
public final class ItemChartSituationContractBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as ConstraintLayout, so the view at layout_contrast in this layout must be one, or bind
   * throws ClassCastException on the lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContrast;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyPercent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberPercent;

  @NonNull
  public final TextView tvType;

  private ItemChartSituationContractBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layoutContrast, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyPercent, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberPercent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutContrast = layoutContrast;
    this.tvMoney = tvMoney;
    this.tvMoneyPercent = tvMoneyPercent;
    this.tvNumber = tvNumber;
    this.tvNumberPercent = tvNumberPercent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSituationContractBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_width and layout_height unapplied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSituationContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives matching layout params. Attaching is separate, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chart_situation_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSituationContractBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order matters only for the error: with tv_number and tv_type both missing, the
      // exception names tv_number.
      id = R.id.layout_contrast;
      ConstraintLayout layoutContrast = rootView.findViewById(id);
      if (layoutContrast == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_percent;
      TextView tvNumberPercent = rootView.findViewById(id);
      if (tvNumberPercent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemChartSituationContractBinding((CardView) rootView, layoutContrast, tvMoney,
          tvMoneyPercent, tvNumber, tvNumberPercent, tvType);
    }
    // Maps the ID of the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
