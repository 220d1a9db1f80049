/*
 * Wraps the activity_invoice_sms_check layout in typed fields: an EditText and three TextViews
 * under a ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind,
 * which finds each view by id in a fixed order. If any view is missing, bind throws a
 * NullPointerException naming the first such id, so a returned binding always holds four non-null
 * views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityInvoiceSmsCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputSum;

  private ActivityInvoiceSmsCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvClean, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputSum) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvClean = tvClean;
    this.tvConfirm = tvConfirm;
    this.tvInputSum = tvInputSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Attachment is done separately below so that bind
    // receives the inflated root. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_invoice_sms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The view with this id must really be an EditText; a plain TextView with the same id passes
      // findViewById but fails the assignment with ClassCastException.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_sum;
      TextView tvInputSum = rootView.findViewById(id);
      if (tvInputSum == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInvoiceSmsCheckBinding((ConstraintLayout) rootView, etInput, tvClean,
          tvConfirm, tvInputSum);
    }
    // getResourceName maps the id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
