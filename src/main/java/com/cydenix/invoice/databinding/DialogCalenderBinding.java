/*
 * Binds the dialog_calender layout to a TabLayout and an IndexViewPager held under a LinearLayout
 * root. Callers get an instance from inflate, which builds the tree, or from bind on an existing
 * tree. bind looks up both views and throws with the resource name of whichever one is absent
 * first.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.IndexViewPager;
import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout dialogCalenderTablayout;

  @NonNull
  public final IndexViewPager dialogCalenderViewpager;

  private DialogCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout dialogCalenderTablayout,
      @NonNull IndexViewPager dialogCalenderViewpager) {
    this.rootView = rootView;
    this.dialogCalenderTablayout = dialogCalenderTablayout;
    this.dialogCalenderViewpager = dialogCalenderViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived for the root, and the view is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root itself; when attachToParent
    // is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.dialog_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalenderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dialog_calender_tablayout;
      TabLayout dialogCalenderTablayout = rootView.findViewById(id);
      if (dialogCalenderTablayout == null) {
        break missingId;
      }

      id = R.id.dialog_calender_viewpager;
      IndexViewPager dialogCalenderViewpager = rootView.findViewById(id);
      if (dialogCalenderViewpager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is null.
      return new DialogCalenderBinding((LinearLayout) rootView, dialogCalenderTablayout,
          dialogCalenderViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
