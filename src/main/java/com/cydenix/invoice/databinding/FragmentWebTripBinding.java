/*
 * Gives typed access to the fragment_web_trip layout: a ConstraintLayout, a SmartRefreshLayout and
 * a CustomToolbar, held together with the LinearLayout root. inflate creates the tree and hands it
 * to bind. bind looks up the three views in order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first ID that was missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.view.CustomToolbar;
import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class FragmentWebTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFragment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbarFragment;

  private FragmentWebTripBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutFragment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomToolbar toolbarFragment) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.refreshLayout = refreshLayout;
    this.toolbarFragment = toolbarFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added to parent afterwards only if
    // attachToParent is true, which is why a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.fragment_web_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebTripBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Each lookup sets id before it runs, so breaking out of the block leaves the failing ID in
    // id. The order layout_fragment, refresh_layout, toolbar_fragment decides which ID is reported
    // when more than one is missing.
    missingId: {
      id = R.id.layout_fragment;
      ConstraintLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment;
      CustomToolbar toolbarFragment = rootView.findViewById(id);
      if (toolbarFragment == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast requires the layout's root
      // to be a LinearLayout.
      return new FragmentWebTripBinding((LinearLayout) rootView, layoutFragment, refreshLayout,
          toolbarFragment);
    }
    // For example, if layout_fragment and refresh_layout are found but toolbar_fragment is not,
    // the message names toolbar_fragment's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
