/*
 * Wraps the item_chart_pie_chart layout, whose root is a CardView, in sixteen typed view fields.
 * These are a PieChartFixCover, a RecyclerView, a RadioGroup and three RadioButtons, plus card,
 * image, text, layout and plain views. Callers get a binding from inflate, which builds the tree
 * and forwards its root to bind, or they call bind directly on a tree they already inflated. bind
 * resolves every ID in a fixed order and hands all results to the private constructor at once. So
 * each public field is final and non-null for the binding's lifetime, and the binding keeps no
 * other state.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.charts.PieChartFixCover;

/**
 * Pie Chart UI
 *
 */
public final class ItemChartPieChartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to CardView so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvSelectDot;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivHintTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutSelect;

  /**
   * Declared as PieChartFixCover, so the view at pie_chart must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final PieChartFixCover pieChart;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectMoney;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvSelectPercent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelectLine;

  private ItemChartPieChartBinding(@NonNull CardView rootView, @NonNull CardView cvSelectDot,
      @NonNull ImageView ivHint, @NonNull ImageView ivHintTitle, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutSelect, @NonNull PieChartFixCover pieChart,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioButton rbType3,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvList, @NonNull TextView tvSelectMoney,
      @NonNull TextView tvSelectName, @NonNull TextView tvSelectPercent, @NonNull TextView tvTitle,
      @NonNull View viewSelectLine) {
    this.rootView = rootView;
    this.cvSelectDot = cvSelectDot;
    this.ivHint = ivHint;
    this.ivHintTitle = ivHintTitle;
    this.ivMore = ivMore;
    this.layoutSelect = layoutSelect;
    this.pieChart = pieChart;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rgType = rgType;
    this.rvList = rvList;
    this.tvSelectMoney = tvSelectMoney;
    this.tvSelectName = tvSelectName;
    this.tvSelectPercent = tvSelectPercent;
    this.tvTitle = tvTitle;
    this.viewSelectLine = viewSelectLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height have no parent to build layout
    // params from. They are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartPieChartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names, and the first missing one ends the
      // lookup. With both iv_more and tv_title absent, the message names only iv_more.
      id = R.id.cv_select_dot;
      CardView cvSelectDot = rootView.findViewById(id);
      if (cvSelectDot == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_hint_title;
      ImageView ivHintTitle = rootView.findViewById(id);
      if (ivHintTitle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // findViewById infers its return type from the local it is assigned to. If pie_chart is some
      // other view class, this assignment throws ClassCastException instead of reaching the
      // missing-view path.
      PieChartFixCover pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rb_type1;
      RadioButton rbType1 = rootView.findViewById(id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RadioButton rbType2 = rootView.findViewById(id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type3;
      RadioButton rbType3 = rootView.findViewById(id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_select_money;
      TextView tvSelectMoney = rootView.findViewById(id);
      if (tvSelectMoney == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = rootView.findViewById(id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tv_select_percent;
      TextView tvSelectPercent = rootView.findViewById(id);
      if (tvSelectPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_select_line;
      View viewSelectLine = rootView.findViewById(id);
      if (viewSelectLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast requires the layout root
      // itself to be a CardView.
      return new ItemChartPieChartBinding((CardView) rootView, cvSelectDot, ivHint, ivHintTitle,
          ivMore, layoutSelect, pieChart, rbType1, rbType2, rbType3, rgType, rvList, tvSelectMoney,
          tvSelectName, tvSelectPercent, tvTitle, viewSelectLine);
    }
    // Turns the ID left from the failing step into its resource name, such as one ending in
    // id/rv_list, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
