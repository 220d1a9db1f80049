/*
 * Wraps the item_project_contract layout. The inflate overloads create the view tree and pass its
 * root to bind, which resolves eight children by id, one of them a nested ConstraintLayout, and
 * holds them in a single instance. A missing id stops binding at the first gap with a
 * NullPointerException that names it. No partial binding exists, since the instance is built only
 * after every lookup succeeds.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Fields are public and final, so callers read and configure the views directly but can never swap
 * one view for another after bind.
 */
public final class ItemProjectContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractAmountText;

  @NonNull
  public final TextView contractBePaidText;

  @NonNull
  public final TextView contractPayingText;

  /**
   * A container inside the root, looked up as ConstraintLayout. If the view under idct_group is of
   * another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout idctGroup;

  @NonNull
  public final TextView tvContractAmount;

  @NonNull
  public final TextView tvContractIncome;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvName;

  private ItemProjectContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractAmountText, @NonNull TextView contractBePaidText,
      @NonNull TextView contractPayingText, @NonNull ConstraintLayout idctGroup,
      @NonNull TextView tvContractAmount, @NonNull TextView tvContractIncome,
      @NonNull TextView tvContractTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contractAmountText = contractAmountText;
    this.contractBePaidText = contractBePaidText;
    this.contractPayingText = contractPayingText;
    this.idctGroup = idctGroup;
    this.tvContractAmount = tvContractAmount;
    this.tvContractIncome = tvContractIncome;
    this.tvContractTitle = tvContractTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the item root gets no LayoutParams from a container, and the result
    // stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below only when asked for, and either
    // way bind receives the item root.
    View root = inflater.inflate(R.layout.item_project_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectContractBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out of the block, skipping the
    // constructor call.
    missingId: {
      id = R.id.contract_amount_text;
      TextView contractAmountText = rootView.findViewById(id);
      if (contractAmountText == null) {
        break missingId;
      }

      id = R.id.contract_be_paid_text;
      TextView contractBePaidText = rootView.findViewById(id);
      if (contractBePaidText == null) {
        break missingId;
      }

      id = R.id.contract_paying_text;
      TextView contractPayingText = rootView.findViewById(id);
      if (contractPayingText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so a view is found whether it sits
      // directly under the root or deeper.
      id = R.id.idct_group;
      ConstraintLayout idctGroup = rootView.findViewById(id);
      if (idctGroup == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount;
      TextView tvContractAmount = rootView.findViewById(id);
      if (tvContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_contract_income;
      TextView tvContractIncome = rootView.findViewById(id);
      if (tvContractIncome == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast assumes the layout root is
      // a ConstraintLayout.
      return new ItemProjectContractBinding((ConstraintLayout) rootView, contractAmountText,
          contractBePaidText, contractPayingText, idctGroup, tvContractAmount, tvContractIncome,
          tvContractTitle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
