/*
 * Binds the activity_viewpager layout: a FrameLayout root holding a CustomToolbar, a text view and
 * a MultiTouchViewPager. inflate creates the tree and passes its root to bind. bind resolves the
 * three children by id in a fixed order and returns a holder only when all are present; otherwise
 * it throws with the resource name of the first missing id.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.components.widget.MultiTouchViewPager;

public final class ActivityViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final MultiTouchViewPager viewPager;

  private ActivityViewpagerBinding(@NonNull FrameLayout rootView, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvIndicator, @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the root that bind needs, and the parent only supplies
    // layout params; addView then attaches the root when asked. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    // The order is toolbar, tv_indicator, view_pager; if both tv_indicator and view_pager are
    // absent, the message names only tv_indicator, because the break comes before view_pager is
    // looked up.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityViewpagerBinding((FrameLayout) rootView, toolbar, tvIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
