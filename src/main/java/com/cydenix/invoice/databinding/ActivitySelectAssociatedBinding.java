/*
 * Binds the activity_select_associated layout, whose root is a RelativeLayout, to typed fields for
 * a bottom group, a list, its refresh layout and a text view. inflate inflates the layout
 * detached, attaches it on request, and passes the root to bind. bind finds each child by ID and
 * throws if any is missing, so the fields of a returned binding are never null. Here the
 * SmartRefreshLayout is a child found by ID, not the root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivitySelectAssociatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout asadBottomGroup;

  @NonNull
  public final RecyclerView asadRecyclerview;

  /**
   * Found by the ID asad_refreshlayout, so it is a separate object from rootView, unlike bindings
   * whose root is the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout asadRefreshlayout;

  @NonNull
  public final TextView asadSure;

  private ActivitySelectAssociatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout asadBottomGroup, @NonNull RecyclerView asadRecyclerview,
      @NonNull SmartRefreshLayout asadRefreshlayout, @NonNull TextView asadSure) {
    this.rootView = rootView;
    this.asadBottomGroup = asadBottomGroup;
    this.asadRecyclerview = asadRecyclerview;
    this.asadRefreshlayout = asadRefreshlayout;
    this.asadSure = asadSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAssociatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order bottom group, list, refresh layout, then text view; id always holds
    // the ID being searched for, so only the first absent view is reported.
    missingId: {
      id = R.id.asad_bottom_group;
      RelativeLayout asadBottomGroup = rootView.findViewById(R.id.asad_bottom_group);
      if (asadBottomGroup == null) {
        break missingId;
      }

      id = R.id.asad_recyclerview;
      RecyclerView asadRecyclerview = rootView.findViewById(R.id.asad_recyclerview);
      if (asadRecyclerview == null) {
        break missingId;
      }

      id = R.id.asad_refreshlayout;
      SmartRefreshLayout asadRefreshlayout = rootView.findViewById(R.id.asad_refreshlayout);
      if (asadRefreshlayout == null) {
        break missingId;
      }

      id = R.id.asad_sure;
      TextView asadSure = rootView.findViewById(R.id.asad_sure);
      if (asadSure == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after all
      // four lookups have passed.
      return new ActivitySelectAssociatedBinding((RelativeLayout) rootView, asadBottomGroup,
          asadRecyclerview, asadRefreshlayout, asadSure);
    }
    // Reached only through a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
