/*
 * Binds the custom_refresh_header_view layout, whose root is a RelativeLayout, to an ImageView, a
 * LinearLayout and a CustomTextView found inside it. inflate builds the tree and passes its root
 * to bind, which looks up the three children and throws if any is missing.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;

public final class CustomRefreshHeaderViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings in this package; getRoot returns this type
   * too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final LinearLayout layoutTx;

  @NonNull
  public final CustomTextView tvRemain;

  private CustomRefreshHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMan, @NonNull LinearLayout layoutTx,
      @NonNull CustomTextView tvRemain) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.layoutTx = layoutTx;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; adding to it happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_refresh_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run iv_man, layout_tx, tv_remain; the first null exits the block with id pointing at
    // that view.
    missingId: {
      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.layout_tx;
      LinearLayout layoutTx = rootView.findViewById(id);
      if (layoutTx == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      CustomTextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new CustomRefreshHeaderViewBinding((RelativeLayout) rootView, ivMan, layoutTx,
          tvRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
