/*
 * Gives typed access to the three TextViews of the dialog_account layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind. bind finds each TextView under the
 * root and throws naming the first one absent; otherwise it returns an instance whose fields never
 * change afterwards.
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

public final class DialogAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAccountTvCansel;

  @NonNull
  public final TextView dialogAccountTvDel;

  @NonNull
  public final TextView dialogAccountTvEdit;

  private DialogAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAccountTvCansel, @NonNull TextView dialogAccountTvDel,
      @NonNull TextView dialogAccountTvEdit) {
    this.rootView = rootView;
    this.dialogAccountTvCansel = dialogAccountTvCansel;
    this.dialogAccountTvDel = dialogAccountTvDel;
    this.dialogAccountTvEdit = dialogAccountTvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given; the
    // parent is still used for LayoutParams, and attachment happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and lands on the throw with id still
    // holding the ID that failed; e.g. if dialog_account_tv_del is absent, id equals
    // R.id.dialog_account_tv_del at the throw.
    missingId: {
      id = R.id.dialog_account_tv_cansel;
      TextView dialogAccountTvCansel = rootView.findViewById(id);
      if (dialogAccountTvCansel == null) {
        break missingId;
      }

      id = R.id.dialog_account_tv_del;
      TextView dialogAccountTvDel = rootView.findViewById(id);
      if (dialogAccountTvDel == null) {
        break missingId;
      }

      id = R.id.dialog_account_tv_edit;
      TextView dialogAccountTvEdit = rootView.findViewById(id);
      if (dialogAccountTvEdit == null) {
        break missingId;
      }

      return new DialogAccountBinding((LinearLayout) rootView, dialogAccountTvCansel,
          dialogAccountTvDel, dialogAccountTvEdit);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
