/*
 * Holds typed references to the views of the activity_pay_order_detail layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind. bind looks up twenty-one child views by id
 * in a fixed order and passes them to the private constructor, so every public field is set once
 * and is never null. If any id is absent, no binding is built and an exception names the first
 * missing view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ImagePickerView;

public final class ActivityPayOrderDetailBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it as a
   * NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImagePickerView imagePickerView;

  @NonNull
  public final LinearLayout lyFile;

  @NonNull
  public final LinearLayout lyNumber;

  @NonNull
  public final LinearLayout lySettlement;

  @NonNull
  public final LinearLayout lyYingqiContent;

  /**
   * Only the view is stored here; this class sets no adapter or layout manager on either
   * RecyclerView, so that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewAccount;

  @NonNull
  public final RecyclerView recyclerviewShouAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOtherOrderNo;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemaks;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ActivityPayOrderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImagePickerView imagePickerView, @NonNull LinearLayout lyFile,
      @NonNull LinearLayout lyNumber, @NonNull LinearLayout lySettlement,
      @NonNull LinearLayout lyYingqiContent, @NonNull RecyclerView recyclerviewAccount,
      @NonNull RecyclerView recyclerviewShouAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvBusiness, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOtherOrderNo,
      @NonNull TextView tvPassage, @NonNull TextView tvPayNumber, @NonNull TextView tvPayType,
      @NonNull TextView tvRemaks, @NonNull TextView tvSettlement, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imagePickerView = imagePickerView;
    this.lyFile = lyFile;
    this.lyNumber = lyNumber;
    this.lySettlement = lySettlement;
    this.lyYingqiContent = lyYingqiContent;
    this.recyclerviewAccount = recyclerviewAccount;
    this.recyclerviewShouAccount = recyclerviewShouAccount;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBusiness = tvBusiness;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOtherOrderNo = tvOtherOrderNo;
    this.tvPassage = tvPassage;
    this.tvPayNumber = tvPayNumber;
    this.tvPayType = tvPayType;
    this.tvRemaks = tvRemaks;
    this.tvSettlement = tvSettlement;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root element's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityPayOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only borrows the parent's
    // layout params. The addView below does the attaching, and a true flag with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_pay_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // id whose lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both tv_amount and
      // tv_time were absent the exception would name only tv_amount.
      id = R.id.imagePickerView;
      // findViewById searches rootView and its descendants. If the id exists but belongs to a view
      // of another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      ImagePickerView imagePickerView = rootView.findViewById(id);
      if (imagePickerView == null) {
        break missingId;
      }

      id = R.id.ly_file;
      LinearLayout lyFile = rootView.findViewById(id);
      if (lyFile == null) {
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

      id = R.id.ly_yingqi_content;
      LinearLayout lyYingqiContent = rootView.findViewById(id);
      if (lyYingqiContent == null) {
        break missingId;
      }

      id = R.id.recyclerview_account;
      RecyclerView recyclerviewAccount = rootView.findViewById(id);
      if (recyclerviewAccount == null) {
        break missingId;
      }

      id = R.id.recyclerview_shou_account;
      RecyclerView recyclerviewShouAccount = rootView.findViewById(id);
      if (recyclerviewShouAccount == null) {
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

      id = R.id.tv_business;
      TextView tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_other_orderNo;
      TextView tvOtherOrderNo = rootView.findViewById(id);
      if (tvOtherOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_passage;
      TextView tvPassage = rootView.findViewById(id);
      if (tvPassage == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = rootView.findViewById(id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_remaks;
      TextView tvRemaks = rootView.findViewById(id);
      if (tvRemaks == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = rootView.findViewById(id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires rootView itself to
      // be a NestedScrollView, and any other root type throws ClassCastException.
      return new ActivityPayOrderDetailBinding((NestedScrollView) rootView, imagePickerView, lyFile,
          lyNumber, lySettlement, lyYingqiContent, recyclerviewAccount, recyclerviewShouAccount,
          tvAmount, tvAmountTitle, tvBusiness, tvDes, tvName, tvNumber, tvOtherOrderNo, tvPassage,
          tvPayNumber, tvPayType, tvRemaks, tvSettlement, tvState, tvTime);
    }
    // getResourceName turns the failed id into its full resource name; for example, a missing
    // tv_time produces a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
