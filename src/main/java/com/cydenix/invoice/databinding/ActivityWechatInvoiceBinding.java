/*
 * Holds the views of R.layout.activity_wechat_invoice: a LinearLayout root, an invoice
 * RecyclerView, a LinearLayout and four TextViews. inflate builds the tree and hands it to bind.
 * bind checks all six children in a fixed order and builds the object only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityWechatInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView invoiceRecyclerview;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final TextView tvAllCash;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCommit;

  private ActivityWechatInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView invoiceRecyclerview, @NonNull LinearLayout lyAll,
      @NonNull TextView tvAllCash, @NonNull TextView tvAllSelect, @NonNull TextView tvAuto,
      @NonNull TextView tvCommit) {
    // The constructor only stores references. bind is its only caller and passes only views it has
    // checked for null, so every field is non-null.
    this.rootView = rootView;
    this.invoiceRecyclerview = invoiceRecyclerview;
    this.lyAll = lyAll;
    this.tvAllCash = tvAllCash;
    this.tvAllSelect = tvAllSelect;
    this.tvAuto = tvAuto;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. The view is added by hand afterward so
    // that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_wechat_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatInvoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it is the first missing one. For
    // example, id is R.id.tv_all_cash when invoice_recyclerview and ly_all were found but
    // tv_all_cash was not.
    int id;
    missingId: {
      id = R.id.invoice_recyclerview;
      RecyclerView invoiceRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (invoiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.ly_all;
      LinearLayout lyAll = (LinearLayout) rootView.findViewById(id);
      if (lyAll == null) {
        break missingId;
      }

      id = R.id.tv_all_cash;
      TextView tvAllCash = (TextView) rootView.findViewById(id);
      if (tvAllCash == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = (TextView) rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = (TextView) rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWechatInvoiceBinding((LinearLayout) rootView, invoiceRecyclerview, lyAll,
          tvAllCash, tvAllSelect, tvAuto, tvCommit);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
