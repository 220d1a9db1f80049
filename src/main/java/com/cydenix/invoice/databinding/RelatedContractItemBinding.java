/*
 * Binds the related_contract_item layout to final references: a ConstraintLayout root, eleven
 * TextViews and a ConstraintLayout field idctGroup. Both inflate overloads end in bind, which
 * looks up the twelve children by id in a fixed order and constructs an instance only when all are
 * found, so every public field is non-null for the binding's lifetime.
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

public final class RelatedContractItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractAmount;

  @NonNull
  public final TextView contractAmountText;

  @NonNull
  public final TextView contractBePaid;

  @NonNull
  public final TextView contractBePaidText;

  @NonNull
  public final TextView contractDataText;

  @NonNull
  public final TextView contractPaid;

  @NonNull
  public final TextView contractPaidText;

  @NonNull
  public final TextView contractPaying;

  @NonNull
  public final TextView contractPayingText;

  @NonNull
  public final TextView contractTitle;

  @NonNull
  public final TextView idctDelete;

  @NonNull
  public final ConstraintLayout idctGroup;

  /**
   * Private, so every instance passes through the checks in bind; arguments are stored without
   * further validation.
   */
  private RelatedContractItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractAmount, @NonNull TextView contractAmountText,
      @NonNull TextView contractBePaid, @NonNull TextView contractBePaidText,
      @NonNull TextView contractDataText, @NonNull TextView contractPaid,
      @NonNull TextView contractPaidText, @NonNull TextView contractPaying,
      @NonNull TextView contractPayingText, @NonNull TextView contractTitle,
      @NonNull TextView idctDelete, @NonNull ConstraintLayout idctGroup) {
    this.rootView = rootView;
    this.contractAmount = contractAmount;
    this.contractAmountText = contractAmountText;
    this.contractBePaid = contractBePaid;
    this.contractBePaidText = contractBePaidText;
    this.contractDataText = contractDataText;
    this.contractPaid = contractPaid;
    this.contractPaidText = contractPaidText;
    this.contractPaying = contractPaying;
    this.contractPayingText = contractPayingText;
    this.contractTitle = contractTitle;
    this.idctDelete = idctDelete;
    this.idctGroup = idctGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout params are not applied; the result is a detached tree
    // the caller must add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is this layout's root, not the parent;
    // a given parent still contributes layout params, and attaching, when asked, is a separate
    // addView.
    View root = inflater.inflate(R.layout.related_contract_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedContractItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in the order written and stop at the first miss, e.g. with contract_title and
    // idct_delete both absent, id ends as R.id.contract_title and the message names only it.
    missingId: {
      id = R.id.contract_amount;
      // Each match is cast to the declared type, so a view of a different class under this id
      // throws ClassCastException rather than reaching the break.
      TextView contractAmount = rootView.findViewById(id);
      if (contractAmount == null) {
        break missingId;
      }

      id = R.id.contract_amount_text;
      TextView contractAmountText = rootView.findViewById(id);
      if (contractAmountText == null) {
        break missingId;
      }

      id = R.id.contract_be_paid;
      TextView contractBePaid = rootView.findViewById(id);
      if (contractBePaid == null) {
        break missingId;
      }

      id = R.id.contract_be_paid_text;
      TextView contractBePaidText = rootView.findViewById(id);
      if (contractBePaidText == null) {
        break missingId;
      }

      id = R.id.contract_data_text;
      TextView contractDataText = rootView.findViewById(id);
      if (contractDataText == null) {
        break missingId;
      }

      id = R.id.contract_paid;
      TextView contractPaid = rootView.findViewById(id);
      if (contractPaid == null) {
        break missingId;
      }

      id = R.id.contract_paid_text;
      TextView contractPaidText = rootView.findViewById(id);
      if (contractPaidText == null) {
        break missingId;
      }

      id = R.id.contract_paying;
      TextView contractPaying = rootView.findViewById(id);
      if (contractPaying == null) {
        break missingId;
      }

      id = R.id.contract_paying_text;
      TextView contractPayingText = rootView.findViewById(id);
      if (contractPayingText == null) {
        break missingId;
      }

      id = R.id.contract_title;
      TextView contractTitle = rootView.findViewById(id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.idct_delete;
      TextView idctDelete = rootView.findViewById(id);
      if (idctDelete == null) {
        break missingId;
      }

      id = R.id.idct_group;
      // idct_group is typed as ConstraintLayout, so that id must belong to a ConstraintLayout in
      // this tree.
      ConstraintLayout idctGroup = rootView.findViewById(id);
      if (idctGroup == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws unless the root element is
      // a ConstraintLayout.
      return new RelatedContractItemBinding((ConstraintLayout) rootView, contractAmount,
          contractAmountText, contractBePaid, contractBePaidText, contractDataText, contractPaid,
          contractPaidText, contractPaying, contractPayingText, contractTitle, idctDelete,
          idctGroup);
    }
    // getResourceName converts the failed numeric id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
