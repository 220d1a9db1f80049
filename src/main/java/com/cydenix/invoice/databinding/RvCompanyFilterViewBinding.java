/*
 * Binds the company filter layout, which has an OK text, a restting text and a RecyclerView, to
 * typed fields. inflate builds the tree from R.layout.rv_company_filter_view and passes its root
 * to bind. bind resolves the three ids in order and returns a binding, or throws naming the first
 * id that is absent. The root must be a LinearLayout because bind casts it.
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

/**
 * Immutable after construction; instances come only from the static inflate and bind methods
 * because the constructor is private.
 */
public final class RvCompanyFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceFilterTvOk;

  @NonNull
  public final TextView invoiceFilterTvRestting;

  @NonNull
  public final RecyclerView rvList;

  private RvCompanyFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceFilterTvOk, @NonNull TextView invoiceFilterTvRestting,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.invoiceFilterTvOk = invoiceFilterTvOk;
    this.invoiceFilterTvRestting = invoiceFilterTvRestting;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCompanyFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCompanyFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true, addView runs afterwards
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_company_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCompanyFilterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is ok, restting, then rv_list; the first id that is not found is the one
      // reported, even if later views are absent too.
      id = R.id.invoice_filter_tv_ok;
      TextView invoiceFilterTvOk = rootView.findViewById(id);
      if (invoiceFilterTvOk == null) {
        break missingId;
      }

      id = R.id.invoice_filter_tv_restting;
      TextView invoiceFilterTvRestting = rootView.findViewById(id);
      if (invoiceFilterTvRestting == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Every field is non-null from this point on, matching the @NonNull annotations.
      return new RvCompanyFilterViewBinding((LinearLayout) rootView, invoiceFilterTvOk,
          invoiceFilterTvRestting, rvList);
    }
    // The numeric id is resolved to its resource name so the message says which layout id is
    // absent, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
