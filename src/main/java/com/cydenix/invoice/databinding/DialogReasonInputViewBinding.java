/*
 * Gives typed access to the two AppCompatButtons, the EditText, the TextView and the ImageView of
 * the dialog_reason_input_view layout under a LinearLayout root. It reuses the driv_cancel,
 * driv_delete, driv_input and driv_title ids that DialogMailboxInputViewBinding also binds, but
 * here driv_cancel and driv_delete must be AppCompatButtons. bind finds each view in order and
 * throws for the first missing one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DialogReasonInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton drivCancel;

  @NonNull
  public final AppCompatButton drivDelete;

  @NonNull
  public final EditText drivInput;

  @NonNull
  public final TextView drivTitle;

  @NonNull
  public final ImageView imgLine;

  private DialogReasonInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton drivCancel, @NonNull AppCompatButton drivDelete,
      @NonNull EditText drivInput, @NonNull TextView drivTitle, @NonNull ImageView imgLine) {
    this.rootView = rootView;
    this.drivCancel = drivCancel;
    this.drivDelete = drivDelete;
    this.drivInput = drivInput;
    this.drivTitle = drivTitle;
    this.imgLine = imgLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reason_input_view, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the inflate call's return value as the layout root; parent must be
      // non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonInputViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.driv_cancel;
      // findViewById's generic return is inferred as AppCompatButton, so a view with this id of an
      // unrelated class throws ClassCastException rather than reaching the missing-view path.
      AppCompatButton drivCancel = rootView.findViewById(id);
      if (drivCancel == null) {
        break missingId;
      }

      id = R.id.driv_delete;
      AppCompatButton drivDelete = rootView.findViewById(id);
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

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      return new DialogReasonInputViewBinding((LinearLayout) rootView, drivCancel, drivDelete,
          drivInput, drivTitle, imgLine);
    }
    // Only reached by a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
