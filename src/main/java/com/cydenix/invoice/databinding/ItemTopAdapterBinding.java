/*
 * Gives typed access to the item_top_adapter layout, whose LinearLayout root holds a
 * CustomBannerView. inflate creates the tree and passes its root to bind. bind finds the banner by
 * ID and returns the holder, or throws if the banner is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.CustomBannerView;
import com.cydenix.invoice.R;

public final class ItemTopAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBannerView convenientBanner;

  private ItemTopAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBannerView convenientBanner) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.convenientBanner;
      CustomBannerView convenientBanner = rootView.findViewById(id);
      if (convenientBanner == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type makes this throw
      // ClassCastException rather than the missing-view error.
      return new ItemTopAdapterBinding((LinearLayout) rootView, convenientBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
