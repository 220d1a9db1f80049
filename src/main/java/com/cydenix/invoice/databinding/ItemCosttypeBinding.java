/*
 * Binds item_costtype: a ConstraintLayout root with three TextViews found by id. inflate produces
 * the root and bind wraps it, using the root itself as lyTopContent. bind then looks up tv_amount,
 * tv_invoicecount and tv_name in that order, and the first missing one aborts with a
 * NullPointerException carrying its resource name.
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

public final class ItemCosttypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyTopContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInvoicecount;

  @NonNull
  public final TextView tvName;

  private ItemCosttypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyTopContent, @NonNull TextView tvAmount,
      @NonNull TextView tvInvoicecount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyTopContent = lyTopContent;
    this.tvAmount = tvAmount;
    this.tvInvoicecount = tvInvoicecount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_costtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosttypeBinding bind(@NonNull View rootView) {
    // Every break comes after id is set, so the error message always names the lookup that failed.
    int id;
    missingId: {
      // lyTopContent needs no lookup because it is the root, so it is the same object getRoot()
      // returns and can never be the missing view.
      ConstraintLayout lyTopContent = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoicecount;
      TextView tvInvoicecount = (TextView) rootView.findViewById(id);
      if (tvInvoicecount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCosttypeBinding((ConstraintLayout) rootView, lyTopContent, tvAmount,
          tvInvoicecount, tvName);
    }
    // If tv_amount and tv_invoicecount resolve but tv_name does not, the message ends with the
    // full resource name of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
