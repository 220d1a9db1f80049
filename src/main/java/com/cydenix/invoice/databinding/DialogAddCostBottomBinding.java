/*
 * Binds the dialog_add_cost_bottom layout to typed fields: four TextViews and a RecyclerView under
 * a LinearLayout root. Callers use inflate to create the tree or bind to wrap one that exists.
 * Both paths end in bind, which resolves the five children in a fixed order and either returns a
 * complete instance or throws for the first child it cannot find.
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

public final class DialogAddCostBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dacbAdd;

  @NonNull
  public final TextView dacbCancel;

  @NonNull
  public final TextView dacbLabel;

  @NonNull
  public final TextView dacbTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAddCostBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView dacbAdd,
      @NonNull TextView dacbCancel, @NonNull TextView dacbLabel, @NonNull TextView dacbTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dacbAdd = dacbAdd;
    this.dacbCancel = dacbCancel;
    this.dacbLabel = dacbLabel;
    this.dacbTitle = dacbTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root carries no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_cost_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the inflated layout root, not the parent, because the inflater was called
    // with attach set to false.
    return bind(root);
  }

  @NonNull
  public static DialogAddCostBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dacb_add;
      TextView dacbAdd = rootView.findViewById(id);
      if (dacbAdd == null) {
        break missingId;
      }

      id = R.id.dacb_cancel;
      TextView dacbCancel = rootView.findViewById(id);
      if (dacbCancel == null) {
        break missingId;
      }

      id = R.id.dacb_label;
      TextView dacbLabel = rootView.findViewById(id);
      if (dacbLabel == null) {
        break missingId;
      }

      id = R.id.dacb_title;
      TextView dacbTitle = rootView.findViewById(id);
      if (dacbTitle == null) {
        break missingId;
      }

      // The RecyclerView is found the same way as the TextViews; bind only checks that it is
      // present and does not set an adapter or layout manager.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field of the new instance is null.
      return new DialogAddCostBottomBinding((LinearLayout) rootView, dacbAdd, dacbCancel, dacbLabel,
          dacbTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
