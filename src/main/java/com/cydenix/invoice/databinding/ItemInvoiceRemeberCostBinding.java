/*
 * Holds typed references to the views of the item_invoice_remeber_cost layout, whose root is a
 * RelativeLayout. Both inflate overloads lead into bind, which looks up fifteen child views by id
 * and passes them, with the root, to the private constructor, so an instance exists only when
 * every view was found. The fields are final and set once, and nothing here sets text, images or
 * listeners on the views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemInvoiceRemeberCostBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idltGroup;

  @NonNull
  public final TextView iircDate;

  @NonNull
  public final TextView iircDelete;

  @NonNull
  public final ImageView iircImg;

  @NonNull
  public final TextView iircMoney;

  @NonNull
  public final TextView iircMoneyCode;

  @NonNull
  public final TextView iircMoneyHint;

  @NonNull
  public final TextView iircName;

  @NonNull
  public final TextView iircZhuanpiao;

  @NonNull
  public final ImageView invoiceImgSelect;

  @NonNull
  public final LinearLayout invoiceLySelect;

  @NonNull
  public final TextView tvReplenishState;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvWarning;

  /**
   * Declared as a plain View, so any view type carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ItemInvoiceRemeberCostBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idltGroup, @NonNull TextView iircDate, @NonNull TextView iircDelete,
      @NonNull ImageView iircImg, @NonNull TextView iircMoney, @NonNull TextView iircMoneyCode,
      @NonNull TextView iircMoneyHint, @NonNull TextView iircName, @NonNull TextView iircZhuanpiao,
      @NonNull ImageView invoiceImgSelect, @NonNull LinearLayout invoiceLySelect,
      @NonNull TextView tvReplenishState, @NonNull TextView tvSignState,
      @NonNull TextView tvWarning, @NonNull View viewLine) {
    this.rootView = rootView;
    this.idltGroup = idltGroup;
    this.iircDate = iircDate;
    this.iircDelete = iircDelete;
    this.iircImg = iircImg;
    this.iircMoney = iircMoney;
    this.iircMoneyCode = iircMoneyCode;
    this.iircMoneyHint = iircMoneyHint;
    this.iircName = iircName;
    this.iircZhuanpiao = iircZhuanpiao;
    this.invoiceImgSelect = invoiceImgSelect;
    this.invoiceLySelect = invoiceLySelect;
    this.tvReplenishState = tvReplenishState;
    this.tvSignState = tvSignState;
    this.tvWarning = tvWarning;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * LayoutParams from a parent until a caller adds it somewhere.
   */
  @NonNull
  public static ItemInvoiceRemeberCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that the root's layout attributes become
   * LayoutParams for it. Attaching is always false there, so the inflater returns the layout's own
   * root rather than the parent, and that root is what bind needs. With attachToParent true and a
   * null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceRemeberCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_remeber_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must itself be a RelativeLayout,
   * or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ItemInvoiceRemeberCostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return at its end, so
    // code after the block runs only for a missing view. The first miss in this order wins: if
    // both iirc_date and tv_warning are absent, the error names iirc_date.
    missingId: {
      id = R.id.idlt_group;
      FrameLayout idltGroup = rootView.findViewById(id);
      if (idltGroup == null) {
        break missingId;
      }

      id = R.id.iirc_date;
      TextView iircDate = rootView.findViewById(id);
      if (iircDate == null) {
        break missingId;
      }

      id = R.id.iirc_delete;
      TextView iircDelete = rootView.findViewById(id);
      if (iircDelete == null) {
        break missingId;
      }

      id = R.id.iirc_img;
      ImageView iircImg = rootView.findViewById(id);
      if (iircImg == null) {
        break missingId;
      }

      id = R.id.iirc_money;
      TextView iircMoney = rootView.findViewById(id);
      if (iircMoney == null) {
        break missingId;
      }

      id = R.id.iirc_money_code;
      TextView iircMoneyCode = rootView.findViewById(id);
      if (iircMoneyCode == null) {
        break missingId;
      }

      id = R.id.iirc_money_hint;
      TextView iircMoneyHint = rootView.findViewById(id);
      if (iircMoneyHint == null) {
        break missingId;
      }

      id = R.id.iirc_name;
      TextView iircName = rootView.findViewById(id);
      if (iircName == null) {
        break missingId;
      }

      id = R.id.iirc_zhuanpiao;
      TextView iircZhuanpiao = rootView.findViewById(id);
      if (iircZhuanpiao == null) {
        break missingId;
      }

      id = R.id.invoice_img_select;
      ImageView invoiceImgSelect = rootView.findViewById(id);
      if (invoiceImgSelect == null) {
        break missingId;
      }

      id = R.id.invoice_ly_select;
      LinearLayout invoiceLySelect = rootView.findViewById(id);
      if (invoiceLySelect == null) {
        break missingId;
      }

      id = R.id.tv_replenish_state;
      TextView tvReplenishState = rootView.findViewById(id);
      if (tvReplenishState == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      TextView tvSignState = rootView.findViewById(id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInvoiceRemeberCostBinding((RelativeLayout) rootView, idltGroup, iircDate,
          iircDelete, iircImg, iircMoney, iircMoneyCode, iircMoneyHint, iircName, iircZhuanpiao,
          invoiceImgSelect, invoiceLySelect, tvReplenishState, tvSignState, tvWarning, viewLine);
    }
    // getResourceName turns the int id into package:type/entry text, so the message shows the
    // missing id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
