/*
 * Gives typed access to the views of the activity_cost_sharing layout, whose root is a
 * ResizeLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and hands everything to the private constructor, throwing a
 * NullPointerException that names the first id it cannot find. The root is stored twice, as
 * rootView behind getRoot and as the public mainLayout field; both refer to the same object.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ResizeLayout;

public final class ActivityCostSharingBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final TextView amountConsumption;

  @NonNull
  public final TextView amountConsumptionHint;

  @NonNull
  public final TextView amountConsumptionPrice;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View amountLine;

  @NonNull
  public final TextView apportionmentRatio;

  @NonNull
  public final TextView apportionmentRatioView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView evenlyApportionedBtn;

  /**
   * Same object as rootView. bind takes it from a cast of the root rather than from an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ResizeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareTotalAmount;

  @NonNull
  public final TextView shareTotalAmountView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Only stores its arguments. bind has already ensured that none of them is null.
   */
  private ActivityCostSharingBinding(@NonNull ResizeLayout rootView,
      @NonNull TextView amountConsumption, @NonNull TextView amountConsumptionHint,
      @NonNull TextView amountConsumptionPrice, @NonNull View amountLine,
      @NonNull TextView apportionmentRatio, @NonNull TextView apportionmentRatioView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView confirmBtn,
      @NonNull TextView evenlyApportionedBtn, @NonNull ResizeLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView shareTotalAmount,
      @NonNull TextView shareTotalAmountView, @NonNull View splitLine,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.amountConsumption = amountConsumption;
    this.amountConsumptionHint = amountConsumptionHint;
    this.amountConsumptionPrice = amountConsumptionPrice;
    this.amountLine = amountLine;
    this.apportionmentRatio = apportionmentRatio;
    this.apportionmentRatioView = apportionmentRatioView;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.evenlyApportionedBtn = evenlyApportionedBtn;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.shareTotalAmount = shareTotalAmount;
    this.shareTotalAmountView = shareTotalAmountView;
    this.splitLine = splitLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so bind receives the inflated
    // ResizeLayout rather than the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cost_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostSharingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding the
    // id that failed. Success returns from inside the block.
    missingId: {
      id = R.id.amount_consumption;
      TextView amountConsumption = rootView.findViewById(id);
      if (amountConsumption == null) {
        break missingId;
      }

      id = R.id.amount_consumption_hint;
      TextView amountConsumptionHint = rootView.findViewById(id);
      if (amountConsumptionHint == null) {
        break missingId;
      }

      id = R.id.amount_consumption_price;
      TextView amountConsumptionPrice = rootView.findViewById(id);
      if (amountConsumptionPrice == null) {
        break missingId;
      }

      id = R.id.amount_line;
      View amountLine = rootView.findViewById(id);
      if (amountLine == null) {
        break missingId;
      }

      id = R.id.apportionment_ratio;
      TextView apportionmentRatio = rootView.findViewById(id);
      if (apportionmentRatio == null) {
        break missingId;
      }

      id = R.id.apportionment_ratio_view;
      TextView apportionmentRatioView = rootView.findViewById(id);
      if (apportionmentRatioView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.evenly_apportioned_btn;
      TextView evenlyApportionedBtn = rootView.findViewById(id);
      if (evenlyApportionedBtn == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A missing id earlier in the list is reported
      // first. If the root is not a ResizeLayout, ClassCastException is thrown here and the
      // remaining ids are never checked.
      ResizeLayout mainLayout = (ResizeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_total_amount;
      TextView shareTotalAmount = rootView.findViewById(id);
      if (shareTotalAmount == null) {
        break missingId;
      }

      id = R.id.share_total_amount_view;
      TextView shareTotalAmountView = rootView.findViewById(id);
      if (shareTotalAmountView == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // ConstraintLayout comes from the androidx library, so the view under title_layout must be
      // that class or a subclass.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast repeats the one done for mainLayout, so both constructor arguments refer to
      // the same view.
      return new ActivityCostSharingBinding((ResizeLayout) rootView, amountConsumption,
          amountConsumptionHint, amountConsumptionPrice, amountLine, apportionmentRatio,
          apportionmentRatioView, bottomLayout, confirmBtn, evenlyApportionedBtn, mainLayout,
          recyclerView, shareTotalAmount, shareTotalAmountView, splitLine, titleLayout);
    }
    // Reached only through a break. The message names the resource whose lookup failed, resolved
    // from id through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
