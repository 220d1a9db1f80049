/*
 * Gives typed access to the RecyclerView and TextView of the dialog_see_diffrent layout under a
 * LinearLayout root. It has the same shape and tv_cancel id as DialogProcessEditRecordBinding but
 * looks up mRvDiff instead of mRvRecord, and both inflate overloads funnel into bind.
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

public final class DialogSeeDiffrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvDiff;

  @NonNull
  public final TextView tvCancel;

  private DialogSeeDiffrentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRvDiff,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.mRvDiff = mRvDiff;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeDiffrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeDiffrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_see_diffrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeDiffrentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // mRvDiff is checked before tv_cancel, so if both are missing the message names only mRvDiff.
    missingId: {
      id = R.id.mRvDiff;
      RecyclerView mRvDiff = rootView.findViewById(id);
      if (mRvDiff == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogSeeDiffrentBinding((LinearLayout) rootView, mRvDiff, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved name of the missing id, for example ending in
    // tv_cancel when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
