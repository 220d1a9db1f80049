/*
 * Binds the occupy-budget selection layout, a LinearLayout root, to a bottom group, a TextView and
 * a list. inflate creates the tree from R.layout.activity_select_occupy_budget and passes the root
 * to bind. bind looks up the three ids in the order the fields are declared and builds the binding
 * only if every one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivitySelectOccupyBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout asadBottomGroup;

  @NonNull
  public final TextView asadSure;

  /**
   * Resolved by R.id.fmdt_recyclerview, whose prefix differs from the other two ids; the view with
   * that id must be a RecyclerView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView fmdtRecyclerview;

  private ActivitySelectOccupyBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout asadBottomGroup, @NonNull TextView asadSure,
      @NonNull RecyclerView fmdtRecyclerview) {
    this.rootView = rootView;
    this.asadBottomGroup = asadBottomGroup;
    this.asadSure = asadSure;
    this.fmdtRecyclerview = fmdtRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOccupyBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOccupyBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the addView below handles attaching; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_select_occupy_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOccupyBudgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.asad_bottom_group;
      RelativeLayout asadBottomGroup = rootView.findViewById(id);
      if (asadBottomGroup == null) {
        break missingId;
      }

      id = R.id.asad_sure;
      TextView asadSure = rootView.findViewById(id);
      if (asadSure == null) {
        break missingId;
      }

      id = R.id.fmdt_recyclerview;
      RecyclerView fmdtRecyclerview = rootView.findViewById(id);
      if (fmdtRecyclerview == null) {
        break missingId;
      }

      return new ActivitySelectOccupyBudgetBinding((LinearLayout) rootView, asadBottomGroup,
          asadSure, fmdtRecyclerview);
    }
    // Runs only after a break, so id is the first id whose lookup returned null; for example, with
    // the bottom group present but asad_sure absent, the message names asad_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
