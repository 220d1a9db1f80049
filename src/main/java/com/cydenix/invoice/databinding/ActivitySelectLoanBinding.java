/*
 * Binds the select-loan layout, whose root is a ConstraintLayout, to typed fields for a bottom
 * group, a list, a SmartRefreshLayout and a title. inflate produces the tree from
 * R.layout.activity_select_loan, and bind resolves each id against that root. The binding is built
 * only when all four are present; otherwise bind throws with the first missing id's name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

public final class ActivitySelectLoanBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, unlike the other bindings here, so getRoot returns that type and
   * bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aslnBottomGroup;

  @NonNull
  public final RecyclerView aslnRecyclerview;

  @NonNull
  public final SmartRefreshLayout aslnRefreshlayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aslnBottomGroup, @NonNull RecyclerView aslnRecyclerview,
      @NonNull SmartRefreshLayout aslnRefreshlayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aslnBottomGroup = aslnBottomGroup;
    this.aslnRecyclerview = aslnRecyclerview;
    this.aslnRefreshlayout = aslnRefreshlayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, so bind always receives the inflated root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLoanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.asln_bottom_group;
      RelativeLayout aslnBottomGroup = rootView.findViewById(id);
      if (aslnBottomGroup == null) {
        break missingId;
      }

      id = R.id.asln_recyclerview;
      RecyclerView aslnRecyclerview = rootView.findViewById(id);
      if (aslnRecyclerview == null) {
        break missingId;
      }

      id = R.id.asln_refreshlayout;
      SmartRefreshLayout aslnRefreshlayout = rootView.findViewById(id);
      if (aslnRefreshlayout == null) {
        break missingId;
      }

      // The title shares the tv_title id with the data-type layout; the lookup is confined to this
      // root's subtree.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another class passes all four lookups but fails this cast with
      // ClassCastException.
      return new ActivitySelectLoanBinding((ConstraintLayout) rootView, aslnBottomGroup,
          aslnRecyclerview, aslnRefreshlayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
