/*
 * Binds the activity_repayment_management layout, a LinearLayout root holding a ViewPager and a
 * TabLayout. Its inflate overloads feed the root to bind, which returns an instance only when both
 * views are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRepaymentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager frtViewpager;

  @NonNull
  public final TabLayout tablayout;

  private ActivityRepaymentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager frtViewpager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.frtViewpager = frtViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_repayment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentManagementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // frt_viewpager is checked before tablayout; if both are absent, the error names
    // frt_viewpager.
    missingId: {
      id = R.id.frt_viewpager;
      ViewPager frtViewpager = rootView.findViewById(id);
      if (frtViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only with both views non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRepaymentManagementBinding((LinearLayout) rootView, frtViewpager,
          tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
