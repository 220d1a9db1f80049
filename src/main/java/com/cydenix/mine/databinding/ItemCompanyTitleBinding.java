/*
 * Binds the item_company_title layout, a LinearLayout holding three TextViews for a copy action, a
 * name and a tax code. inflate builds the tree and hands it to bind, which finds the three views
 * by ID in a fixed order. bind builds the binding only when all three are found and otherwise
 * throws a NullPointerException naming the missing ID.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ItemCompanyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyTitleTvCopy;

  @NonNull
  public final TextView companyTitleTvName;

  @NonNull
  public final TextView companyTitleTvTaxcode;

  private ItemCompanyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyTitleTvCopy, @NonNull TextView companyTitleTvName,
      @NonNull TextView companyTitleTvTaxcode) {
    this.rootView = rootView;
    this.companyTitleTvCopy = companyTitleTvCopy;
    this.companyTitleTvName = companyTitleTvName;
    this.companyTitleTvTaxcode = companyTitleTvTaxcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; the view is added to it afterwards
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run copy, name, then tax code; with more than one view missing, only the earliest
      // in this order is reported.
      id = R.id.company_title_tv_copy;
      TextView companyTitleTvCopy = rootView.findViewById(id);
      if (companyTitleTvCopy == null) {
        break missingId;
      }

      id = R.id.company_title_tv_name;
      TextView companyTitleTvName = rootView.findViewById(id);
      if (companyTitleTvName == null) {
        break missingId;
      }

      id = R.id.company_title_tv_taxcode;
      TextView companyTitleTvTaxcode = rootView.findViewById(id);
      if (companyTitleTvTaxcode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose type is not LinearLayout throws
      // ClassCastException.
      return new ItemCompanyTitleBinding((LinearLayout) rootView, companyTitleTvCopy,
          companyTitleTvName, companyTitleTvTaxcode);
    }
    // Reached only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
