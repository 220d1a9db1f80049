/*
 * Holds typed references to the fifteen views of the budget_risk_dialog layout and to its
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which checks each id in
 * a fixed order and constructs the binding only when every view exists, otherwise throwing with
 * the first missing id. The three RecyclerViews and the NestedScrollView are only looked up here;
 * adapters, layout managers, text and click listeners are left for the caller to set.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class BudgetRiskDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView mBtnCancel;

  @NonNull
  public final TextView mBtnConfirm;

  @NonNull
  public final ImageView mBtnDown;

  /**
   * A NestedScrollView and three RecyclerViews are exposed as their concrete types, so callers can
   * use scroll and adapter methods without casting.
   */
  @NonNull
  public final NestedScrollView mNestedSv;

  @NonNull
  public final RecyclerView mRvBudget;

  @NonNull
  public final RecyclerView mRvCheck;

  @NonNull
  public final RecyclerView mRvCost;

  @NonNull
  public final TextView mTvBudgetHint;

  @NonNull
  public final TextView mTvCheckHint;

  @NonNull
  public final TextView mTvCostHint;

  @NonNull
  public final TextView mTvHint;

  @NonNull
  public final TextView mTvHint2;

  @NonNull
  public final TextView mTvShowBudget;

  /**
   * Private, so only bind creates instances, and each argument has already passed a null check
   * there.
   */
  private BudgetRiskDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView mBtnCancel, @NonNull TextView mBtnConfirm,
      @NonNull ImageView mBtnDown, @NonNull NestedScrollView mNestedSv,
      @NonNull RecyclerView mRvBudget, @NonNull RecyclerView mRvCheck,
      @NonNull RecyclerView mRvCost, @NonNull TextView mTvBudgetHint,
      @NonNull TextView mTvCheckHint, @NonNull TextView mTvCostHint, @NonNull TextView mTvHint,
      @NonNull TextView mTvHint2, @NonNull TextView mTvShowBudget) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.mBtnCancel = mBtnCancel;
    this.mBtnConfirm = mBtnConfirm;
    this.mBtnDown = mBtnDown;
    this.mNestedSv = mNestedSv;
    this.mRvBudget = mRvBudget;
    this.mRvCheck = mRvCheck;
    this.mRvCost = mRvCost;
    this.mTvBudgetHint = mTvBudgetHint;
    this.mTvCheckHint = mTvCheckHint;
    this.mTvCostHint = mTvCostHint;
    this.mTvHint = mTvHint;
    this.mTvHint2 = mTvHint2;
    this.mTvShowBudget = mTvShowBudget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetRiskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from inflation, so whoever shows it must
    // attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root; attaching happens through
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.budget_risk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetRiskDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so the first null result breaks out with id
    // naming that view. For example, if mRvCheck is missing, seven lookups succeed, the eighth
    // breaks out, and the exception names mRvCheck, while the remaining ids are never checked.
    missingId: {
      // line1 is also an id in budget_details_head_view; the lookup searches only under rootView,
      // so it finds this layout's view.
      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mBtnCancel;
      TextView mBtnCancel = rootView.findViewById(R.id.mBtnCancel);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mBtnConfirm;
      TextView mBtnConfirm = rootView.findViewById(R.id.mBtnConfirm);
      if (mBtnConfirm == null) {
        break missingId;
      }

      id = R.id.mBtnDown;
      ImageView mBtnDown = rootView.findViewById(R.id.mBtnDown);
      if (mBtnDown == null) {
        break missingId;
      }

      id = R.id.mNestedSv;
      NestedScrollView mNestedSv = rootView.findViewById(R.id.mNestedSv);
      if (mNestedSv == null) {
        break missingId;
      }

      id = R.id.mRvBudget;
      RecyclerView mRvBudget = rootView.findViewById(R.id.mRvBudget);
      if (mRvBudget == null) {
        break missingId;
      }

      id = R.id.mRvCheck;
      RecyclerView mRvCheck = rootView.findViewById(R.id.mRvCheck);
      if (mRvCheck == null) {
        break missingId;
      }

      id = R.id.mRvCost;
      RecyclerView mRvCost = rootView.findViewById(R.id.mRvCost);
      if (mRvCost == null) {
        break missingId;
      }

      id = R.id.mTvBudgetHint;
      TextView mTvBudgetHint = rootView.findViewById(R.id.mTvBudgetHint);
      if (mTvBudgetHint == null) {
        break missingId;
      }

      id = R.id.mTvCheckHint;
      TextView mTvCheckHint = rootView.findViewById(R.id.mTvCheckHint);
      if (mTvCheckHint == null) {
        break missingId;
      }

      id = R.id.mTvCostHint;
      TextView mTvCostHint = rootView.findViewById(R.id.mTvCostHint);
      if (mTvCostHint == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      TextView mTvHint = rootView.findViewById(R.id.mTvHint);
      if (mTvHint == null) {
        break missingId;
      }

      id = R.id.mTvHint2;
      TextView mTvHint2 = rootView.findViewById(R.id.mTvHint2);
      if (mTvHint2 == null) {
        break missingId;
      }

      id = R.id.mTvShowBudget;
      TextView mTvShowBudget = rootView.findViewById(R.id.mTvShowBudget);
      if (mTvShowBudget == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new BudgetRiskDialogBinding((ConstraintLayout) rootView, line1, line2, mBtnCancel,
          mBtnConfirm, mBtnDown, mNestedSv, mRvBudget, mRvCheck, mRvCost, mTvBudgetHint,
          mTvCheckHint, mTvCostHint, mTvHint, mTvHint2, mTvShowBudget);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
