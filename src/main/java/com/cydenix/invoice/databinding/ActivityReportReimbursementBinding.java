/*
 * Binds the activity_report_reimbursement layout, whose root is itself a SmartRefreshLayout, to
 * typed fields. inflate inflates the layout detached, attaches it if asked, and delegates to bind.
 * bind takes the root as the refresh layout without a lookup and then checks four child views in
 * order. Because the root serves as both rootView and layoutRefresh, both fields refer to the same
 * object.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivityReportReimbursementBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not through findViewById.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHint;

  private ActivityReportReimbursementBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView rvList,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTotal, @NonNull TextView tvTotalHint) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.tvTotal = tvTotal;
    this.tvTotalHint = tvTotalHint;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_report_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportReimbursementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast without setting id, so a root of another type throws ClassCastException
      // before any missing-view check can run.
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_hint;
      TextView tvTotalHint = rootView.findViewById(R.id.tv_total_hint);
      if (tvTotalHint == null) {
        break missingId;
      }

      // rootView and layoutRefresh get the same instance, so refresh calls made through either
      // field act on the root.
      return new ActivityReportReimbursementBinding((SmartRefreshLayout) rootView, layoutRefresh,
          rvList, tabLayout, tvTotal, tvTotalHint);
    }
    // id holds the last ID assigned before the break, which is always one of the four child IDs
    // and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
