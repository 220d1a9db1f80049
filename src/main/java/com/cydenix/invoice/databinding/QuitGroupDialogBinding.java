/*
 * Binds the quit_group_dialog layout, giving final references to its ConstraintLayout root and two
 * TextViews, mQuitCancel and mQuitGroupBtn, which bind finds by id before any instance exists.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class QuitGroupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mQuitCancel;

  @NonNull
  public final TextView mQuitGroupBtn;

  private QuitGroupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mQuitCancel,
      @NonNull TextView mQuitGroupBtn) {
    this.rootView = rootView;
    this.mQuitCancel = mQuitCancel;
    this.mQuitGroupBtn = mQuitGroupBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quit_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitGroupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // mQuitCancel is checked first, so if both views are missing the message names mQuitCancel and
    // mQuitGroupBtn is never searched.
    missingId: {
      id = R.id.mQuitCancel;
      TextView mQuitCancel = rootView.findViewById(id);
      if (mQuitCancel == null) {
        break missingId;
      }

      id = R.id.mQuitGroupBtn;
      TextView mQuitGroupBtn = rootView.findViewById(id);
      if (mQuitGroupBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new QuitGroupDialogBinding((ConstraintLayout) rootView, mQuitCancel, mQuitGroupBtn);
    }
    // Turns the failed id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
