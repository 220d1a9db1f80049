/*
 * Binds the item_main_repayment layout to nine typed child views under a LinearLayout root. The
 * inflate overloads create the tree from the resource, optionally add it to a parent, and pass it
 * to bind. bind resolves each id in order and builds the binding only if all nine are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The private constructor
 * stores each view in a final field, so a binding refers to exactly one inflated tree.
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
import com.cydenix.invoice.widget.CustomHorizontalProgres;

@SuppressWarnings("unused") public final class ItemMainRepaymentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView pendingColor;

  /**
   * The view found under id progres must be a CustomHorizontalProgres or a subclass; any other
   * type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull public final CustomHorizontalProgres progres;

  @NonNull public final TextView repaidColor;

  @NonNull public final TextView repaymentColor;

  @NonNull public final TextView tvOutstandingAmount;

  @NonNull public final TextView tvRepaidAmount;

  @NonNull public final TextView tvRepaymentAmount;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvTotlaAmount;

  private ItemMainRepaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView pendingColor,
      @NonNull CustomHorizontalProgres progres, @NonNull TextView repaidColor,
      @NonNull TextView repaymentColor, @NonNull TextView tvOutstandingAmount,
      @NonNull TextView tvRepaidAmount, @NonNull TextView tvRepaymentAmount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotlaAmount) {
    this.rootView = rootView;
    this.pendingColor = pendingColor;
    this.progres = progres;
    this.repaidColor = repaidColor;
    this.repaymentColor = repaymentColor;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvRepaidAmount = tvRepaidAmount;
    this.tvRepaymentAmount = tvRepaymentAmount;
    this.tvTitle = tvTitle;
    this.tvTotlaAmount = tvTotlaAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes in the resource are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated view, which bind needs, and leaves the parent
    // supplying only layout params.
    View root = inflater.inflate(R.layout.item_main_repayment, parent, false);
    if (attachToParent) {
      // Precondition: a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRepaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.pending_color;
      TextView pendingColor = rootView.findViewById(id);
      if (pendingColor == null) {
        break missingId;
      }

      id = R.id.progres;
      CustomHorizontalProgres progres = rootView.findViewById(id);
      if (progres == null) {
        break missingId;
      }

      id = R.id.repaid_color;
      TextView repaidColor = rootView.findViewById(id);
      if (repaidColor == null) {
        break missingId;
      }

      id = R.id.repayment_color;
      TextView repaymentColor = rootView.findViewById(id);
      if (repaymentColor == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = rootView.findViewById(id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      // These ids use camelCase after the prefix while the others use underscores; each lookup
      // must match the layout's id exactly or the check below fails.
      id = R.id.tv_repaidAmount;
      TextView tvRepaidAmount = rootView.findViewById(id);
      if (tvRepaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_repaymentAmount;
      TextView tvRepaymentAmount = rootView.findViewById(id);
      if (tvRepaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totla_amount;
      TextView tvTotlaAmount = rootView.findViewById(id);
      if (tvTotlaAmount == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the layout's root element
      // to be a LinearLayout; another type throws ClassCastException.
      return new ItemMainRepaymentBinding((LinearLayout) rootView, pendingColor, progres,
          repaidColor, repaymentColor, tvOutstandingAmount, tvRepaidAmount, tvRepaymentAmount,
          tvTitle, tvTotlaAmount);
    }
    // Turns the saved int id into its resource name, so the exception text shows an entry such as
    // id/tv_title instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
