/*
 * Wraps the delegate_approval_type_view layout and exposes fifteen child views: two title labels,
 * a budget row, the mLyBttton row, add and select groups made of a LinearLayout, TextView and
 * ImageView each, a replenish row, a table, a list and two further labels. inflate builds the tree
 * and hands its root to bind, which can also be called on an existing tree. bind looks up every id
 * in a fixed order and constructs the binding only after all fifteen resolve. The first miss stops
 * the search and raises an exception naming that id, so no instance is ever created with a null
 * view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateApprovalTypeViewBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; every other field is a descendant located under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCostBudget;

  @NonNull
  public final TextView mDatv2Title;

  @NonNull
  public final TextView mDatv2Title2;

  @NonNull
  public final LinearLayout mLyBttton;

  @NonNull
  public final LinearLayout mLyReplenishInvoice;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as TableLayout, so the view under mTableLayout must be a TableLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TableLayout mTableLayout;

  /**
   * mTvAdd, mTvAddImg and mTvAddLayout sit under separate ids, and each is looked up and
   * null-checked on its own, as are the three select views.
   */
  @NonNull
  public final TextView mTvAdd;

  @NonNull
  public final ImageView mTvAddImg;

  @NonNull
  public final LinearLayout mTvAddLayout;

  @NonNull
  public final TextView mTvSelect;

  @NonNull
  public final ImageView mTvSelectImg;

  @NonNull
  public final LinearLayout mTvSelectLayout;

  @NonNull
  public final TextView markMust9;

  @NonNull
  public final TextView noSelectData;

  /**
   * Private, so instances exist only after bind has found all fifteen views.
   */
  private DelegateApprovalTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCostBudget, @NonNull TextView mDatv2Title,
      @NonNull TextView mDatv2Title2, @NonNull LinearLayout mLyBttton,
      @NonNull LinearLayout mLyReplenishInvoice, @NonNull RecyclerView mRecyclerView,
      @NonNull TableLayout mTableLayout, @NonNull TextView mTvAdd, @NonNull ImageView mTvAddImg,
      @NonNull LinearLayout mTvAddLayout, @NonNull TextView mTvSelect,
      @NonNull ImageView mTvSelectImg, @NonNull LinearLayout mTvSelectLayout,
      @NonNull TextView markMust9, @NonNull TextView noSelectData) {
    this.rootView = rootView;
    this.llCostBudget = llCostBudget;
    this.mDatv2Title = mDatv2Title;
    this.mDatv2Title2 = mDatv2Title2;
    this.mLyBttton = mLyBttton;
    this.mLyReplenishInvoice = mLyReplenishInvoice;
    this.mRecyclerView = mRecyclerView;
    this.mTableLayout = mTableLayout;
    this.mTvAdd = mTvAdd;
    this.mTvAddImg = mTvAddImg;
    this.mTvAddLayout = mTvAddLayout;
    this.mTvSelect = mTvSelect;
    this.mTvSelectImg = mTvSelectImg;
    this.mTvSelectLayout = mTvSelectLayout;
    this.markMust9 = markMust9;
    this.noSelectData = noSelectData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateApprovalTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateApprovalTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the call yields the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.delegate_approval_type_view, parent, false);
    // Attaching is a separate step after inflation, so bind always receives the layout root
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateApprovalTypeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception below.
    int id;
    // Order decides only which id gets reported. If both mark_must9 and no_select_data are absent,
    // the message names mark_must9, because the search stops there.
    missingId: {
      id = R.id.ll_costBudget;
      LinearLayout llCostBudget = (LinearLayout) rootView.findViewById(id);
      if (llCostBudget == null) {
        break missingId;
      }

      id = R.id.mDatv2Title;
      TextView mDatv2Title = (TextView) rootView.findViewById(id);
      if (mDatv2Title == null) {
        break missingId;
      }

      id = R.id.mDatv2Title2;
      TextView mDatv2Title2 = (TextView) rootView.findViewById(id);
      if (mDatv2Title2 == null) {
        break missingId;
      }

      id = R.id.mLyBttton;
      LinearLayout mLyBttton = (LinearLayout) rootView.findViewById(id);
      if (mLyBttton == null) {
        break missingId;
      }

      id = R.id.mLyReplenishInvoice;
      LinearLayout mLyReplenishInvoice = (LinearLayout) rootView.findViewById(id);
      if (mLyReplenishInvoice == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTableLayout;
      TableLayout mTableLayout = (TableLayout) rootView.findViewById(id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.id.mTvAdd;
      TextView mTvAdd = (TextView) rootView.findViewById(id);
      if (mTvAdd == null) {
        break missingId;
      }

      id = R.id.mTvAddImg;
      ImageView mTvAddImg = (ImageView) rootView.findViewById(id);
      if (mTvAddImg == null) {
        break missingId;
      }

      id = R.id.mTvAddLayout;
      LinearLayout mTvAddLayout = (LinearLayout) rootView.findViewById(id);
      if (mTvAddLayout == null) {
        break missingId;
      }

      id = R.id.mTvSelect;
      TextView mTvSelect = (TextView) rootView.findViewById(id);
      if (mTvSelect == null) {
        break missingId;
      }

      id = R.id.mTvSelectImg;
      ImageView mTvSelectImg = (ImageView) rootView.findViewById(id);
      if (mTvSelectImg == null) {
        break missingId;
      }

      id = R.id.mTvSelectLayout;
      LinearLayout mTvSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (mTvSelectLayout == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = (TextView) rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      id = R.id.no_select_data;
      TextView noSelectData = (TextView) rootView.findViewById(id);
      if (noSelectData == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout; it runs only after
      // every lookup has succeeded.
      return new DelegateApprovalTypeViewBinding((LinearLayout) rootView, llCostBudget, mDatv2Title,
          mDatv2Title2, mLyBttton, mLyReplenishInvoice, mRecyclerView, mTableLayout, mTvAdd,
          mTvAddImg, mTvAddLayout, mTvSelect, mTvSelectImg, mTvSelectLayout, markMust9,
          noSelectData);
    }
    // Runs only after a break; getResourceName maps the last assigned id to its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
