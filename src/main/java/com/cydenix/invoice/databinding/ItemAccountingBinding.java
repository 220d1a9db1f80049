/*
 * Binds the item_accounting layout, a LinearLayout with one ImageView and two TextViews. The
 * inflate overloads produce the view tree, add it to a parent only on request, and hand the root
 * to bind. bind checks the three ids in order and either returns a new binding or throws a
 * NullPointerException naming the first id with no matching view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemAccountingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAccountingImgSelect;

  @NonNull
  public final TextView itemAccountingTvName;

  @NonNull
  public final TextView itemAccountingTvRole;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemAccountingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAccountingImgSelect, @NonNull TextView itemAccountingTvName,
      @NonNull TextView itemAccountingTvRole) {
    this.rootView = rootView;
    this.itemAccountingImgSelect = itemAccountingImgSelect;
    this.itemAccountingTvName = itemAccountingTvName;
    this.itemAccountingTvRole = itemAccountingTvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the result is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout params
    // from it; attachToRoot stays false so the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_accounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The select image is looked up first; if it and a later id are both missing, only
      // item_accounting_img_select appears in the message.
      id = R.id.item_accounting_img_select;
      ImageView itemAccountingImgSelect = rootView.findViewById(id);
      if (itemAccountingImgSelect == null) {
        break missingId;
      }

      id = R.id.item_accounting_tv_name;
      TextView itemAccountingTvName = rootView.findViewById(id);
      if (itemAccountingTvName == null) {
        break missingId;
      }

      id = R.id.item_accounting_tv_role;
      TextView itemAccountingTvRole = rootView.findViewById(id);
      if (itemAccountingTvRole == null) {
        break missingId;
      }

      return new ItemAccountingBinding((LinearLayout) rootView, itemAccountingImgSelect,
          itemAccountingTvName, itemAccountingTvRole);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
