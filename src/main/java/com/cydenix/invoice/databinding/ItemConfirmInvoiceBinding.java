/*
 * Binds the views of the item_confirm_invoice layout, whose root is a LinearLayout holding a
 * RecyclerView and a TextView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and returns a binding holding all three views, or throws
 * naming the first id it could not find.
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

public final class ItemConfirmInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewInvoice;

  @NonNull
  public final TextView tvCostTypeName;

  private ItemConfirmInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewInvoice, @NonNull TextView tvCostTypeName) {
    this.rootView = rootView;
    this.recyclerviewInvoice = recyclerviewInvoice;
    this.tvCostTypeName = tvCostTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and the view is
    // added by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_confirm_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmInvoiceBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break out of the block reports exactly that one; if
    // recyclerview_invoice is found but tv_costTypeName is not, the message names tv_costTypeName.
    int id;
    missingId: {
      id = R.id.recyclerview_invoice;
      RecyclerView recyclerviewInvoice = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewInvoice == null) {
        break missingId;
      }

      id = R.id.tv_costTypeName;
      TextView tvCostTypeName = (TextView) rootView.findViewById(id);
      if (tvCostTypeName == null) {
        break missingId;
      }

      return new ItemConfirmInvoiceBinding((LinearLayout) rootView, recyclerviewInvoice,
          tvCostTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
