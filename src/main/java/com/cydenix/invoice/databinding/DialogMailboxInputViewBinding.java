/*
 * Gives typed access to the five child views of the dialog_mailbox_input_view layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which finds each child by id before an
 * instance is built, so a built instance holds no null view. It only keeps references, and the
 * caller attaches any listeners.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogMailboxInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drivCancel;

  @NonNull
  public final ImageView drivClear;

  @NonNull
  public final TextView drivDelete;

  @NonNull
  public final EditText drivInput;

  @NonNull
  public final TextView drivTitle;

  private DialogMailboxInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drivCancel, @NonNull ImageView drivClear, @NonNull TextView drivDelete,
      @NonNull EditText drivInput, @NonNull TextView drivTitle) {
    this.rootView = rootView;
    this.drivCancel = drivCancel;
    this.drivClear = drivClear;
    this.drivDelete = drivDelete;
    this.drivInput = drivInput;
    this.drivTitle = drivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMailboxInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMailboxInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is what bind needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_mailbox_input_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMailboxInputViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Views are checked in field order, and the first null breaks out with id still holding its
    // id, so only that view is reported; with driv_clear and driv_title both absent, the message
    // names driv_clear.
    missingId: {
      id = R.id.driv_cancel;
      TextView drivCancel = rootView.findViewById(id);
      if (drivCancel == null) {
        break missingId;
      }

      id = R.id.driv_clear;
      ImageView drivClear = rootView.findViewById(id);
      if (drivClear == null) {
        break missingId;
      }

      id = R.id.driv_delete;
      TextView drivDelete = rootView.findViewById(id);
      if (drivDelete == null) {
        break missingId;
      }

      id = R.id.driv_input;
      EditText drivInput = rootView.findViewById(id);
      if (drivInput == null) {
        break missingId;
      }

      id = R.id.driv_title;
      TextView drivTitle = rootView.findViewById(id);
      if (drivTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown here.
      return new DialogMailboxInputViewBinding((LinearLayout) rootView, drivCancel, drivClear,
          drivDelete, drivInput, drivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
