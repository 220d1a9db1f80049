/*
 * Binds select_contract_activity_item, whose FrameLayout root holds thirteen child views that bind
 * resolves by ID in a fixed order before calling the private constructor. Eight TextViews come in
 * pairs named like contract_amount and contract_amount_text. The others are two supplier TextViews
 * and three icgt views typed ConstraintLayout, ImageView and LinearLayout. Binding stops at the
 * first ID not found and throws a NullPointerException naming it. A root that is not a FrameLayout
 * fails the cast when the instance is built.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class SelectContractActivityItemBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, not by an ID lookup, and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contractAmount;

  @NonNull
  public final TextView contractAmountText;

  @NonNull
  public final TextView contractBePaid;

  @NonNull
  public final TextView contractBePaidText;

  @NonNull
  public final TextView contractPaid;

  @NonNull
  public final TextView contractPaidText;

  @NonNull
  public final TextView contractPaying;

  @NonNull
  public final TextView contractPayingText;

  /**
   * Typed as ConstraintLayout, so the view under icgt_ly_content must be one or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout icgtLyContent;

  @NonNull
  public final ImageView icgtSelect;

  @NonNull
  public final LinearLayout icgtSelectGroup;

  @NonNull
  public final TextView supplierTime;

  @NonNull
  public final TextView supplierTitle;

  /**
   * Private, so instances exist only after bind has found all thirteen views non-null.
   */
  private SelectContractActivityItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contractAmount, @NonNull TextView contractAmountText,
      @NonNull TextView contractBePaid, @NonNull TextView contractBePaidText,
      @NonNull TextView contractPaid, @NonNull TextView contractPaidText,
      @NonNull TextView contractPaying, @NonNull TextView contractPayingText,
      @NonNull ConstraintLayout icgtLyContent, @NonNull ImageView icgtSelect,
      @NonNull LinearLayout icgtSelectGroup, @NonNull TextView supplierTime,
      @NonNull TextView supplierTitle) {
    this.rootView = rootView;
    this.contractAmount = contractAmount;
    this.contractAmountText = contractAmountText;
    this.contractBePaid = contractBePaid;
    this.contractBePaidText = contractBePaidText;
    this.contractPaid = contractPaid;
    this.contractPaidText = contractPaidText;
    this.contractPaying = contractPaying;
    this.contractPayingText = contractPayingText;
    this.icgtLyContent = icgtLyContent;
    this.icgtSelect = icgtSelect;
    this.icgtSelectGroup = icgtSelectGroup;
    this.supplierTime = supplierTime;
    this.supplierTitle = supplierTitle;
  }

  /**
   * Returns the root as FrameLayout instead of the plain View declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from its layout_ attributes.
   */
  @NonNull
  public static SelectContractActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContractActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root for bind. Attaching, when requested, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_contract_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContractActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break leaves it naming the first missing view.
    // For example, if contract_amount through contract_paying_text all resolve but icgt_ly_content
    // does not, the exception names icgt_ly_content and the remaining four are never looked up.
    missingId: {
      id = R.id.contract_amount;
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

      // The result type is inferred from the variable, so a view of the wrong class under this ID
      // throws ClassCastException here rather than breaking out of the block.
      id = R.id.icgt_ly_content;
      ConstraintLayout icgtLyContent = rootView.findViewById(id);
      if (icgtLyContent == null) {
        break missingId;
      }

      id = R.id.icgt_select;
      ImageView icgtSelect = rootView.findViewById(id);
      if (icgtSelect == null) {
        break missingId;
      }

      id = R.id.icgt_select_group;
      LinearLayout icgtSelectGroup = rootView.findViewById(id);
      if (icgtSelectGroup == null) {
        break missingId;
      }

      id = R.id.supplier_time;
      TextView supplierTime = rootView.findViewById(id);
      if (supplierTime == null) {
        break missingId;
      }

      id = R.id.supplier_title;
      TextView supplierTitle = rootView.findViewById(id);
      if (supplierTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast is the one check left that
      // can still fail.
      return new SelectContractActivityItemBinding((FrameLayout) rootView, contractAmount,
          contractAmountText, contractBePaid, contractBePaidText, contractPaid, contractPaidText,
          contractPaying, contractPayingText, icgtLyContent, icgtSelect, icgtSelectGroup,
          supplierTime, supplierTitle);
    }
    // Runs only after a break; getResourceName turns the numeric ID into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
