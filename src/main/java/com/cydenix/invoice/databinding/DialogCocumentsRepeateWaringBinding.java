/*
 * Wraps the dialog_cocuments_repeate_waring layout as typed fields: a LinearLayout root holding
 * four TextViews, an ImageView and a plain View. inflate builds the tree and calls bind. bind
 * checks the six children in declaration order and returns an instance only when all of them
 * exist; otherwise it throws NullPointerException with the first missing view's full resource
 * name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogCocumentsRepeateWaringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dcrwCancel;

  @NonNull
  public final TextView dcrwContent;

  @NonNull
  public final TextView dcrwDelete;

  @NonNull
  public final ImageView dcrwImg;

  /**
   * Typed as View, so it matches whatever widget carries this ID.
   */
  @NonNull
  public final View dcrwMarging;

  @NonNull
  public final TextView dcrwTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which ensures every argument
   * is non-null.
   */
  private DialogCocumentsRepeateWaringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dcrwCancel, @NonNull TextView dcrwContent, @NonNull TextView dcrwDelete,
      @NonNull ImageView dcrwImg, @NonNull View dcrwMarging, @NonNull TextView dcrwTitle) {
    this.rootView = rootView;
    this.dcrwCancel = dcrwCancel;
    this.dcrwContent = dcrwContent;
    this.dcrwDelete = dcrwDelete;
    this.dcrwImg = dcrwImg;
    this.dcrwMarging = dcrwMarging;
    this.dcrwTitle = dcrwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCocumentsRepeateWaringBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCocumentsRepeateWaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachment is requested it goes through addView, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(R.layout.dialog_cocuments_repeate_waring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCocumentsRepeateWaringBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dcrw_cancel;
      TextView dcrwCancel = rootView.findViewById(id);
      if (dcrwCancel == null) {
        break missingId;
      }

      id = R.id.dcrw_content;
      TextView dcrwContent = rootView.findViewById(id);
      if (dcrwContent == null) {
        break missingId;
      }

      id = R.id.dcrw_delete;
      TextView dcrwDelete = rootView.findViewById(id);
      if (dcrwDelete == null) {
        break missingId;
      }

      id = R.id.dcrw_img;
      ImageView dcrwImg = rootView.findViewById(id);
      if (dcrwImg == null) {
        break missingId;
      }

      id = R.id.dcrw_marging;
      View dcrwMarging = rootView.findViewById(id);
      if (dcrwMarging == null) {
        break missingId;
      }

      id = R.id.dcrw_title;
      TextView dcrwTitle = rootView.findViewById(id);
      if (dcrwTitle == null) {
        break missingId;
      }

      return new DialogCocumentsRepeateWaringBinding((LinearLayout) rootView, dcrwCancel,
          dcrwContent, dcrwDelete, dcrwImg, dcrwMarging, dcrwTitle);
    }
    // The resources come from rootView, and getResourceName turns the failing id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
