/*
 * Binds the activity_cc_approval layout: inflate builds the tree under a LinearLayout root and
 * passes it to bind. bind looks up a LinearLayout, a RecyclerView and a TextView by id and builds
 * the binding only when all three exist, otherwise throwing with the first missing id's name.
 * Callers use getRoot as the view to show and read the public fields afterwards.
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

public final class ActivityCcApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aeaBottomGroup;

  /**
   * Only found here; no adapter or layout manager is set, so it shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvOk;

  private ActivityCcApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aeaBottomGroup, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.aeaBottomGroup = aeaBottomGroup;
    this.recyclerview = recyclerview;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; attaching is left to addView below, which
    // throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_cc_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcApprovalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.aea_bottom_group;
      LinearLayout aeaBottomGroup = rootView.findViewById(id);
      if (aeaBottomGroup == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityCcApprovalBinding((LinearLayout) rootView, aeaBottomGroup, recyclerview,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
