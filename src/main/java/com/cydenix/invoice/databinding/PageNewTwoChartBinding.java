/*
 * Binds the page_new_two_chart layout to typed references: its RelativeLayout root plus fourteen
 * child views, among them a BarChart, a PieChartFixCover, a DropDownMenu, a SmartRefreshLayout,
 * three TextViews and several containers. Both inflate overloads funnel into bind, which resolves
 * every view by id once and only then builds the object through the private constructor. Every
 * field is final and set once, and none is null, because bind throws rather than build an instance
 * when any view is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.charts.PieChartFixCover;
import com.github.mikephil.charting.charts.BarChart;
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class PageNewTwoChartBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final DropDownMenu costMenu;

  @NonNull
  public final LinearLayout costMenuList;

  @NonNull
  public final LinearLayout llPieLabels;

  @NonNull
  public final LinearLayout mLlChartContent;

  @NonNull
  public final LinearLayout mLlChartLabel;

  @NonNull
  public final PieChartFixCover mPieChart;

  @NonNull
  public final TextView mTvCategoryDes;

  @NonNull
  public final TextView mTvDes;

  @NonNull
  public final TextView mTvUserType;

  @NonNull
  public final View mVDarkBackground;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlToReimbursementList;

  @NonNull
  public final RelativeLayout rlToTrendChart;

  /**
   * Private, so instances come only from bind, after all fourteen views have been found.
   */
  private PageNewTwoChartBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull DropDownMenu costMenu, @NonNull LinearLayout costMenuList,
      @NonNull LinearLayout llPieLabels, @NonNull LinearLayout mLlChartContent,
      @NonNull LinearLayout mLlChartLabel, @NonNull PieChartFixCover mPieChart,
      @NonNull TextView mTvCategoryDes, @NonNull TextView mTvDes, @NonNull TextView mTvUserType,
      @NonNull View mVDarkBackground, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlToReimbursementList, @NonNull RelativeLayout rlToTrendChart) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.costMenu = costMenu;
    this.costMenuList = costMenuList;
    this.llPieLabels = llPieLabels;
    this.mLlChartContent = mLlChartContent;
    this.mLlChartLabel = mLlChartLabel;
    this.mPieChart = mPieChart;
    this.mTvCategoryDes = mTvCategoryDes;
    this.mTvDes = mTvDes;
    this.mTvUserType = mTvUserType;
    this.mVDarkBackground = mVDarkBackground;
    this.refreshLayout = refreshLayout;
    this.rlToReimbursementList = rlToReimbursementList;
    this.rlToTrendChart = rlToTrendChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNewTwoChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, so its layout_width and
    // layout_height are not applied; use the three-argument form when the view will sit in a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewTwoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching happens below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.page_new_two_chart, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewTwoChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the failed view; lookups run
    // top to bottom and stop at the first miss, e.g. with barChart found but cost_menu absent, id
    // ends as R.id.cost_menu and the other twelve are never searched.
    missingId: {
      id = R.id.barChart;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cost_menu;
      DropDownMenu costMenu = rootView.findViewById(id);
      if (costMenu == null) {
        break missingId;
      }

      id = R.id.cost_menu_list;
      LinearLayout costMenuList = rootView.findViewById(id);
      if (costMenuList == null) {
        break missingId;
      }

      id = R.id.llPieLabels;
      LinearLayout llPieLabels = rootView.findViewById(id);
      if (llPieLabels == null) {
        break missingId;
      }

      id = R.id.mLlChartContent;
      LinearLayout mLlChartContent = rootView.findViewById(id);
      if (mLlChartContent == null) {
        break missingId;
      }

      id = R.id.mLlChartLabel;
      LinearLayout mLlChartLabel = rootView.findViewById(id);
      if (mLlChartLabel == null) {
        break missingId;
      }

      id = R.id.mPieChart;
      PieChartFixCover mPieChart = rootView.findViewById(id);
      if (mPieChart == null) {
        break missingId;
      }

      id = R.id.mTvCategoryDes;
      TextView mTvCategoryDes = rootView.findViewById(id);
      if (mTvCategoryDes == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView mTvDes = rootView.findViewById(id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvUserType;
      TextView mTvUserType = rootView.findViewById(id);
      if (mTvUserType == null) {
        break missingId;
      }

      id = R.id.mVDarkBackground;
      View mVDarkBackground = rootView.findViewById(id);
      if (mVDarkBackground == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlToReimbursementList;
      RelativeLayout rlToReimbursementList = rootView.findViewById(id);
      if (rlToReimbursementList == null) {
        break missingId;
      }

      id = R.id.rlToTrendChart;
      RelativeLayout rlToTrendChart = rootView.findViewById(id);
      if (rlToTrendChart == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
      // unless the layout's root element is a RelativeLayout.
      return new PageNewTwoChartBinding((RelativeLayout) rootView, barChart, costMenu,
          costMenuList, llPieLabels, mLlChartContent, mLlChartLabel, mPieChart, mTvCategoryDes,
          mTvDes, mTvUserType, mVDarkBackground, refreshLayout, rlToReimbursementList,
          rlToTrendChart);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
