/*
 * Binds the dialog_tip layout to its LinearLayout root and the two required TextViews dtCancel and
 * dtDelete. Either inflate overload passes the new root to bind, which builds the binding only if
 * both ids resolve and otherwise throws, naming the missing one.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtCancel;

  @NonNull
  public final TextView dtDelete;

  /**
   * Private: every instance comes from bind, so both fields are always non-null.
   */
  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView dtCancel,
      @NonNull TextView dtDelete) {
    this.rootView = rootView;
    this.dtCancel = dtCancel;
    this.dtDelete = dtDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind searches and casts;
    // attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // dt_cancel is looked up first, so a layout missing both views reports dt_cancel.
    missingId: {
      id = R.id.dt_cancel;
      TextView dtCancel = rootView.findViewById(id);
      if (dtCancel == null) {
        break missingId;
      }

      id = R.id.dt_delete;
      TextView dtDelete = rootView.findViewById(id);
      if (dtDelete == null) {
        break missingId;
      }

      return new DialogTipBinding((LinearLayout) rootView, dtCancel, dtDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
