/*
 * Binds the dialog_send_email layout to final fields: a ClearEditText, two TextViews, a
 * RecyclerView, a FrameLayout, a plain View, and a LinearLayout field that is the root itself.
 * Inflate builds the tree and passes its root to bind. Bind checks six child ids in turn, throws
 * on the first one missing, and otherwise hands all views to the private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.ClearEditText;
import com.cydenix.invoice.R;

public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText dialogEmailTvEmail;

  @NonNull
  public final TextView dialogTvClean;

  @NonNull
  public final TextView dialogTvSend;

  @NonNull
  public final RecyclerView emailRecyclerview;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout mailLyContent;

  @NonNull
  public final View mailView;

  @NonNull
  public final FrameLayout rvLayout;

  private DialogSendEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText dialogEmailTvEmail, @NonNull TextView dialogTvClean,
      @NonNull TextView dialogTvSend, @NonNull RecyclerView emailRecyclerview,
      @NonNull LinearLayout mailLyContent, @NonNull View mailView,
      @NonNull FrameLayout rvLayout) {
    this.rootView = rootView;
    this.dialogEmailTvEmail = dialogEmailTvEmail;
    this.dialogTvClean = dialogTvClean;
    this.dialogTvSend = dialogTvSend;
    this.emailRecyclerview = emailRecyclerview;
    this.mailLyContent = mailLyContent;
    this.mailView = mailView;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false only shapes the root's layout params; the view
    // is added below when requested, and that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the written order, so a layout lacking both email_recyclerview and
    // rv_layout reports email_recyclerview.
    missingId: {
      id = R.id.dialog_email_tv_email;
      // The result of findViewById is cast to ClearEditText on assignment, so a different widget
      // class under this id throws ClassCastException rather than failing the null check.
      ClearEditText dialogEmailTvEmail = rootView.findViewById(id);
      if (dialogEmailTvEmail == null) {
        break missingId;
      }

      id = R.id.dialog_tv_clean;
      TextView dialogTvClean = rootView.findViewById(id);
      if (dialogTvClean == null) {
        break missingId;
      }

      id = R.id.dialog_tv_send;
      TextView dialogTvSend = rootView.findViewById(id);
      if (dialogTvSend == null) {
        break missingId;
      }

      id = R.id.email_recyclerview;
      RecyclerView emailRecyclerview = rootView.findViewById(id);
      if (emailRecyclerview == null) {
        break missingId;
      }

      // The root is cast directly with no id or null check, so a root that is not a LinearLayout
      // throws ClassCastException here, before mail_view and rv_layout are looked up.
      LinearLayout mailLyContent = (LinearLayout) rootView;

      id = R.id.mail_view;
      View mailView = rootView.findViewById(id);
      if (mailView == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      FrameLayout rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }

      return new DialogSendEmailBinding((LinearLayout) rootView, dialogEmailTvEmail, dialogTvClean,
          dialogTvSend, emailRecyclerview, mailLyContent, mailView, rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
