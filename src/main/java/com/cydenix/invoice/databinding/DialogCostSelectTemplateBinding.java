/*
 * Wraps the dialog_cost_select_template layout, a LinearLayout holding a RecyclerView and a text
 * view, in an object with final typed fields. inflate builds the tree and hands its root to bind,
 * which resolves both ids or throws, so a returned binding holds no nulls.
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

/**
 * A view binding class for the layout/dialog_cost_select_template.xml.
 */
public final class DialogCostSelectTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvColse;

  private DialogCostSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvColse) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvColse = tvColse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCostSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCostSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cost_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCostSelectTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // recyclerview is looked up before tv_colse, so when both are missing the exception names
    // recyclerview.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_colse;
      TextView tvColse = (TextView) rootView.findViewById(id);
      if (tvColse == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new DialogCostSelectTemplateBinding((LinearLayout) rootView, recyclerview, tvColse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
