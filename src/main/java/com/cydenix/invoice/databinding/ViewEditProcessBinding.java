/*
 * Binds the view_edit_process layout, whose LinearLayout root holds three custom child views: a
 * HotelEditView, a PublicTransitEditView and a SelectToAnotherView. Both inflate overloads
 * delegate to bind. bind resolves the children by ID in declaration order and builds the binding
 * only when all three are found. Otherwise it throws NullPointerException naming the missing ID.
 * The resulting object never changes and exposes the root and the three children.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.process.HotelEditView;
import com.cydenix.invoice.widget.layout.process.PublicTransitEditView;
import com.cydenix.invoice.widget.layout.process.SelectToAnotherView;

public final class ViewEditProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotelEditView mHotelEditView;

  @NonNull
  public final PublicTransitEditView mPublicTransit;

  @NonNull
  public final SelectToAnotherView mStaToSelectCategory;

  private ViewEditProcessBinding(@NonNull LinearLayout rootView,
      @NonNull HotelEditView mHotelEditView, @NonNull PublicTransitEditView mPublicTransit,
      @NonNull SelectToAnotherView mStaToSelectCategory) {
    this.rootView = rootView;
    this.mHotelEditView = mHotelEditView;
    this.mPublicTransit = mPublicTransit;
    this.mStaToSelectCategory = mStaToSelectCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done explicitly below, so the same
    // path serves both attach modes.
    View root = inflater.inflate(R.layout.view_edit_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hotel, then transit, then category. If the transit view is absent, id still
    // holds R.id.mPublicTransit when the block is left, that name is reported, and the category
    // lookup never runs.
    missingId: {
      id = R.id.mHotelEditView;
      HotelEditView mHotelEditView = rootView.findViewById(id);
      if (mHotelEditView == null) {
        break missingId;
      }

      id = R.id.mPublicTransit;
      PublicTransitEditView mPublicTransit = rootView.findViewById(id);
      if (mPublicTransit == null) {
        break missingId;
      }

      id = R.id.mStaToSelectCategory;
      SelectToAnotherView mStaToSelectCategory = rootView.findViewById(id);
      if (mStaToSelectCategory == null) {
        break missingId;
      }

      return new ViewEditProcessBinding((LinearLayout) rootView, mHotelEditView, mPublicTransit,
          mStaToSelectCategory);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. It
    // depends on rootView's resources knowing that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
