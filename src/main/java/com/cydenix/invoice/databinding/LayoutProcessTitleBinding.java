/*
 * Binds layout_process_title, whose root is a RelativeLayout holding a LinearLayout and four
 * TextViews. inflate builds the tree and calls bind. bind finds the children by ID and also
 * exposes the root under a second name, mLlTitle, so getRoot and mLlTitle return the same object.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class LayoutProcessTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dltvTitle;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout mLlTitle;

  @NonNull
  public final TextView markMust9;

  @NonNull
  public final TextView tvSeeDes;

  @NonNull
  public final TextView tvSeeDiff;

  private LayoutProcessTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView dltvTitle,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout mLlTitle,
      @NonNull TextView markMust9, @NonNull TextView tvSeeDes, @NonNull TextView tvSeeDiff) {
    this.rootView = rootView;
    this.dltvTitle = dltvTitle;
    this.llTitle = llTitle;
    this.mLlTitle = mLlTitle;
    this.markMust9 = markMust9;
    this.tvSeeDes = tvSeeDes;
    this.tvSeeDiff = tvSeeDiff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcessTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_process_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcessTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dltv_title;
      TextView dltvTitle = rootView.findViewById(id);
      if (dltvTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root view is used as mLlTitle. This
      // step cannot fail for a missing view and leaves id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout mLlTitle = (RelativeLayout) rootView;

      // If mark_must9 is absent, the break reports it, since id was set just before the lookup.
      // The views checked above are already known to exist.
      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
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

      return new LayoutProcessTitleBinding((RelativeLayout) rootView, dltvTitle, llTitle, mLlTitle,
          markMust9, tvSeeDes, tvSeeDiff);
    }
    // Maps the failing ID to its resource name. The message names only the first missing view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
