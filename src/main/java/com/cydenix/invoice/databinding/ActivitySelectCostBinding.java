/*
 * Binds the select-cost layout, whose root is a RelativeLayout, to four typed child views: a
 * bottom group, a list, a SmartRefreshLayout and a TextView. inflate builds the tree from
 * R.layout.activity_select_cost and passes its root to bind. bind resolves every child and
 * constructs the binding only when all four are present; otherwise it throws, naming the missing
 * id.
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

public final class ActivitySelectCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout asctBottomGroup;

  @NonNull
  public final RecyclerView asctRecyclerview;

  /**
   * Typed as the library's SmartRefreshLayout, so the view with this id must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout asctRefreshlayout;

  @NonNull
  public final TextView asctSure;

  private ActivitySelectCostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout asctBottomGroup, @NonNull RecyclerView asctRecyclerview,
      @NonNull SmartRefreshLayout asctRefreshlayout, @NonNull TextView asctSure) {
    this.rootView = rootView;
    this.asctBottomGroup = asctBottomGroup;
    this.asctRecyclerview = asctRecyclerview;
    this.asctRefreshlayout = asctRefreshlayout;
    this.asctSure = asctSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself, not the parent, reaches bind; passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.asct_bottom_group;
      RelativeLayout asctBottomGroup = rootView.findViewById(id);
      if (asctBottomGroup == null) {
        break missingId;
      }

      id = R.id.asct_recyclerview;
      RecyclerView asctRecyclerview = rootView.findViewById(id);
      if (asctRecyclerview == null) {
        break missingId;
      }

      id = R.id.asct_refreshlayout;
      SmartRefreshLayout asctRefreshlayout = rootView.findViewById(id);
      if (asctRefreshlayout == null) {
        break missingId;
      }

      id = R.id.asct_sure;
      TextView asctSure = rootView.findViewById(id);
      if (asctSure == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even though all four children were found.
      return new ActivitySelectCostBinding((RelativeLayout) rootView, asctBottomGroup,
          asctRecyclerview, asctRefreshlayout, asctSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
