/*
 * Wraps the filter_date layout, a LinearLayout root holding one FrameLayout found by id. inflate
 * creates the layout and hands its root to bind, which returns the binding or throws if
 * filter_date_framelayout is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class FilterDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view at filter_date_framelayout must be that class or a subclass.
   */
  @NonNull
  public final FrameLayout filterDateFramelayout;

  private FilterDateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout filterDateFramelayout) {
    this.rootView = rootView;
    this.filterDateFramelayout = filterDateFramelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_date_framelayout;
      FrameLayout filterDateFramelayout = rootView.findViewById(id);
      if (filterDateFramelayout == null) {
        break missingId;
      }

      // With a single lookup, any failure reaching the throw below names filter_date_framelayout.
      return new FilterDateBinding((LinearLayout) rootView, filterDateFramelayout);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
