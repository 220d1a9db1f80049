/*
 * Gives typed access to the refresh layout and document list of the activity_income_document
 * layout. The inflate overloads build the layout and pass its root to bind. bind requires both
 * views by ID, failing with NullPointerException on the first missing one, and returns a binding
 * whose getRoot is that root.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;

/**
 * Binds activity_income_document: a LinearLayout root holding the refresh layout and, inside it,
 * the document list.
 */
public final class ActivityIncomeDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityIncomeDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; the optional
    // addView below then attaches it to the parent.
    View root = inflater.inflate(R.layout.activity_income_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDocumentBinding bind(@NonNull View rootView) {
    int id;
    // mRefreshLayout is checked before mRecyclerView, so when both are absent the exception names
    // mRefreshLayout.
    missingId: {
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Both views were found here; the root must still be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityIncomeDocumentBinding((LinearLayout) rootView, mRefreshLayout,
          mRecyclerView);
    }
    // id holds the ID of the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
