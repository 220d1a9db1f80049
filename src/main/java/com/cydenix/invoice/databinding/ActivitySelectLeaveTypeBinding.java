/*
 * Binds the select-leave-type layout, which has a LinearLayout root, to typed references for its
 * list and title. Callers either inflate it, which creates the tree and calls bind on the detached
 * root, or call bind on an existing root. In both paths the binding is built only after both ids
 * resolve; otherwise a NullPointerException names the missing one.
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

public final class ActivitySelectLeaveTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView asltRecyclerview;

  @NonNull
  public final TextView asltTitle;

  private ActivitySelectLeaveTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView asltRecyclerview, @NonNull TextView asltTitle) {
    this.rootView = rootView;
    this.asltRecyclerview = asltRecyclerview;
    this.asltTitle = asltTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree; the caller must place getRoot() into a window or container.
   */
  @NonNull
  public static ActivitySelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_leave_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLeaveTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // With two lookups, id ends as R.id.aslt_recyclerview if the list is missing, or as
    // R.id.aslt_title if only the title is missing, and that decides the name in the message.
    missingId: {
      id = R.id.aslt_recyclerview;
      RecyclerView asltRecyclerview = rootView.findViewById(id);
      if (asltRecyclerview == null) {
        break missingId;
      }

      id = R.id.aslt_title;
      TextView asltTitle = rootView.findViewById(id);
      if (asltTitle == null) {
        break missingId;
      }

      return new ActivitySelectLeaveTypeBinding((LinearLayout) rootView, asltRecyclerview,
          asltTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
