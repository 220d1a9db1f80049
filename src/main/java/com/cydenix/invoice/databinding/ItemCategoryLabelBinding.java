/*
 * Binds the item_category_label layout, a RelativeLayout holding a single CheckBox. bind checks
 * for that one view. inflate creates the tree and optionally adds it to a parent before binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemCategoryLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCategoryName;

  private ItemCategoryLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCategoryName) {
    this.rootView = rootView;
    this.cbCategoryName = cbCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than plain View, so callers need no cast to use it as
    // that layout class.
    return rootView;
  }

  @NonNull
  public static ItemCategoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has one break path, so id always names cb_categoryName in
    // the exception.
    missingId: {
      id = R.id.cb_categoryName;
      CheckBox cbCategoryName = rootView.findViewById(id);
      if (cbCategoryName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemCategoryLabelBinding((RelativeLayout) rootView, cbCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
