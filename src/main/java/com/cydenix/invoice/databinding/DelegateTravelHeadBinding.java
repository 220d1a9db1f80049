/*
 * Binds three TextViews of the delegate_travel_head layout, under a ConstraintLayout root, to
 * public fields. inflate creates the layout and then calls bind. bind can also wrap a root
 * inflated elsewhere. bind checks ddhvTitle, tvSeeDes and tvSeeDiff in that order. At the first
 * one missing, it throws with that id's resource name instead of returning, so a returned binding
 * holds all three.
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

public final class DelegateTravelHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ddhvTitle;

  @NonNull
  public final TextView tvSeeDes;

  @NonNull
  public final TextView tvSeeDiff;

  private DelegateTravelHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ddhvTitle, @NonNull TextView tvSeeDes, @NonNull TextView tvSeeDiff) {
    this.rootView = rootView;
    this.ddhvTitle = ddhvTitle;
    this.tvSeeDes = tvSeeDes;
    this.tvSeeDiff = tvSeeDiff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTravelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTravelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so inflate returns this layout's root rather than the parent that
    // bind would otherwise receive.
    View root = inflater.inflate(R.layout.delegate_travel_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTravelHeadBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // Breaking out skips the return, so reaching the throw means id names the first absent view.
      // Example: a layout lacking only tv_seeDiff reports that id after the two earlier lookups
      // succeed.
      missingId: {
          id = R.id.ddhv_title;
          TextView ddhvTitle = rootView.findViewById(id);
          if (ddhvTitle == null) {
              break missingId;
          }

          id = R.id.tv_seeDes;
          TextView tvSeeDes = rootView.findViewById(id);
          if (tvSeeDes == null) {
              break missingId;
          }

          id = R.id.tv_seeDiff;
          TextView tvSeeDiff = rootView.findViewById(id);
          if (tvSeeDiff == null) {
              break missingId;
          }

          // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
          return new DelegateTravelHeadBinding((ConstraintLayout) rootView, ddhvTitle, tvSeeDes,
                  tvSeeDiff);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
