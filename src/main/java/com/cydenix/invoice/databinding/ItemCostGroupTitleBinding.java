/*
 * Binds item_cost_group_title, a RelativeLayout root with two TextViews, icgt1Name and icgt1Sum.
 * inflate produces the root, and bind resolves the two children by id. bind returns a binding only
 * if both exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemCostGroupTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView icgt1Name;

  @NonNull
  public final TextView icgt1Sum;

  private ItemCostGroupTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView icgt1Name,
      @NonNull TextView icgt1Sum) {
    this.rootView = rootView;
    this.icgt1Name = icgt1Name;
    this.icgt1Sum = icgt1Sum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_cost_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostGroupTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; if icgt1_name is found but icgt1_sum is not, the
    // exception names icgt1_sum.
    int id;
    missingId: {
      id = R.id.icgt1_name;
      TextView icgt1Name = (TextView) rootView.findViewById(id);
      if (icgt1Name == null) {
        break missingId;
      }

      id = R.id.icgt1_sum;
      TextView icgt1Sum = (TextView) rootView.findViewById(id);
      if (icgt1Sum == null) {
        break missingId;
      }

      return new ItemCostGroupTitleBinding((RelativeLayout) rootView, icgt1Name, icgt1Sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
