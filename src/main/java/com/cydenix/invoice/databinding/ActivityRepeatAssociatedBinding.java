/*
 * Binds the activity_repeat_associated layout, a RelativeLayout root with one RecyclerView.
 * inflate hands the root to bind, which throws a NullPointerException naming arad_recyclerview if
 * that view cannot be found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityRepeatAssociatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aradRecyclerview;

  private ActivityRepeatAssociatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aradRecyclerview) {
    this.rootView = rootView;
    this.aradRecyclerview = aradRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only for a true flag, so a null parent is acceptable only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_repeat_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatAssociatedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // With a single lookup, the only id this method can ever report is arad_recyclerview.
      id = R.id.arad_recyclerview;
      RecyclerView aradRecyclerview = rootView.findViewById(id);
      if (aradRecyclerview == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityRepeatAssociatedBinding((RelativeLayout) rootView, aradRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
