/*
 * Binds the delegate_detail_head_view layout: inflate inflates it and passes the RelativeLayout
 * root to bind. bind requires three TextViews, ddhv_delete, ddhv_title and ddhv_title2, and builds
 * the binding only when all three are found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateDetailHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ddhvDelete;

  @NonNull
  public final TextView ddhvTitle;

  @NonNull
  public final TextView ddhvTitle2;

  private DelegateDetailHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ddhvDelete, @NonNull TextView ddhvTitle, @NonNull TextView ddhvTitle2) {
    this.rootView = rootView;
    this.ddhvDelete = ddhvDelete;
    this.ddhvTitle = ddhvTitle;
    this.ddhvTitle2 = ddhvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.delegate_detail_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the block is left with id still set to that view. For example, a
    // missing ddhv_title means ddhv_title2 is never looked up and the message names ddhv_title.
    missingId: {
      id = R.id.ddhv_delete;
      TextView ddhvDelete = (TextView) rootView.findViewById(id);
      if (ddhvDelete == null) {
        break missingId;
      }

      id = R.id.ddhv_title;
      TextView ddhvTitle = (TextView) rootView.findViewById(id);
      if (ddhvTitle == null) {
        break missingId;
      }

      id = R.id.ddhv_title2;
      TextView ddhvTitle2 = (TextView) rootView.findViewById(id);
      if (ddhvTitle2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException.
      return new DelegateDetailHeadViewBinding((RelativeLayout) rootView, ddhvDelete, ddhvTitle,
          ddhvTitle2);
    }
    // Converts the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
