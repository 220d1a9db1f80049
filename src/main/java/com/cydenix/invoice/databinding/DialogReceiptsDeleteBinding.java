/*
 * Gives typed access to the six child views of the dialog_receipts_delete layout, whose root is a
 * FrameLayout: two AppCompatButtons, an ImageView and three TextViews. Callers inflate the layout
 * or bind an existing root, and either way bind resolves every child before building the holder.
 * The holder only keeps references, leaving text and listeners to the caller.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogReceiptsDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNeg;

  @NonNull
  public final AppCompatButton btnPos;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView tvDeleteCost;

  @NonNull
  public final TextView tvDeleteCostHint;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after every argument was checked for null.
   */
  private DialogReceiptsDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNeg, @NonNull AppCompatButton btnPos,
      @NonNull ImageView imgLine, @NonNull TextView tvDeleteCost,
      @NonNull TextView tvDeleteCostHint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.tvDeleteCost = tvDeleteCost;
    this.tvDeleteCostHint = tvDeleteCostHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; attaching to parent, if
    // asked, happens separately below.
    View root = inflater.inflate(R.layout.dialog_receipts_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptsDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Six lookups run in field order; with tv_delete_cost_hint missing, the first four succeed and
    // the break leaves id equal to R.id.tv_delete_cost_hint, which the message then names.
    missingId: {
      id = R.id.btn_neg;
      AppCompatButton btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      AppCompatButton btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.tv_delete_cost;
      TextView tvDeleteCost = rootView.findViewById(id);
      if (tvDeleteCost == null) {
        break missingId;
      }

      id = R.id.tv_delete_cost_hint;
      TextView tvDeleteCostHint = rootView.findViewById(id);
      if (tvDeleteCostHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogReceiptsDeleteBinding((FrameLayout) rootView, btnNeg, btnPos, imgLine,
          tvDeleteCost, tvDeleteCostHint, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
