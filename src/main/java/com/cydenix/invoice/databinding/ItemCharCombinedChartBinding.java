/*
 * Binds the item_char_combined_chart layout: a CardView root with a CombinedChart and a RadioGroup
 * holding two radio buttons. It also holds income and pay sections with their dot views, plus
 * title, unit and hint views. Both inflate overloads end in bind, which resolves fourteen child
 * IDs in a fixed order. bind then returns a binding with every field filled, or throws naming the
 * first missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class ItemCharCombinedChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout layoutIncome;

  /**
   * Unlike layoutIncome, the pay section is a ConstraintLayout. The layout must declare it with
   * that type, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final LinearLayout llLegend;

  /**
   * rbType1 and rbType2 are bound separately from rgType, so callers can read or set each button
   * directly as well as through the group.
   */
  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * viewDotIncome is held as a plain View, while the three pay dots are CardViews. Each field type
   * matches what its lookup in bind assigns, so changing a dot's type in the layout means changing
   * it here too.
   */
  @NonNull
  public final View viewDotIncome;

  @NonNull
  public final CardView viewDotPay;

  @NonNull
  public final CardView viewDotPay2;

  @NonNull
  public final CardView viewDotPay3;

  private ItemCharCombinedChartBinding(@NonNull CardView rootView,
      @NonNull CombinedChart combinedChart, @NonNull ImageView ivHint,
      @NonNull LinearLayout layoutIncome, @NonNull ConstraintLayout layoutPay,
      @NonNull LinearLayout llLegend, @NonNull RadioButton rbType1, @NonNull RadioButton rbType2,
      @NonNull RadioGroup rgType, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull View viewDotIncome, @NonNull CardView viewDotPay, @NonNull CardView viewDotPay2,
      @NonNull CardView viewDotPay3) {
    this.rootView = rootView;
    this.combinedChart = combinedChart;
    this.ivHint = ivHint;
    this.layoutIncome = layoutIncome;
    this.layoutPay = layoutPay;
    this.llLegend = llLegend;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rgType = rgType;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewDotIncome = viewDotIncome;
    this.viewDotPay = viewDotPay;
    this.viewDotPay2 = viewDotPay2;
    this.viewDotPay3 = viewDotPay3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharCombinedChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharCombinedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the CardView root, not the parent, is what reaches bind and
    // getRoot.
    View root = inflater.inflate(R.layout.item_char_combined_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharCombinedChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. A layout missing both rb_type2 and
    // view_dot_pay3 reports only rb_type2, and the later one shows up once the first is restored.
    missingId: {
      id = R.id.combined_chart;
      CombinedChart combinedChart = rootView.findViewById(id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.layout_income;
      LinearLayout layoutIncome = rootView.findViewById(id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      ConstraintLayout layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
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

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_dot_income;
      View viewDotIncome = rootView.findViewById(id);
      if (viewDotIncome == null) {
        break missingId;
      }

      // The three pay dots use distinct IDs, view_dot_pay, view_dot_pay2 and view_dot_pay3, and
      // each is checked on its own, so none of them is optional.
      id = R.id.view_dot_pay;
      CardView viewDotPay = rootView.findViewById(id);
      if (viewDotPay == null) {
        break missingId;
      }

      id = R.id.view_dot_pay2;
      CardView viewDotPay2 = rootView.findViewById(id);
      if (viewDotPay2 == null) {
        break missingId;
      }

      id = R.id.view_dot_pay3;
      CardView viewDotPay3 = rootView.findViewById(id);
      if (viewDotPay3 == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups, and the cast requires the
      // layout root to be a CardView.
      return new ItemCharCombinedChartBinding((CardView) rootView, combinedChart, ivHint,
          layoutIncome, layoutPay, llLegend, rbType1, rbType2, rgType, tvTitle, tvUnit,
          viewDotIncome, viewDotPay, viewDotPay2, viewDotPay3);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
