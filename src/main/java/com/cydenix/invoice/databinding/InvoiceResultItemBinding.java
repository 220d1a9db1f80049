/*
 * Binds the invoice_result_item layout, a LinearLayout row with a left label, a money label, an
 * editable right field, an image view and a plain view, to final fields. inflate builds the row
 * and passes its root to bind. bind finds each of the five ids in order and creates the instance
 * through the private constructor, throwing with the first missing id's name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class InvoiceResultItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the top element of this layout has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemEtRight;

  @NonNull
  public final ImageView itemInvoiceDetailViewLine;

  @NonNull
  public final TextView itemTvLeft;

  @NonNull
  public final TextView itemTvMoney;

  /**
   * Declared as plain View, so any widget class under view_line passes bind; only its presence is
   * required.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all five lookups succeed, so every field is non-null.
   */
  private InvoiceResultItemBinding(@NonNull LinearLayout rootView, @NonNull EditText itemEtRight,
      @NonNull ImageView itemInvoiceDetailViewLine, @NonNull TextView itemTvLeft,
      @NonNull TextView itemTvMoney, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemEtRight = itemEtRight;
    this.itemInvoiceDetailViewLine = itemInvoiceDetailViewLine;
    this.itemTvLeft = itemTvLeft;
    this.itemTvMoney = itemTvMoney;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from its XML attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the row root is what gets returned; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.invoice_result_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.item_et_right;
      EditText itemEtRight = rootView.findViewById(id);
      if (itemEtRight == null) {
        break missingId;
      }

      id = R.id.item_invoice_detail_view_line;
      // The result is assigned as ImageView, so a widget under this id that is not an ImageView
      // throws a ClassCastException instead of taking the null branch.
      ImageView itemInvoiceDetailViewLine = rootView.findViewById(id);
      if (itemInvoiceDetailViewLine == null) {
        break missingId;
      }

      id = R.id.item_tv_left;
      TextView itemTvLeft = rootView.findViewById(id);
      if (itemTvLeft == null) {
        break missingId;
      }

      id = R.id.item_tv_money;
      TextView itemTvMoney = rootView.findViewById(id);
      if (itemTvMoney == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if rootView is not a
      // LinearLayout.
      return new InvoiceResultItemBinding((LinearLayout) rootView, itemEtRight,
          itemInvoiceDetailViewLine, itemTvLeft, itemTvMoney, viewLine);
    }
    // id still holds the failed lookup's id; for example, if only view_line is absent, the first
    // four pass and the message names the view_line entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
