/*
 * Binds the common_viewpager layout, a LinearLayout root containing a TabLayout, a ViewPager and a
 * spacer View, into one object with final fields. Both inflate overloads end in bind, which looks
 * up each view and throws if any is absent, so a returned instance always has all three references
 * set.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.R;
import com.google.android.material.tabs.TabLayout;

public final class CommonViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout commonTabLayout;

  @NonNull
  public final ViewPager commonViewpager;

  @NonNull
  public final View space;

  private CommonViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout commonTabLayout, @NonNull ViewPager commonViewpager, @NonNull View space) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.commonViewpager = commonViewpager;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens separately, so
    // bind gets the same root either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run tab layout, pager, spacer; the first one that returns null ends the block, and
    // its id names the failure.
    missingId: {
      id = R.id.common_tabLayout;
      TabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.common_viewpager;
      ViewPager commonViewpager = rootView.findViewById(id);
      if (commonViewpager == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and fails with ClassCastException on any other root
      // type.
      return new CommonViewpagerBinding((LinearLayout) rootView, commonTabLayout, commonViewpager,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
