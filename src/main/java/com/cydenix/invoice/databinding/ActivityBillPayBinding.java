/*
 * Binds the activity_bill_pay layout to thirty typed view references under a LinearLayout root.
 * inflate builds the tree and hands its root to bind, which walks the ids in a fixed order. bind
 * stops at the first id not found and throws naming it; otherwise it passes every view to the
 * private constructor. The binding is immutable afterwards: callers read the public fields and
 * display getRoot, and nothing here sets text, listeners or adapters.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ImagePickerView;

public final class ActivityBillPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the
   * ViewBinding contract so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, assigned once in the constructor and non-null for any instance
   * returned by bind.
   */
  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPayAmount;

  /**
   * Held as ImagePickerView; bind's assignment checks that class, so another view type under
   * R.id.imagePickerView makes bind throw ClassCastException.
   */
  @NonNull
  public final ImagePickerView imagePickerView;

  /**
   * lyNumber and etNumber are separate lookups; bind does not check that one is inside the other,
   * only that both exist under the root.
   */
  @NonNull
  public final LinearLayout lyNumber;

  @NonNull
  public final LinearLayout lySettlement;

  /**
   * Bound whether shown or not: findViewById also finds views whose visibility is GONE, so this
   * field and lyYingqiContent are non-null even when hidden.
   */
  @NonNull
  public final LinearLayout lyXianxiaContent;

  @NonNull
  public final LinearLayout lyYingqiContent;

  /**
   * Only found here; no adapter or layout manager is set, so the list shows nothing until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerviewAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvPassageTitle;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvSettlementTitle;

  @NonNull
  public final TextView tvShouAccount;

  @NonNull
  public final TextView tvShouAccountTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * The parameter order must match the call at the end of bind; with twenty-one TextView
   * parameters, swapping two still compiles but wires fields to the wrong views.
   */
  private ActivityBillPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull EditText etNumber, @NonNull EditText etPayAmount,
      @NonNull ImagePickerView imagePickerView, @NonNull LinearLayout lyNumber,
      @NonNull LinearLayout lySettlement, @NonNull LinearLayout lyXianxiaContent,
      @NonNull LinearLayout lyYingqiContent, @NonNull RecyclerView recyclerviewAccount,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCancel, @NonNull TextView tvDesTitle,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvPassage,
      @NonNull TextView tvPassageTitle, @NonNull TextView tvPayAmountTitle,
      @NonNull TextView tvPayType, @NonNull TextView tvPayTypeTitle, @NonNull TextView tvPayment,
      @NonNull TextView tvSettlement, @NonNull TextView tvSettlementTitle,
      @NonNull TextView tvShouAccount, @NonNull TextView tvShouAccountTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etNumber = etNumber;
    this.etPayAmount = etPayAmount;
    this.imagePickerView = imagePickerView;
    this.lyNumber = lyNumber;
    this.lySettlement = lySettlement;
    this.lyXianxiaContent = lyXianxiaContent;
    this.lyYingqiContent = lyYingqiContent;
    this.recyclerviewAccount = recyclerviewAccount;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCancel = tvCancel;
    this.tvDesTitle = tvDesTitle;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPassage = tvPassage;
    this.tvPassageTitle = tvPassageTitle;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayType = tvPayType;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPayment = tvPayment;
    this.tvSettlement = tvSettlement;
    this.tvSettlementTitle = tvSettlementTitle;
    this.tvShouAccount = tvShouAccount;
    this.tvShouAccountTitle = tvShouAccountTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so changes made through it show in the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static ActivityBillPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached; the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; parent only supplies the root's layout params.
    // The addView below does the attaching, throwing NullPointerException if the flag is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_bill_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups follow field order, so with et_des and tv_time both absent the exception names
      // et_des, the first checked.
      id = R.id.et_des;
      EditText etDes = rootView.findViewById(id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_pay_amount;
      EditText etPayAmount = rootView.findViewById(id);
      if (etPayAmount == null) {
        break missingId;
      }

      // Unlike the other ids this resource name is camel-case, so a search for an underscored name
      // will not find it in the layout.
      id = R.id.imagePickerView;
      ImagePickerView imagePickerView = rootView.findViewById(id);
      if (imagePickerView == null) {
        break missingId;
      }

      id = R.id.ly_number;
      LinearLayout lyNumber = rootView.findViewById(id);
      if (lyNumber == null) {
        break missingId;
      }

      id = R.id.ly_settlement;
      LinearLayout lySettlement = rootView.findViewById(id);
      if (lySettlement == null) {
        break missingId;
      }

      id = R.id.ly_xianxia_content;
      LinearLayout lyXianxiaContent = rootView.findViewById(id);
      if (lyXianxiaContent == null) {
        break missingId;
      }

      id = R.id.ly_yingqi_content;
      LinearLayout lyYingqiContent = rootView.findViewById(id);
      if (lyYingqiContent == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so when a break happens the handler reports exactly
      // the view that was missing.
      id = R.id.recyclerview_account;
      RecyclerView recyclerviewAccount = rootView.findViewById(id);
      if (recyclerviewAccount == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = rootView.findViewById(id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = rootView.findViewById(id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_passage;
      TextView tvPassage = rootView.findViewById(id);
      if (tvPassage == null) {
        break missingId;
      }

      id = R.id.tv_passage_title;
      TextView tvPassageTitle = rootView.findViewById(id);
      if (tvPassageTitle == null) {
        break missingId;
      }

      // If this id is missing, the eighteen views already found are dropped when the exception is
      // thrown; nothing partial is returned.
      id = R.id.tv_pay_amount_title;
      TextView tvPayAmountTitle = rootView.findViewById(id);
      if (tvPayAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = rootView.findViewById(id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_settlement_title;
      TextView tvSettlementTitle = rootView.findViewById(id);
      if (tvSettlementTitle == null) {
        break missingId;
      }

      id = R.id.tv_shou_account;
      TextView tvShouAccount = rootView.findViewById(id);
      if (tvShouAccount == null) {
        break missingId;
      }

      id = R.id.tv_shou_account_title;
      TextView tvShouAccountTitle = rootView.findViewById(id);
      if (tvShouAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call. Adding a view
      // therefore means a new step here, a new field and a new constructor parameter in the same
      // position.
      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one to one; the cast throws
      // ClassCastException when the tree's root is not a LinearLayout, even after all thirty
      // lookups succeed.
      return new ActivityBillPayBinding((LinearLayout) rootView, etDes, etNumber, etPayAmount,
          imagePickerView, lyNumber, lySettlement, lyXianxiaContent, lyYingqiContent,
          recyclerviewAccount, tvAccount, tvAccountTitle, tvAmount, tvAmountTitle, tvCancel,
          tvDesTitle, tvNumberTitle, tvPassage, tvPassageTitle, tvPayAmountTitle, tvPayType,
          tvPayTypeTitle, tvPayment, tvSettlement, tvSettlementTitle, tvShouAccount,
          tvShouAccountTitle, tvTime, tvTimeTitle, tvType, tvTypeTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the NullPointerException message names the layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
