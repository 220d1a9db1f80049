/*
 * Binds item_layout_blank, a LinearLayout root whose only required child is blank_view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemLayoutBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blankView;

  private ItemLayoutBlankBinding(@NonNull LinearLayout rootView, @NonNull View blankView) {
    this.rootView = rootView;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is passed to bind; addView needs
    // a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_layout_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to check, it throws directly instead of using a labelled block and a
   * running id variable.
   */
  @NonNull
  public static ItemLayoutBlankBinding bind(@NonNull View rootView) {
    View blankView = rootView.findViewById(R.id.blank_view);
    if (blankView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.blank_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when rootView is not a LinearLayout.
    return new ItemLayoutBlankBinding((LinearLayout) rootView, blankView);
  }
}
