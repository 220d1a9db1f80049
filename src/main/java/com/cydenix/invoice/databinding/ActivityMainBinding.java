/*
 * Binds activity_main, whose CoordinatorLayout root holds a single include. That include is
 * wrapped in a ContentMainBinding. inflate builds the tree and passes its root to bind, which
 * resolves the include or throws a NullPointerException naming include_main.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the include_main subtree, so its views are reached through this object's
   * fields rather than looked up here.
   */
  @NonNull
  public final ContentMainBinding includeMain;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding includeMain) {
    this.rootView = rootView;
    this.includeMain = includeMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CoordinatorLayout is returned instead of the parent;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_main;
      View includeMain = rootView.findViewById(id);
      if (includeMain == null) {
        break missingId;
      }
      // The included root is bound by ContentMainBinding itself. Any failure in that bind
      // propagates before this class's constructor runs.
      ContentMainBinding binding_includeMain = ContentMainBinding.bind(includeMain);

      // The cast requires activity_main's top element to be a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_includeMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
