/*
 * Binds the fragment_cost_layout layout, whose ConstraintLayout root holds an add icon, a select
 * text, a tab strip and a view pager. inflate builds the root and passes it to bind. bind looks up
 * the four children in order and throws naming the first ID it cannot find. After that the
 * references are fixed, and getRoot returns the root bind was given.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCostLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView costAdd;

  @NonNull
  public final TextView costSelect;

  @NonNull
  public final ViewPager frtViewpager;

  @NonNull
  public final TabLayout tablayout;

  private FragmentCostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView costAdd, @NonNull TextView costSelect,
      @NonNull ViewPager frtViewpager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.costAdd = costAdd;
    this.costSelect = costSelect;
    this.frtViewpager = frtViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. Attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.fragment_cost_layout, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCostLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // After a break, id holds the ID of the lookup that returned null. Example: if frt_viewpager
    // is absent, cost_add and cost_select resolve, and the error names frt_viewpager without
    // tablayout being searched.
    missingId: {
      id = R.id.cost_add;
      ImageView costAdd = (ImageView) rootView.findViewById(id);
      if (costAdd == null) {
        break missingId;
      }

      id = R.id.cost_select;
      TextView costSelect = (TextView) rootView.findViewById(id);
      if (costSelect == null) {
        break missingId;
      }

      id = R.id.frt_viewpager;
      ViewPager frtViewpager = (ViewPager) rootView.findViewById(id);
      if (frtViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // All four children were found. The root cast requires a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentCostLayoutBinding((ConstraintLayout) rootView, costAdd, costSelect,
          frtViewpager, tablayout);
    }
    // Reports the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
