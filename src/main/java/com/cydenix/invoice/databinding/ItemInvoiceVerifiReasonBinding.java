/*
 * Binds item_invoice_verifi_reason, whose ConstraintLayout root holds six TextViews and a divider
 * View. inflate and bind work as in the other bindings of this package, and construction happens
 * only after all seven lookups succeed. tv_title and view_line are ids that other layouts here
 * also use. R.id values are shared across the app, so each binding finds the right view only
 * because findViewById searches just the root it is given.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemInvoiceVerifiReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateHint;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOfficialHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after each reference has been checked for null.
   */
  private ItemInvoiceVerifiReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreate, @NonNull TextView tvCreateHint, @NonNull TextView tvOfficial,
      @NonNull TextView tvOfficialHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvCreateHint = tvCreateHint;
    this.tvOfficial = tvOfficial;
    this.tvOfficialHint = tvOfficialHint;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceVerifiReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is this layout's root, then adds it to parent
   * on request; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemInvoiceVerifiReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_verifi_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceVerifiReasonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id keeps the one that was missing.
    int id;
    // Checks the ids in field order, paired hint views included; a layout missing only
    // tv_title_hint breaks out after five lookups have succeeded.
    missingId: {
      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_hint;
      TextView tvCreateHint = rootView.findViewById(id);
      if (tvCreateHint == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = rootView.findViewById(id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_official_hint;
      TextView tvOfficialHint = rootView.findViewById(id);
      if (tvOfficialHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = rootView.findViewById(id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemInvoiceVerifiReasonBinding((ConstraintLayout) rootView, tvCreate, tvCreateHint,
          tvOfficial, tvOfficialHint, tvTitle, tvTitleHint, viewLine);
    }
    // Reached only through a break; id still holds the failed lookup, which getResourceName
    // converts to readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
