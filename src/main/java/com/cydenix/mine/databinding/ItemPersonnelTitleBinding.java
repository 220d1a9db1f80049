/*
 * Binds item_personnel_title, whose whole layout is a single TextView. The root itself is the only
 * view, so no child lookups are needed. inflate creates the view, and bind wraps it after a null
 * check.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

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
    // This explicit check replaces the per-ID lookups used in other layouts, so a null rootView
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a TextView; any other view type throws
    // ClassCastException.
    return new ItemPersonnelTitleBinding((TextView) rootView);
  }
}
