/*
 * Wraps the delegate_add_invoice layout and holds its invoice list, the list's container, a
 * replenish row, a tax-control row and three text labels as final fields. inflate creates the
 * layout and passes its root to bind. bind resolves the seven child ids in a fixed order and
 * builds the binding only if all are present; otherwise it throws an exception naming the first
 * missing one.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateAddInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout must have one at
   * its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mInvoiceRecyclerView;

  @NonNull
  public final LinearLayout mInvoiceRvLayout;

  @NonNull
  public final LinearLayout mLyReplenishInvoice;

  @NonNull
  public final TextView mNoSelectData;

  @NonNull
  public final LinearLayout mTaxControlLayout;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvRequired;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private DelegateAddInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mInvoiceRecyclerView, @NonNull LinearLayout mInvoiceRvLayout,
      @NonNull LinearLayout mLyReplenishInvoice, @NonNull TextView mNoSelectData,
      @NonNull LinearLayout mTaxControlLayout, @NonNull TextView mTitle,
      @NonNull TextView mTvRequired) {
    this.rootView = rootView;
    this.mInvoiceRecyclerView = mInvoiceRecyclerView;
    this.mInvoiceRvLayout = mInvoiceRvLayout;
    this.mLyReplenishInvoice = mLyReplenishInvoice;
    this.mNoSelectData = mNoSelectData;
    this.mTaxControlLayout = mTaxControlLayout;
    this.mTitle = mTitle;
    this.mTvRequired = mTvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; attaching, when asked for, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.delegate_add_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAddInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception below.
    int id;
    // Stops at the first absent id. When mNoSelectData is missing, the three views found before it
    // are dropped, and mTaxControlLayout, mTitle and mTvRequired are never looked up.
    missingId: {
      id = R.id.mInvoiceRecyclerView;
      RecyclerView mInvoiceRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mInvoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.mInvoiceRvLayout;
      LinearLayout mInvoiceRvLayout = (LinearLayout) rootView.findViewById(id);
      if (mInvoiceRvLayout == null) {
        break missingId;
      }

      id = R.id.mLyReplenishInvoice;
      LinearLayout mLyReplenishInvoice = (LinearLayout) rootView.findViewById(id);
      if (mLyReplenishInvoice == null) {
        break missingId;
      }

      id = R.id.mNoSelectData;
      TextView mNoSelectData = (TextView) rootView.findViewById(id);
      if (mNoSelectData == null) {
        break missingId;
      }

      id = R.id.mTaxControlLayout;
      LinearLayout mTaxControlLayout = (LinearLayout) rootView.findViewById(id);
      if (mTaxControlLayout == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = (TextView) rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvRequired;
      TextView mTvRequired = (TextView) rootView.findViewById(id);
      if (mTvRequired == null) {
        break missingId;
      }

      // Each cast above, and the root cast here, throws ClassCastException if the view under that
      // id has a different type.
      return new DelegateAddInvoiceBinding((LinearLayout) rootView, mInvoiceRecyclerView,
          mInvoiceRvLayout, mLyReplenishInvoice, mNoSelectData, mTaxControlLayout, mTitle,
          mTvRequired);
    }
    // Reached only through a break; the id's resource name identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
