/*
 * Holds typed references to the ten views the mileage_list_activity layout must contain, under a
 * ConstraintLayout root. They include a CardView, a CheckBox, a RecyclerView and two views from
 * outside libraries, SmartRefreshLayout and DropDownMenu. inflate builds the tree from the layout
 * and hands it to bind. bind finds each view by ID in declaration order and constructs the
 * binding, or throws naming the first ID it failed to find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class MileageListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvConsolidated;

  @NonNull
  public final LinearLayout fmdtMenuList;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final CheckBox mAllSelect;

  @NonNull
  public final TextView mCancelBtn;

  @NonNull
  public final TextView mGenerateFree;

  /**
   * Its class comes from an outside library, so the cast in bind throws ClassCastException if the
   * layout places a different view class under mMenu.
   */
  @NonNull
  public final DropDownMenu mMenu;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mSelected;

  private MileageListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvConsolidated, @NonNull LinearLayout fmdtMenuList,
      @NonNull ConstraintLayout lyBottom, @NonNull CheckBox mAllSelect,
      @NonNull TextView mCancelBtn, @NonNull TextView mGenerateFree, @NonNull DropDownMenu mMenu,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView mSelected) {
    this.rootView = rootView;
    this.cvConsolidated = cvConsolidated;
    this.fmdtMenuList = fmdtMenuList;
    this.lyBottom = lyBottom;
    this.mAllSelect = mAllSelect;
    this.mCancelBtn = mCancelBtn;
    this.mGenerateFree = mGenerateFree;
    this.mMenu = mMenu;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSelected = mSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches
    // getRoot() afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honoured only by the addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.mileage_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error code after this block, while success returns from
    // inside it. The code after the block therefore runs only on failure, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.cv_consolidated;
      CardView cvConsolidated = (CardView) rootView.findViewById(id);
      if (cvConsolidated == null) {
        break missingId;
      }

      id = R.id.fmdt_menu_list;
      LinearLayout fmdtMenuList = (LinearLayout) rootView.findViewById(id);
      if (fmdtMenuList == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = (ConstraintLayout) rootView.findViewById(id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.mAllSelect;
      CheckBox mAllSelect = (CheckBox) rootView.findViewById(id);
      if (mAllSelect == null) {
        break missingId;
      }

      id = R.id.mCancelBtn;
      TextView mCancelBtn = (TextView) rootView.findViewById(id);
      if (mCancelBtn == null) {
        break missingId;
      }

      id = R.id.mGenerateFree;
      TextView mGenerateFree = (TextView) rootView.findViewById(id);
      if (mGenerateFree == null) {
        break missingId;
      }

      id = R.id.mMenu;
      DropDownMenu mMenu = (DropDownMenu) rootView.findViewById(id);
      if (mMenu == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mSelected;
      TextView mSelected = (TextView) rootView.findViewById(id);
      if (mSelected == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share the TextView type, so swapping two of them would still compile but bind the wrong
      // views.
      return new MileageListActivityBinding((ConstraintLayout) rootView, cvConsolidated,
          fmdtMenuList, lyBottom, mAllSelect, mCancelBtn, mGenerateFree, mMenu, mRecyclerView,
          mRefreshLayout, mSelected);
    }
    // For example, if mGenerateFree and mSelected are both missing, only mGenerateFree is named,
    // because it is checked sixth and mSelected tenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
