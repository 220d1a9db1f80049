/*
 * Wraps the city_list layout so callers reach its RecyclerView through a typed field instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * the one required child and builds the binding, and it can also be used on a tree that was
 * inflated elsewhere.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class CityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null afterwards, because a missing view makes binding throw instead
   * of leaving this empty.
   */
  @NonNull
  public final RecyclerView cityRecyclerview;

  private CityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerview) {
    this.rootView = rootView;
    this.cityRecyclerview = cityRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, while
    // attaching is done separately below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.city_recyclerview;
      RecyclerView cityRecyclerview = rootView.findViewById(id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type makes this
      // throw ClassCastException.
      return new CityListBinding((LinearLayout) rootView, cityRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
