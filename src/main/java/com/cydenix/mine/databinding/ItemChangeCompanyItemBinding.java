/*
 * Binds the item_change_company_item layout, a ConstraintLayout row holding a check image and a
 * company name text. inflate creates the row, and bind resolves both children by ID. bind returns
 * a binding only if both views exist; otherwise it throws with the missing ID's resource name.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ItemChangeCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvCompanyName;

  private ItemChangeCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here unless attachToParent is set, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_change_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCompanyItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // img_check is checked first, so if both views are absent the exception names img_check
      // only.
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Casting assumes the row's root element is a ConstraintLayout; a differently typed root
      // throws ClassCastException.
      return new ItemChangeCompanyItemBinding((ConstraintLayout) rootView, imgCheck,
          tvCompanyName);
    }
    // Uses the root's Resources to turn the numeric ID into its resource name, so the message
    // reads as a layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
