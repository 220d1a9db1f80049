/*
 * Gives typed access to the list and the pull-to-refresh container of the activity_belong_project
 * layout. inflate builds the view tree and passes its root to bind, which looks up both views,
 * casts the root to ConstraintLayout and builds the instance through the private constructor. A
 * view that is not found ends in an exception rather than in a partly filled binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivityBelongProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  private ActivityBelongProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull SmartRefreshLayout refreshlayout) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.refreshlayout = refreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelongProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelongProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind receives the layout's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_belong_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelongProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; reaching the
    // return means both views were found.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = rootView.findViewById(id);
      if (refreshlayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityBelongProjectBinding((ConstraintLayout) rootView, commonRecyclerview,
          refreshlayout);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
