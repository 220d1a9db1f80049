/*
 * Binds item_cost_outofmoney: a LinearLayout root holding an ImageView and a WarpLinearLayout.
 * inflate feeds the inflated root to bind, which finds iv_icon and then ll_layout by id and throws
 * with the name of the first one absent. llLayout1 is not looked up; it is the root itself.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.view.WarpLinearLayout;

public final class ItemCostOutofmoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final WarpLinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout1;

  private ItemCostOutofmoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull WarpLinearLayout llLayout, @NonNull LinearLayout llLayout1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llLayout = llLayout;
    this.llLayout1 = llLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostOutofmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostOutofmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens separately below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cost_outofmoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostOutofmoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      WarpLinearLayout llLayout = (WarpLinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // No lookup is needed here, so llLayout1 and getRoot() return the same LinearLayout and this
      // step cannot trigger the missing-view error.
      LinearLayout llLayout1 = (LinearLayout) rootView;

      return new ItemCostOutofmoneyBinding((LinearLayout) rootView, ivIcon, llLayout, llLayout1);
    }
    // Reached only by a break, with id holding iv_icon or ll_layout, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
