/*
 * Binds item_mail_invoice: a LinearLayout root holding a divider View, a RelativeLayout container
 * and five TextViews. Callers reach an instance through inflate, which inflates the layout and
 * passes its root to bind, or by calling bind directly on an existing view. bind looks up all
 * seven ids in order and constructs the binding only when each is found, so every public field is
 * non-null.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemMailInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type under idat_line satisfies bind.
   */
  @NonNull
  public final View idatLine;

  /**
   * Held as a RelativeLayout, so the view carrying ly_saleName must be one or the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout lySaleName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInvoiceState;

  @NonNull
  public final TextView tvKpTime;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvState;

  private ItemMailInvoiceBinding(@NonNull LinearLayout rootView, @NonNull View idatLine,
      @NonNull RelativeLayout lySaleName, @NonNull TextView tvAmount,
      @NonNull TextView tvInvoiceState, @NonNull TextView tvKpTime, @NonNull TextView tvSaleName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.idatLine = idatLine;
    this.lySaleName = lySaleName;
    this.tvAmount = tvAmount;
    this.tvInvoiceState = tvInvoiceState;
    this.tvKpTime = tvKpTime;
    this.tvSaleName = tvSaleName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the inflater returns this layout's root, then attaches it with
   * addView when requested, which fails if parent is null.
   */
  @NonNull
  public static ItemMailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mail_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // The lookup order sets which id is reported: with tv_kp_time and tv_state both absent, the
    // message names tv_kp_time.
    missingId: {
      id = R.id.idat_line;
      View idatLine = rootView.findViewById(id);
      if (idatLine == null) {
        break missingId;
      }

      id = R.id.ly_saleName;
      RelativeLayout lySaleName = rootView.findViewById(id);
      if (lySaleName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_state;
      TextView tvInvoiceState = rootView.findViewById(id);
      if (tvInvoiceState == null) {
        break missingId;
      }

      id = R.id.tv_kp_time;
      TextView tvKpTime = rootView.findViewById(id);
      if (tvKpTime == null) {
        break missingId;
      }

      id = R.id.tv_saleName;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMailInvoiceBinding((LinearLayout) rootView, idatLine, lySaleName, tvAmount,
          tvInvoiceState, tvKpTime, tvSaleName, tvState);
    }
    // getResourceName gives the missing id as package:type/entry text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
