/*
 * Holds typed references to the views of the fragment_chart_main layout: a refresh container, an
 * included empty view, three section containers and their title texts. Callers either use inflate,
 * which inflates the layout and passes its root to bind, or call bind on a view already inflated
 * from that layout. bind looks up each required child by ID in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws, naming the first ID that was not
 * found. The fields never change after construction, and getRoot returns the same LinearLayout
 * that bind received.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class FragmentChartMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by ID and passes it
   * to EmptyDefaultViewBinding.bind.
   */
  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final ConstraintLayout layoutFinance;

  @NonNull
  public final ConstraintLayout layoutManage;

  @NonNull
  public final ConstraintLayout layoutPersonal;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final TextView tvFinanceTitle;

  @NonNull
  public final TextView tvManageTitle;

  @NonNull
  public final TextView tvPersonalTitle;

  private FragmentChartMainBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDefaultViewBinding emptyView, @NonNull ConstraintLayout layoutFinance,
      @NonNull ConstraintLayout layoutManage, @NonNull ConstraintLayout layoutPersonal,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull TextView tvFinanceTitle,
      @NonNull TextView tvManageTitle, @NonNull TextView tvPersonalTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutFinance = layoutFinance;
    this.layoutManage = layoutManage;
    this.layoutPersonal = layoutPersonal;
    this.layoutRefresh = layoutRefresh;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvManageTitle = tvManageTitle;
    this.tvPersonalTitle = tvPersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the attaching happens below, and so inflate returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_chart_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one, and the first null breaks out with id
    // still holding that view's ID. Example: if layout_finance is absent, empty_view resolves, id
    // becomes R.id.layout_finance, and the break skips the remaining five lookups.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyDefaultViewBinding binding__emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.layout_finance;
      ConstraintLayout layoutFinance = (ConstraintLayout) rootView.findViewById(id);
      if (layoutFinance == null) {
        break missingId;
      }

      id = R.id.layout_manage;
      ConstraintLayout layoutManage = (ConstraintLayout) rootView.findViewById(id);
      if (layoutManage == null) {
        break missingId;
      }

      id = R.id.layout_personal;
      ConstraintLayout layoutPersonal = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.tv_finance_title;
      TextView tvFinanceTitle = (TextView) rootView.findViewById(id);
      if (tvFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage_title;
      TextView tvManageTitle = (TextView) rootView.findViewById(id);
      if (tvManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_title;
      TextView tvPersonalTitle = (TextView) rootView.findViewById(id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException if the view it was
      // given has another type.
      return new FragmentChartMainBinding((LinearLayout) rootView, binding__emptyView,
          layoutFinance, layoutManage, layoutPersonal, layoutRefresh, tvFinanceTitle, tvManageTitle,
          tvPersonalTitle);
    }
    // Converts the numeric ID into its full resource name for the message.
    // Resources.getResourceName throws NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
