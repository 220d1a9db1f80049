/*
 * Gives typed access to the include_remeber_cost_head layout: sixteen views of the EditText,
 * NullMenuEditText, TextView, SimpleDraweeView and LinearLayout types, held with a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up each ID in a fixed
 * order and builds the binding only when every lookup succeeds. At the first miss it stops and
 * throws an exception with that ID's resource name, so a binding that is returned has all sixteen
 * fields non-null. The constructor is private, so bind is the only way to get an instance.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public final class IncludeRemeberCostHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText irchCity;

  @NonNull
  public final EditText irchEdInvoiceType;

  @NonNull
  public final EditText irchEndDate;

  @NonNull
  public final LinearLayout irchEndDateGroup;

  @NonNull
  public final SimpleDraweeView irchImg;

  @NonNull
  public final LinearLayout irchLyInvoiceType;

  /**
   * NullMenuEditText comes from the app's own widget package. The binding only stores it and calls
   * none of its members.
   */
  @NonNull
  public final NullMenuEditText irchMoney;

  @NonNull
  public final TextView irchName;

  @NonNull
  public final TextView irchOriginalName;

  @NonNull
  public final EditText irchReason;

  @NonNull
  public final TextView irchReasonLabel;

  @NonNull
  public final LinearLayout irchSelectCity;

  @NonNull
  public final EditText irchStartDate;

  @NonNull
  public final LinearLayout irchStartDateGroup;

  @NonNull
  public final NullMenuEditText irchTax;

  @NonNull
  public final LinearLayout irchTypeGroup;

  /**
   * Many of the parameters share a type (six LinearLayouts, counting the root, five EditTexts,
   * three TextViews), so two arguments swapped in the call from bind would still compile but would
   * fill the wrong fields. The call order must match this parameter list.
   */
  private IncludeRemeberCostHeadBinding(@NonNull LinearLayout rootView, @NonNull EditText irchCity,
      @NonNull EditText irchEdInvoiceType, @NonNull EditText irchEndDate,
      @NonNull LinearLayout irchEndDateGroup, @NonNull SimpleDraweeView irchImg,
      @NonNull LinearLayout irchLyInvoiceType, @NonNull NullMenuEditText irchMoney,
      @NonNull TextView irchName, @NonNull TextView irchOriginalName, @NonNull EditText irchReason,
      @NonNull TextView irchReasonLabel, @NonNull LinearLayout irchSelectCity,
      @NonNull EditText irchStartDate, @NonNull LinearLayout irchStartDateGroup,
      @NonNull NullMenuEditText irchTax, @NonNull LinearLayout irchTypeGroup) {
    this.rootView = rootView;
    this.irchCity = irchCity;
    this.irchEdInvoiceType = irchEdInvoiceType;
    this.irchEndDate = irchEndDate;
    this.irchEndDateGroup = irchEndDateGroup;
    this.irchImg = irchImg;
    this.irchLyInvoiceType = irchLyInvoiceType;
    this.irchMoney = irchMoney;
    this.irchName = irchName;
    this.irchOriginalName = irchOriginalName;
    this.irchReason = irchReason;
    this.irchReasonLabel = irchReasonLabel;
    this.irchSelectCity = irchSelectCity;
    this.irchStartDate = irchStartDate;
    this.irchStartDateGroup = irchStartDateGroup;
    this.irchTax = irchTax;
    this.irchTypeGroup = irchTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRemeberCostHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRemeberCostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached. The addView below
    // runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_remeber_cost_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRemeberCostHeadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // The sixteen lookups run in the same order as the fields. Each one sets id first, so a break
    // reports exactly the lookup that returned null. When several views are missing, the one
    // earliest in this order is named.
    missingId: {
      id = R.id.irch_city;
      EditText irchCity = rootView.findViewById(id);
      if (irchCity == null) {
        break missingId;
      }

      id = R.id.irch_ed_invoice_type;
      EditText irchEdInvoiceType = rootView.findViewById(id);
      if (irchEdInvoiceType == null) {
        break missingId;
      }

      id = R.id.irch_end_date;
      EditText irchEndDate = rootView.findViewById(id);
      if (irchEndDate == null) {
        break missingId;
      }

      id = R.id.irch_end_date_group;
      LinearLayout irchEndDateGroup = rootView.findViewById(id);
      if (irchEndDateGroup == null) {
        break missingId;
      }

      id = R.id.irch_img;
      SimpleDraweeView irchImg = rootView.findViewById(id);
      if (irchImg == null) {
        break missingId;
      }

      id = R.id.irch_ly_invoice_type;
      LinearLayout irchLyInvoiceType = rootView.findViewById(id);
      if (irchLyInvoiceType == null) {
        break missingId;
      }

      // The NullMenuEditText type comes from the local variable. A view with this ID that is some
      // other class fails with ClassCastException at this assignment rather than reaching the null
      // check.
      id = R.id.irch_money;
      NullMenuEditText irchMoney = rootView.findViewById(id);
      if (irchMoney == null) {
        break missingId;
      }

      id = R.id.irch_name;
      TextView irchName = rootView.findViewById(id);
      if (irchName == null) {
        break missingId;
      }

      id = R.id.irch_original_name;
      TextView irchOriginalName = rootView.findViewById(id);
      if (irchOriginalName == null) {
        break missingId;
      }

      id = R.id.irch_reason;
      EditText irchReason = rootView.findViewById(id);
      if (irchReason == null) {
        break missingId;
      }

      id = R.id.irch_reason_label;
      TextView irchReasonLabel = rootView.findViewById(id);
      if (irchReasonLabel == null) {
        break missingId;
      }

      id = R.id.irch_select_city;
      LinearLayout irchSelectCity = rootView.findViewById(id);
      if (irchSelectCity == null) {
        break missingId;
      }

      id = R.id.irch_start_date;
      EditText irchStartDate = rootView.findViewById(id);
      if (irchStartDate == null) {
        break missingId;
      }

      id = R.id.irch_start_date_group;
      LinearLayout irchStartDateGroup = rootView.findViewById(id);
      if (irchStartDateGroup == null) {
        break missingId;
      }

      id = R.id.irch_tax;
      // This is the second NullMenuEditText lookup. It follows the same rule as irch_money: a
      // wrong view class fails at the cast, and a missing view fails at the null check.
      NullMenuEditText irchTax = rootView.findViewById(id);
      if (irchTax == null) {
        break missingId;
      }

      id = R.id.irch_type_group;
      LinearLayout irchTypeGroup = rootView.findViewById(id);
      if (irchTypeGroup == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null. Arguments follow the constructor's
      // parameter order, and the cast requires the layout's root to be a LinearLayout.
      return new IncludeRemeberCostHeadBinding((LinearLayout) rootView, irchCity, irchEdInvoiceType,
          irchEndDate, irchEndDateGroup, irchImg, irchLyInvoiceType, irchMoney, irchName,
          irchOriginalName, irchReason, irchReasonLabel, irchSelectCity, irchStartDate,
          irchStartDateGroup, irchTax, irchTypeGroup);
    }
    // For example, if every view up to irch_start_date_group is found but irch_tax is missing, id
    // holds R.id.irch_tax. The message gives its full package:type/name, and irch_type_group is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
