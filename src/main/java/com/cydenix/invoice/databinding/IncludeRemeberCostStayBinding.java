/*
 * Gives typed access to the include_remeber_cost_stay layout: three EditTexts and two
 * LinearLayouts held with a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * looks up the five views by ID in a fixed order and builds the binding only when each is found.
 * Otherwise it throws, naming the first missing ID, so no binding is returned with a null field.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class IncludeRemeberCostStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ircsEndDate;

  @NonNull
  public final LinearLayout ircsEndDateGroup;

  @NonNull
  public final EditText ircsHouseType;

  @NonNull
  public final EditText ircsStartDate;

  @NonNull
  public final LinearLayout ircsStartDateGroup;

  /**
   * Only bind calls this. Its parameters include three EditTexts and two LinearLayouts, so
   * arguments of the same type in the wrong order would still compile, and the call must follow
   * this parameter order.
   */
  private IncludeRemeberCostStayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ircsEndDate, @NonNull LinearLayout ircsEndDateGroup,
      @NonNull EditText ircsHouseType, @NonNull EditText ircsStartDate,
      @NonNull LinearLayout ircsStartDateGroup) {
    this.rootView = rootView;
    this.ircsEndDate = ircsEndDate;
    this.ircsEndDateGroup = ircsEndDateGroup;
    this.ircsHouseType = ircsHouseType;
    this.ircsStartDate = ircsStartDate;
    this.ircsStartDateGroup = ircsStartDateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRemeberCostStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRemeberCostStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added to parent only when attachToParent is
    // true, and the one-argument inflate passes a null parent with false, so that path never
    // reaches addView.
    View root = inflater.inflate(R.layout.include_remeber_cost_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRemeberCostStayBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in the order end date, end date group, house type, start date, start date group.
    // Each sets id before it runs, so a break leaves id on the view that came back null.
    missingId: {
      id = R.id.ircs_end_date;
      EditText ircsEndDate = rootView.findViewById(id);
      if (ircsEndDate == null) {
        break missingId;
      }

      id = R.id.ircs_end_date_group;
      LinearLayout ircsEndDateGroup = rootView.findViewById(id);
      if (ircsEndDateGroup == null) {
        break missingId;
      }

      id = R.id.ircs_house_type;
      // The local's EditText type fixes the cast, so a view with this ID of another class throws
      // ClassCastException here instead of counting as missing.
      EditText ircsHouseType = rootView.findViewById(id);
      if (ircsHouseType == null) {
        break missingId;
      }

      id = R.id.ircs_start_date;
      EditText ircsStartDate = rootView.findViewById(id);
      if (ircsStartDate == null) {
        break missingId;
      }

      id = R.id.ircs_start_date_group;
      LinearLayout ircsStartDateGroup = rootView.findViewById(id);
      if (ircsStartDateGroup == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new IncludeRemeberCostStayBinding((LinearLayout) rootView, ircsEndDate,
          ircsEndDateGroup, ircsHouseType, ircsStartDate, ircsStartDateGroup);
    }
    // For example, if ircs_end_date and ircs_end_date_group exist but ircs_house_type does not,
    // the exception names ircs_house_type, and the two start-date lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
