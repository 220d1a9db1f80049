/*
 * Binds the delegate_connect_type_view layout, a LinearLayout root holding a RecyclerView and
 * three TextViews, to public final fields. inflate creates the root and hands it to bind. bind
 * looks up the four child IDs in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing ID.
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

public final class DelegateConnectTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.dctv_recyclerView. The binding only exposes it, so the caller must set its
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView dctvRecyclerView;

  @NonNull
  public final TextView dctvTitle;

  @NonNull
  public final TextView markMust9;

  @NonNull
  public final TextView noSelectData;

  private DelegateConnectTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dctvRecyclerView, @NonNull TextView dctvTitle,
      @NonNull TextView markMust9, @NonNull TextView noSelectData) {
    this.rootView = rootView;
    this.dctvRecyclerView = dctvRecyclerView;
    this.dctvTitle = dctvTitle;
    this.markMust9 = markMust9;
    this.noSelectData = noSelectData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateConnectTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateConnectTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching, if requested, happens on the
    // next lines, so that root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.delegate_connect_type_view, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateConnectTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the error code, with id still set to
    // the missing view's ID.
    missingId: {
      id = R.id.dctv_recyclerView;
      RecyclerView dctvRecyclerView = rootView.findViewById(id);
      if (dctvRecyclerView == null) {
        break missingId;
      }

      id = R.id.dctv_title;
      TextView dctvTitle = rootView.findViewById(id);
      if (dctvTitle == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      id = R.id.no_select_data;
      TextView noSelectData = rootView.findViewById(id);
      if (noSelectData == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups pass.
      return new DelegateConnectTypeViewBinding((LinearLayout) rootView, dctvRecyclerView,
          dctvTitle, markMust9, noSelectData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
