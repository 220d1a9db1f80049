/*
 * Binds the two text views of the filter_comm_bottom layout, whose root is a LinearLayout. inflate
 * creates the layout and passes its root to bind, which finds both ids and builds the instance, or
 * throws naming the first id it could not find.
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

public final class FilterCommBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceFilterTvOk;

  @NonNull
  public final TextView invoiceFilterTvRestting;

  /**
   * Both arguments are TextView, so swapping them in bind compiles but assigns each view to the
   * other field.
   */
  private FilterCommBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceFilterTvOk, @NonNull TextView invoiceFilterTvRestting) {
    this.rootView = rootView;
    this.invoiceFilterTvOk = invoiceFilterTvOk;
    this.invoiceFilterTvRestting = invoiceFilterTvRestting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCommBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCommBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching, when asked for, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_comm_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCommBottomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.invoice_filter_tv_ok;
      TextView invoiceFilterTvOk = rootView.findViewById(id);
      if (invoiceFilterTvOk == null) {
        break missingId;
      }

      // Reached only if invoice_filter_tv_ok was found; if this id is missing, the message names
      // invoice_filter_tv_restting.
      id = R.id.invoice_filter_tv_restting;
      TextView invoiceFilterTvRestting = rootView.findViewById(id);
      if (invoiceFilterTvRestting == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FilterCommBottomBinding((LinearLayout) rootView, invoiceFilterTvOk,
          invoiceFilterTvRestting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
