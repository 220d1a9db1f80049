/*
 * Wraps one inflated delegate_loan_type_view layout, exposing a RecyclerView and three TextViews,
 * among them noSelectData, as final public fields. inflate builds the view tree and hands its root
 * to bind. bind finds each of the four views by ID in a fixed order and constructs the object only
 * when none is missing. An absent view stops the process with an exception naming the first one
 * not found.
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

public final class DelegateLoanTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dltvRecyclerView;

  @NonNull
  public final TextView dltvTitle;

  @NonNull
  public final TextView markMust9;

  /**
   * noSelectData is required like the rest: bind fails if the layout lacks it, whether or not it
   * is visible, because findViewById ignores visibility.
   */
  @NonNull
  public final TextView noSelectData;

  private DelegateLoanTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dltvRecyclerView, @NonNull TextView dltvTitle,
      @NonNull TextView markMust9, @NonNull TextView noSelectData) {
    this.rootView = rootView;
    this.dltvRecyclerView = dltvRecyclerView;
    this.dltvTitle = dltvTitle;
    this.markMust9 = markMust9;
    this.noSelectData = noSelectData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLoanTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLoanTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.delegate_loan_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLoanTypeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dltv_recyclerView;
      RecyclerView dltvRecyclerView = rootView.findViewById(id);
      if (dltvRecyclerView == null) {
        break missingId;
      }

      id = R.id.dltv_title;
      TextView dltvTitle = rootView.findViewById(id);
      if (dltvTitle == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      // Checked last, so it is reported as missing only when the three earlier lookups succeeded.
      id = R.id.no_select_data;
      TextView noSelectData = rootView.findViewById(id);
      if (noSelectData == null) {
        break missingId;
      }

      return new DelegateLoanTypeViewBinding((LinearLayout) rootView, dltvRecyclerView, dltvTitle,
          markMust9, noSelectData);
    }
    // The failed ID becomes its resource name, ending in id/no_select_data when that was the view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
