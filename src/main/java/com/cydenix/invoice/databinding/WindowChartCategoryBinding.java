/*
 * Binds the window_chart_category layout: a RelativeLayout root that must contain a GridView. Both
 * inflate overloads delegate to bind. bind looks up the GridView by ID and throws
 * NullPointerException naming that ID when it is absent, so a returned binding always holds both
 * views.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class WindowChartCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView mGvCategorySelect;

  private WindowChartCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView mGvCategorySelect) {
    this.rootView = rootView;
    this.mGvCategorySelect = mGvCategorySelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowChartCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowChartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters. Adding it to the parent is left to
    // the next step so the attach choice stays with the caller.
    View root = inflater.inflate(R.layout.window_chart_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowChartCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup, so the only ID this error path can report is the
    // GridView's.
    missingId: {
      id = R.id.mGvCategorySelect;
      GridView mGvCategorySelect = rootView.findViewById(id);
      if (mGvCategorySelect == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new WindowChartCategoryBinding((RelativeLayout) rootView, mGvCategorySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
