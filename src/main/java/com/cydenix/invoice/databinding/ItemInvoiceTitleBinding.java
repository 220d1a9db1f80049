/*
 * Binds the item_invoice_title layout, whose LinearLayout root holds an ImageView and two
 * TextViews. inflate creates the views and hands the root to bind, which finds the three children
 * by id. The binding is built only when all three exist; otherwise bind throws
 * NullPointerException naming the first absent id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemInvoiceImgSelect;

  @NonNull
  public final TextView itemTitleTvName;

  @NonNull
  public final TextView itemTitleTvNumber;

  private ItemInvoiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemInvoiceImgSelect, @NonNull TextView itemTitleTvName,
      @NonNull TextView itemTitleTvNumber) {
    this.rootView = rootView;
    this.itemInvoiceImgSelect = itemInvoiceImgSelect;
    this.itemTitleTvName = itemTitleTvName;
    this.itemTitleTvNumber = itemTitleTvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching makes the inflater return the layout root that bind expects.
   * Attaching is then done by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // Lookups run in the order image, name, number, so a layout missing only item_title_tv_number
    // still fails here, after the first two lookups have succeeded.
    missingId: {
      id = R.id.item_invoice_img_select;
      ImageView itemInvoiceImgSelect = rootView.findViewById(id);
      if (itemInvoiceImgSelect == null) {
        break missingId;
      }

      id = R.id.item_title_tv_name;
      TextView itemTitleTvName = rootView.findViewById(id);
      if (itemTitleTvName == null) {
        break missingId;
      }

      id = R.id.item_title_tv_number;
      TextView itemTitleTvNumber = rootView.findViewById(id);
      if (itemTitleTvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemInvoiceTitleBinding((LinearLayout) rootView, itemInvoiceImgSelect,
          itemTitleTvName, itemTitleTvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
