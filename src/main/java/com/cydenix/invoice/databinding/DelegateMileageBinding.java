/*
 * Wraps one inflated delegate_mileage layout whose root is a ConstraintLayout, exposing a
 * FrameLayout, a RecyclerView and two TextViews as final public fields. inflate builds the tree
 * and passes its root to bind, which finds the four views by ID in order and creates the object
 * only when all of them exist; otherwise it throws an exception naming the first missing ID. The
 * root is kept privately and returned by getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateMileageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than the LinearLayout used by the other bindings here, so
   * getRoot returns a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvTotalSizeRequired;

  private DelegateMileageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAdd, @NonNull RecyclerView rvList,
      @NonNull TextView tvTotalSize, @NonNull TextView tvTotalSizeRequired) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.rvList = rvList;
    this.tvTotalSize = tvTotalSize;
    this.tvTotalSizeRequired = tvTotalSizeRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMileageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes have no parent to produce
    // LayoutParams, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the view is added by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_mileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMileageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_add;
      FrameLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = rootView.findViewById(id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tv_total_size_required;
      TextView tvTotalSizeRequired = rootView.findViewById(id);
      if (tvTotalSizeRequired == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout, even after all four lookups succeed.
      return new DelegateMileageBinding((ConstraintLayout) rootView, layoutAdd, rvList,
          tvTotalSize, tvTotalSizeRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
