/*
 * Binds the dialog_chart_filter layout, whose root is a ConstraintLayout, to nine typed child
 * views: two EditTexts, three TextViews, two layout containers and two plain Views. inflate builds
 * the tree and passes it to bind. bind resolves the children in a fixed order and either returns
 * an instance holding them all with the root or throws naming the first one not found. Fields are
 * final, so an instance always refers to the views it was bound with.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogChartFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDate1;

  @NonNull
  public final EditText etDate2;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView itself, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Typed as plain View, so the lookup accepts any widget with this ID; viewTop is treated the
   * same way.
   */
  @NonNull
  public final View layoutOutside;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewTop;

  private DialogChartFilterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDate1,
      @NonNull EditText etDate2, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutDate, @NonNull View layoutOutside, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etDate1 = etDate1;
    this.etDate2 = etDate2;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
    this.layoutOutside = layoutOutside;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return this layout's ConstraintLayout; the parent, if
    // any, only contributes LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.dialog_chart_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups sets which ID is reported: with both date fields and tv_confirm
      // absent, id still equals R.id.et_date1 at the throw because the first failure breaks out.
      id = R.id.et_date1;
      EditText etDate1 = rootView.findViewById(id);
      if (etDate1 == null) {
        break missingId;
      }

      id = R.id.et_date2;
      EditText etDate2 = rootView.findViewById(id);
      if (etDate2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_outside;
      View layoutOutside = rootView.findViewById(id);
      if (layoutOutside == null) {
        break missingId;
      }

      // tv_cancel is also used by the budget dialog; findViewById searches only under this
      // rootView, so the shared ID resolves within this layout.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; otherwise
      // ClassCastException follows even though every child was found.
      return new DialogChartFilterBinding((ConstraintLayout) rootView, etDate1, etDate2,
          layoutContent, layoutDate, layoutOutside, tvCancel, tvConfirm, tvHint, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
