/*
 * Wraps the sb_recyclerview_refresh layout, a FrameLayout root with a FrameLayout sbEmptyLy, a
 * text sbEmptyView, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes
 * its root to bind, which looks up the four children by ID in that order and builds the object
 * from them. Any absent child makes bind throw with that child's resource name, so a caller never
 * gets a partly filled instance.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;
import com.smartrefresh.SmartRefreshLayout;

public final class SbRecyclerviewRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sbEmptyLy;

  @NonNull
  public final CustomTextView sbEmptyView;

  @NonNull
  public final RecyclerView sbRecyclerview;

  @NonNull
  public final SmartRefreshLayout sbRefreshLayout;

  private SbRecyclerviewRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sbEmptyLy, @NonNull CustomTextView sbEmptyView,
      @NonNull RecyclerView sbRecyclerview, @NonNull SmartRefreshLayout sbRefreshLayout) {
    this.rootView = rootView;
    this.sbEmptyLy = sbEmptyLy;
    this.sbEmptyView = sbEmptyView;
    this.sbRecyclerview = sbRecyclerview;
    this.sbRefreshLayout = sbRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sb_recyclerview_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbRecyclerviewRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The four lookups run empty layout, empty text, list, refresh layout; the block exits at the
    // first null, so later views are not checked.
    missingId: {
      id = R.id.sb_empty_ly;
      FrameLayout sbEmptyLy = rootView.findViewById(id);
      if (sbEmptyLy == null) {
        break missingId;
      }

      id = R.id.sb_empty_view;
      CustomTextView sbEmptyView = rootView.findViewById(id);
      if (sbEmptyView == null) {
        break missingId;
      }

      id = R.id.sb_recyclerview;
      RecyclerView sbRecyclerview = rootView.findViewById(id);
      if (sbRecyclerview == null) {
        break missingId;
      }

      id = R.id.sb_refresh_layout;
      // Found by ID like the other children, so it is a view inside the root, not the root itself.
      SmartRefreshLayout sbRefreshLayout = rootView.findViewById(id);
      if (sbRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new SbRecyclerviewRefreshBinding((FrameLayout) rootView, sbEmptyLy, sbEmptyView,
          sbRecyclerview, sbRefreshLayout);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view even
    // though only an int ID was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
