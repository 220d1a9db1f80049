/*
 * Gives typed access to the search field, the result list and the empty-data text of the
 * activity_bill_type layout. inflate builds the view tree and calls bind, which looks the three
 * views up in order and builds the binding only when all of them are present. The first missing
 * view is reported by resource name in a NullPointerException.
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

import com.cydenix.components.widget.search.BNSearchView;
import com.cydenix.invoice.R;

public final class ActivityBillTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView commonTvNotdata;

  @NonNull
  public final BNSearchView searchView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityBillTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull TextView commonTvNotdata,
      @NonNull BNSearchView searchView) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonTvNotdata = commonTvNotdata;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching, if asked for,
    // happens through addView on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if search_view is missing, the first two lookups pass, id ends as R.id.search_view,
    // and that name appears in the exception.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_tv_notdata;
      TextView commonTvNotdata = rootView.findViewById(id);
      if (commonTvNotdata == null) {
        break missingId;
      }

      id = R.id.search_view;
      BNSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityBillTypeBinding((LinearLayout) rootView, commonRecyclerview,
          commonTvNotdata, searchView);
    }
    // getResourceName gives the full package:type/name string for the failing id, so the message
    // is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
