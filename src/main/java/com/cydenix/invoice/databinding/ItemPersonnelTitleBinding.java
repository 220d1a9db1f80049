/*
 * Wraps the item_personnel_title layout, whose root is itself a single TextView, so the binding
 * has no child fields and getRoot is the only view it exposes.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

import java.util.Objects;

public final class ItemPersonnelTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPersonnelTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personnel_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelTitleBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that rootView is non-null; a null fails here
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a TextView.
    return new ItemPersonnelTitleBinding((TextView) rootView);
  }
}
