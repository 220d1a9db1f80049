/*
 * Gives typed access to the fragment_vat_invoice layout. inflate builds the view tree and hands
 * its root to bind, which looks up the description TextView and the content LinearLayout by ID and
 * stores them with the root. Callers either inflate a new tree or bind one they already have, then
 * reach views through the public fields and getRoot. If either lookup fails, bind throws an
 * exception naming that ID, so a binding that is returned holds no null views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class FragmentVatInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceDetailTvDesc;

  @NonNull
  public final LinearLayout vatInvoiceLyContent;

  private FragmentVatInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceDetailTvDesc, @NonNull LinearLayout vatInvoiceLyContent) {
    this.rootView = rootView;
    this.invoiceDetailTvDesc = invoiceDetailTvDesc;
    this.vatInvoiceLyContent = vatInvoiceLyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVatInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVatInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent without
    // being added to it. The add happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vat_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVatInvoiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.invoice_detail_tv_desc;
      TextView invoiceDetailTvDesc = rootView.findViewById(id);
      if (invoiceDetailTvDesc == null) {
        break missingId;
      }

      id = R.id.vat_invoice_ly_content;
      LinearLayout vatInvoiceLyContent = rootView.findViewById(id);
      if (vatInvoiceLyContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentVatInvoiceBinding((LinearLayout) rootView, invoiceDetailTvDesc,
          vatInvoiceLyContent);
    }
    // If the description is found but the content layout is not, id still holds
    // R.id.vat_invoice_ly_content, and getResourceName turns it into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
