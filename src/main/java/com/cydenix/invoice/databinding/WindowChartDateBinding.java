/*
 * Binds the window_chart_date layout: a ConstraintLayout root with fourteen required children,
 * including two EditTexts, four SelectItemView instances, a NestedScrollView and several
 * containers. Both inflate overloads delegate to bind. bind looks the children up in a fixed order
 * and throws NullPointerException naming the first missing ID, so a returned binding has every
 * field non-null. The object holds references only; reading or changing the views' state is left
 * to its callers.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.charts.SelectItemView;

public final class WindowChartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customizeLayout;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final TextView mmdfConfirm;

  @NonNull
  public final EditText mmdfDate1;

  @NonNull
  public final EditText mmdfDate2;

  @NonNull
  public final NestedScrollView mmdfGroup1;

  /**
   * mmdfGroup2 is typed as a plain View, so any view class with that ID satisfies bind. Callers
   * get only View methods unless they cast it.
   */
  @NonNull
  public final View mmdfGroup2;

  @NonNull
  public final LinearLayout mmdfGroup3;

  @NonNull
  public final TextView mmdfReset;

  @NonNull
  public final SelectItemView svLastYear1;

  @NonNull
  public final SelectItemView svMonth1;

  @NonNull
  public final SelectItemView svSeason1;

  @NonNull
  public final SelectItemView svYear1;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (two EditTexts,
   * two TextViews, two LinearLayouts, four SelectItemViews), so a swapped argument would compile
   * but bind the wrong view.
   */
  private WindowChartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customizeLayout, @NonNull ImageView ivSelect1,
      @NonNull TextView mmdfConfirm, @NonNull EditText mmdfDate1, @NonNull EditText mmdfDate2,
      @NonNull NestedScrollView mmdfGroup1, @NonNull View mmdfGroup2,
      @NonNull LinearLayout mmdfGroup3, @NonNull TextView mmdfReset,
      @NonNull SelectItemView svLastYear1, @NonNull SelectItemView svMonth1,
      @NonNull SelectItemView svSeason1, @NonNull SelectItemView svYear1,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.customizeLayout = customizeLayout;
    this.ivSelect1 = ivSelect1;
    this.mmdfConfirm = mmdfConfirm;
    this.mmdfDate1 = mmdfDate1;
    this.mmdfDate2 = mmdfDate2;
    this.mmdfGroup1 = mmdfGroup1;
    this.mmdfGroup2 = mmdfGroup2;
    this.mmdfGroup3 = mmdfGroup3;
    this.mmdfReset = mmdfReset;
    this.svLastYear1 = svLastYear1;
    this.svMonth1 = svMonth1;
    this.svSeason1 = svSeason1;
    this.svYear1 = svYear1;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowChartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowChartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.window_chart_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowChartDateBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in declaration order. If mmdf_date2 is missing, customize_layout
    // through mmdf_date1 resolve, id becomes R.id.mmdf_date2, the block is left, and the remaining
    // nine lookups are skipped.
    missingId: {
      id = R.id.customize_layout;
      ConstraintLayout customizeLayout = rootView.findViewById(id);
      if (customizeLayout == null) {
        break missingId;
      }

      id = R.id.ivSelect1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.mmdf_confirm;
      TextView mmdfConfirm = rootView.findViewById(id);
      if (mmdfConfirm == null) {
        break missingId;
      }

      id = R.id.mmdf_date1;
      // findViewById is generic. A view with this ID but a different class throws
      // ClassCastException at this assignment rather than reaching the missing-ID path.
      EditText mmdfDate1 = rootView.findViewById(id);
      if (mmdfDate1 == null) {
        break missingId;
      }

      id = R.id.mmdf_date2;
      EditText mmdfDate2 = rootView.findViewById(id);
      if (mmdfDate2 == null) {
        break missingId;
      }

      id = R.id.mmdf_group1;
      NestedScrollView mmdfGroup1 = rootView.findViewById(id);
      if (mmdfGroup1 == null) {
        break missingId;
      }

      id = R.id.mmdf_group2;
      // Since the target type is View, this lookup can fail only by absence, never by class
      // mismatch.
      View mmdfGroup2 = rootView.findViewById(id);
      if (mmdfGroup2 == null) {
        break missingId;
      }

      id = R.id.mmdf_group3;
      LinearLayout mmdfGroup3 = rootView.findViewById(id);
      if (mmdfGroup3 == null) {
        break missingId;
      }

      id = R.id.mmdf_reset;
      TextView mmdfReset = rootView.findViewById(id);
      if (mmdfReset == null) {
        break missingId;
      }

      id = R.id.svLastYear1;
      // The four SelectItemView lookups differ only in ID. The error message is the only way to
      // tell which one failed.
      SelectItemView svLastYear1 = rootView.findViewById(id);
      if (svLastYear1 == null) {
        break missingId;
      }

      id = R.id.svMonth1;
      SelectItemView svMonth1 = rootView.findViewById(id);
      if (svMonth1 == null) {
        break missingId;
      }

      id = R.id.svSeason1;
      SelectItemView svSeason1 = rootView.findViewById(id);
      if (svSeason1 == null) {
        break missingId;
      }

      id = R.id.svYear1;
      SelectItemView svYear1 = rootView.findViewById(id);
      if (svYear1 == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. customizeLayout is a separate ConstraintLayout
      // found by ID, not the root itself.
      return new WindowChartDateBinding((ConstraintLayout) rootView, customizeLayout, ivSelect1,
          mmdfConfirm, mmdfDate1, mmdfDate2, mmdfGroup1, mmdfGroup2, mmdfGroup3, mmdfReset,
          svLastYear1, svMonth1, svSeason1, svYear1, timeLayout);
    }
    // getResourceName gives the full resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
