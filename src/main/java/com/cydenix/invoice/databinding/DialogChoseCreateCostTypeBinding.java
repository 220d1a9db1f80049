/*
 * Turns the dialog_chose_create_cost_type layout into typed view references: inflate builds the
 * tree and passes its root to bind, which finds two CardViews, a RadioGroup, two RadioButtons and
 * two TextViews by id. bind throws on the first id it cannot find, so an instance exists only when
 * all seven views were found. Callers read the public final fields directly and use getRoot for
 * the top-level ConstraintLayout.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogChoseCreateCostTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final RadioButton rbTypeCost;

  @NonNull
  public final RadioButton rbTypeInvoice;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private DialogChoseCreateCostTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCancel, @NonNull CardView cvConfirm, @NonNull RadioButton rbTypeCost,
      @NonNull RadioButton rbTypeInvoice, @NonNull RadioGroup rgType, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvConfirm = cvConfirm;
    this.rbTypeCost = rbTypeCost;
    this.rbTypeInvoice = rbTypeInvoice;
    this.rgType = rgType;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseCreateCostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseCreateCostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own top view rather than
    // parent; parent is still passed so layout params can be built from it. With attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_chose_create_cost_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseCreateCostTypeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id naming the view that
    // was absent; when several are absent, the first in this order, starting with cv_cancel, is
    // the one reported.
    missingId: {
      id = R.id.cv_cancel;
      CardView cvCancel = rootView.findViewById(id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_confirm;
      CardView cvConfirm = rootView.findViewById(id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.rb_type_cost;
      RadioButton rbTypeCost = rootView.findViewById(id);
      if (rbTypeCost == null) {
        break missingId;
      }

      id = R.id.rb_type_invoice;
      RadioButton rbTypeInvoice = rootView.findViewById(id);
      if (rbTypeInvoice == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogChoseCreateCostTypeBinding((ConstraintLayout) rootView, cvCancel, cvConfirm,
          rbTypeCost, rbTypeInvoice, rgType, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
