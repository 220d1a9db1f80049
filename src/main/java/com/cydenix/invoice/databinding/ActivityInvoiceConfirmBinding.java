/*
 * Wraps the activity_invoice_confirm layout in typed fields: one RecyclerView and four TextViews.
 * Both inflate overloads end in bind, which checks each required id in turn under the given root.
 * bind returns a binding only when all five views are found, and otherwise throws naming the first
 * id that is missing.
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

public final class ActivityInvoiceConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReject;

  private ActivityInvoiceConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvAllSelect, @NonNull TextView tvCount,
      @NonNull TextView tvOk, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. This keeps the returned
    // view the layout root, which bind needs; manual attachment follows. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invoice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest. For example, with both tv_count and tv_ok absent it reports tv_count.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_allSelect;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInvoiceConfirmBinding((LinearLayout) rootView, recyclerview, tvAllSelect,
          tvCount, tvOk, tvReject);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
