/*
 * Keeps typed references to the seven views of the dialog_version_update layout under its
 * ConstraintLayout root. A caller either uses inflate, which builds the layout and hands the new
 * root to bind, or calls bind on a view it already holds. bind resolves each id in a fixed order
 * and creates the object only after every view is found, so no public field is null on a
 * constructed instance.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its layout id with underscores dropped and the following letter
   * upper-cased, and its type is the one bind requests from findViewById.
   */
  @NonNull
  public final TextView diaUpdateIvClose;

  @NonNull
  public final TextView diaUpdateTvMsg;

  @NonNull
  public final TextView diaUpdateTvNumber;

  @NonNull
  public final TextView diaUpdateTvOk;

  @NonNull
  public final TextView diaUpdateTvTitle;

  @NonNull
  public final ImageView mImgIcon;

  @NonNull
  public final TextView updateTvHint;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diaUpdateIvClose, @NonNull TextView diaUpdateTvMsg,
      @NonNull TextView diaUpdateTvNumber, @NonNull TextView diaUpdateTvOk,
      @NonNull TextView diaUpdateTvTitle, @NonNull ImageView mImgIcon,
      @NonNull TextView updateTvHint) {
    this.rootView = rootView;
    this.diaUpdateIvClose = diaUpdateIvClose;
    this.diaUpdateTvMsg = diaUpdateTvMsg;
    this.diaUpdateTvNumber = diaUpdateTvNumber;
    this.diaUpdateTvOk = diaUpdateTvOk;
    this.diaUpdateTvTitle = diaUpdateTvTitle;
    this.mImgIcon = mImgIcon;
    this.updateTvHint = updateTvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams, so layout_ attributes on the layout's
    // root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself; parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dia_update_iv_close;
      TextView diaUpdateIvClose = rootView.findViewById(id);
      if (diaUpdateIvClose == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_msg;
      TextView diaUpdateTvMsg = rootView.findViewById(id);
      if (diaUpdateTvMsg == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_number;
      TextView diaUpdateTvNumber = rootView.findViewById(id);
      if (diaUpdateTvNumber == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_ok;
      TextView diaUpdateTvOk = rootView.findViewById(id);
      if (diaUpdateTvOk == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_title;
      TextView diaUpdateTvTitle = rootView.findViewById(id);
      if (diaUpdateTvTitle == null) {
        break missingId;
      }

      id = R.id.mImgIcon;
      ImageView mImgIcon = rootView.findViewById(id);
      if (mImgIcon == null) {
        break missingId;
      }

      id = R.id.update_tv_hint;
      TextView updateTvHint = rootView.findViewById(id);
      if (updateTvHint == null) {
        break missingId;
      }

      return new DialogVersionUpdateBinding((ConstraintLayout) rootView, diaUpdateIvClose,
          diaUpdateTvMsg, diaUpdateTvNumber, diaUpdateTvOk, diaUpdateTvTitle, mImgIcon,
          updateTvHint);
    }
    // Reached only through a break, with id naming the first view not found. For example, if
    // dia_update_tv_msg is absent, the close view was found, the later five are never searched,
    // and the message ends with id/dia_update_tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
