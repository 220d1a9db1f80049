/*
 * Binds the activity_enter_approve layout to typed references under a RelativeLayout root. bind
 * looks up twenty-two required children in a fixed order and throws NullPointerException naming
 * the first one missing. The children include text views, an edit field, a button, images, three
 * RecyclerViews, two ConstraintLayouts, an ImagePickerView and a LabelsView. Both inflate
 * overloads create the layout and pass its root to bind, and getRoot returns that root. Every
 * field is final and set once in the private constructor, so the views found at bind time are the
 * ones callers use for the life of the binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.ImagePickerView;
import com.donkingliang.labels.LabelsView;

public final class ActivityEnterApproveBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is RelativeLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView budgetDes;

  @NonNull
  public final LinearLayout budgetView;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatButton mBtEnter;

  @NonNull
  public final EditText mEtText;

  @NonNull
  public final ImageView mImgClick;

  @NonNull
  public final TextView mInvoiceReviewContent;

  @NonNull
  public final TextView mInvoiceReviewHint;

  @NonNull
  public final ImageView mInvoiceReviewIcon;

  @NonNull
  public final ConstraintLayout mInvoiceReviewLayout;

  @NonNull
  public final ImagePickerView mIpvSelect;

  @NonNull
  public final ConstraintLayout mLayoutHint;

  @NonNull
  public final LabelsView mLbvText;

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
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvShowBudget;

  @NonNull
  public final LinearLayout mllBudget;

  /**
   * Twenty-two children plus the root are passed positionally. Several share a type such as
   * TextView, so a swapped argument would still compile.
   */
  private ActivityEnterApproveBinding(@NonNull RelativeLayout rootView, @NonNull TextView budgetDes,
      @NonNull LinearLayout budgetView, @NonNull View line2, @NonNull AppCompatButton mBtEnter,
      @NonNull EditText mEtText, @NonNull ImageView mImgClick,
      @NonNull TextView mInvoiceReviewContent, @NonNull TextView mInvoiceReviewHint,
      @NonNull ImageView mInvoiceReviewIcon, @NonNull ConstraintLayout mInvoiceReviewLayout,
      @NonNull ImagePickerView mIpvSelect, @NonNull ConstraintLayout mLayoutHint,
      @NonNull LabelsView mLbvText, @NonNull RecyclerView mRvBudget, @NonNull RecyclerView mRvCheck,
      @NonNull RecyclerView mRvCost, @NonNull TextView mTvBudgetHint,
      @NonNull TextView mTvCheckHint, @NonNull TextView mTvCostHint, @NonNull TextView mTvCount,
      @NonNull TextView mTvShowBudget, @NonNull LinearLayout mllBudget) {
    this.rootView = rootView;
    this.budgetDes = budgetDes;
    this.budgetView = budgetView;
    this.line2 = line2;
    this.mBtEnter = mBtEnter;
    this.mEtText = mEtText;
    this.mImgClick = mImgClick;
    this.mInvoiceReviewContent = mInvoiceReviewContent;
    this.mInvoiceReviewHint = mInvoiceReviewHint;
    this.mInvoiceReviewIcon = mInvoiceReviewIcon;
    this.mInvoiceReviewLayout = mInvoiceReviewLayout;
    this.mIpvSelect = mIpvSelect;
    this.mLayoutHint = mLayoutHint;
    this.mLbvText = mLbvText;
    this.mRvBudget = mRvBudget;
    this.mRvCheck = mRvCheck;
    this.mRvCost = mRvCost;
    this.mTvBudgetHint = mTvBudgetHint;
    this.mTvCheckHint = mTvCheckHint;
    this.mTvCostHint = mTvCostHint;
    this.mTvCount = mTvCount;
    this.mTvShowBudget = mTvShowBudget;
    this.mllBudget = mllBudget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself. Attaching happens next
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_enter_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.budget_des;
      // findViewById casts to the declared type at assignment. If the layout used an unrelated
      // class for an ID, a ClassCastException would be thrown rather than the missing-view error.
      TextView budgetDes = rootView.findViewById(id);
      if (budgetDes == null) {
        break missingId;
      }

      // budgetView and mllBudget are both LinearLayouts with distinct IDs; each is checked
      // separately.
      id = R.id.budget_view;
      LinearLayout budgetView = rootView.findViewById(id);
      if (budgetView == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mBtEnter;
      AppCompatButton mBtEnter = rootView.findViewById(id);
      if (mBtEnter == null) {
        break missingId;
      }

      id = R.id.mEtText;
      EditText mEtText = rootView.findViewById(id);
      if (mEtText == null) {
        break missingId;
      }

      id = R.id.mImgClick;
      ImageView mImgClick = rootView.findViewById(id);
      if (mImgClick == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewContent;
      TextView mInvoiceReviewContent = rootView.findViewById(id);
      if (mInvoiceReviewContent == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewHint;
      TextView mInvoiceReviewHint = rootView.findViewById(id);
      if (mInvoiceReviewHint == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewIcon;
      ImageView mInvoiceReviewIcon = rootView.findViewById(id);
      if (mInvoiceReviewIcon == null) {
        break missingId;
      }

      id = R.id.mInvoiceReviewLayout;
      ConstraintLayout mInvoiceReviewLayout = rootView.findViewById(id);
      if (mInvoiceReviewLayout == null) {
        break missingId;
      }

      // ImagePickerView is a widget class of this app; the view with this ID must be one for the
      // typed assignment to succeed.
      id = R.id.mIpvSelect;
      ImagePickerView mIpvSelect = rootView.findViewById(id);
      if (mIpvSelect == null) {
        break missingId;
      }

      id = R.id.mLayoutHint;
      ConstraintLayout mLayoutHint = rootView.findViewById(id);
      if (mLayoutHint == null) {
        break missingId;
      }

      // LabelsView comes from an external labels library and is looked up the same way as the
      // platform views.
      id = R.id.mLbvText;
      LabelsView mLbvText = rootView.findViewById(id);
      if (mLbvText == null) {
        break missingId;
      }

      // The three RecyclerViews have separate IDs and fields; each is checked on its own, so
      // missing any one aborts the whole bind.
      id = R.id.mRvBudget;
      RecyclerView mRvBudget = rootView.findViewById(id);
      if (mRvBudget == null) {
        break missingId;
      }

      id = R.id.mRvCheck;
      RecyclerView mRvCheck = rootView.findViewById(id);
      if (mRvCheck == null) {
        break missingId;
      }

      id = R.id.mRvCost;
      RecyclerView mRvCost = rootView.findViewById(id);
      if (mRvCost == null) {
        break missingId;
      }

      id = R.id.mTvBudgetHint;
      TextView mTvBudgetHint = rootView.findViewById(id);
      if (mTvBudgetHint == null) {
        break missingId;
      }

      id = R.id.mTvCheckHint;
      TextView mTvCheckHint = rootView.findViewById(id);
      if (mTvCheckHint == null) {
        break missingId;
      }

      id = R.id.mTvCostHint;
      TextView mTvCostHint = rootView.findViewById(id);
      if (mTvCostHint == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = rootView.findViewById(id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvShowBudget;
      TextView mTvShowBudget = rootView.findViewById(id);
      if (mTvShowBudget == null) {
        break missingId;
      }

      id = R.id.mllBudget;
      LinearLayout mllBudget = rootView.findViewById(id);
      if (mllBudget == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; reaching here means all
      // twenty-two lookups returned non-null.
      return new ActivityEnterApproveBinding((RelativeLayout) rootView, budgetDes, budgetView,
          line2, mBtEnter, mEtText, mImgClick, mInvoiceReviewContent, mInvoiceReviewHint,
          mInvoiceReviewIcon, mInvoiceReviewLayout, mIpvSelect, mLayoutHint, mLbvText, mRvBudget,
          mRvCheck, mRvCost, mTvBudgetHint, mTvCheckHint, mTvCostHint, mTvCount, mTvShowBudget,
          mllBudget);
    }
    // Example: if every view up to mTvCostHint is found but mTvCount is absent, the block exits
    // with id equal to R.id.mTvCount. The message then ends with that resource's
    // package:id/mTvCount name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view means no binding is returned at all; callers get this exception instead of
    // a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
