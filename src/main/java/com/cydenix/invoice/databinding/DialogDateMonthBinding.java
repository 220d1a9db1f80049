/*
 * Holds typed references into the dialog_date_month layout: a RecyclerView plus title, year, close
 * and OK text views under a LinearLayout root. Callers get an instance either by inflating the
 * layout through one of the inflate overloads or by passing an existing root to bind; both routes
 * end in bind. bind stops at the first id it cannot find and throws, so every field of a returned
 * binding is set.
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

/**
 * A view binding class for the layout/dialog_date_month.xml.
 */
public final class DialogDateMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRecyclerview;

  @NonNull
  public final TextView dialogTvClose;

  @NonNull
  public final TextView dialogTvOk;

  @NonNull
  public final TextView dialogTvTitle;

  @NonNull
  public final TextView dialogTvYear;

  private DialogDateMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogRecyclerview, @NonNull TextView dialogTvClose,
      @NonNull TextView dialogTvOk, @NonNull TextView dialogTvTitle, @NonNull TextView dialogTvYear) {
    this.rootView = rootView;
    this.dialogRecyclerview = dialogRecyclerview;
    this.dialogTvClose = dialogTvClose;
    this.dialogTvOk = dialogTvOk;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogTvYear = dialogTvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; since attachToRoot is false, the inflater
    // returns the layout's root, which is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the break leaves id set to that view's resource, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.dialog_recyclerview;
      RecyclerView dialogRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (dialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      TextView dialogTvClose = (TextView) rootView.findViewById(id);
      if (dialogTvClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = (TextView) rootView.findViewById(id);
      if (dialogTvOk == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = (TextView) rootView.findViewById(id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      // The first four ids match those DialogCommTextBinding requires; dialog_tv_year is the one
      // extra view this layout must have.
      id = R.id.dialog_tv_year;
      TextView dialogTvYear = (TextView) rootView.findViewById(id);
      if (dialogTvYear == null) {
        break missingId;
      }

      return new DialogDateMonthBinding((LinearLayout) rootView, dialogRecyclerview, dialogTvClose,
          dialogTvOk, dialogTvTitle, dialogTvYear);
    }
    // For example, a root lacking dialog_tv_year gets a message ending in the full resource name
    // of that id, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
