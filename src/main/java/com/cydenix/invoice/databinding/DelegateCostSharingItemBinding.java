/*
 * Binds the delegate_cost_sharing_item layout, rooted at a ConstraintLayout, to an ImageView,
 * three TextViews and a plain View in public final fields. inflate creates the root and passes it
 * to bind. bind finds the five children by ID in order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateCostSharingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView costSharingItemIcon;

  @NonNull
  public final TextView costSharingItemPrice;

  @NonNull
  public final TextView costSharingItemProportion;

  @NonNull
  public final TextView costSharingItemTitle;

  /**
   * Typed as a plain View and found by R.id.records_line, so it offers only View methods.
   */
  @NonNull
  public final View recordsLine;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private DelegateCostSharingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView costSharingItemIcon, @NonNull TextView costSharingItemPrice,
      @NonNull TextView costSharingItemProportion, @NonNull TextView costSharingItemTitle,
      @NonNull View recordsLine) {
    this.rootView = rootView;
    this.costSharingItemIcon = costSharingItemIcon;
    this.costSharingItemPrice = costSharingItemPrice;
    this.costSharingItemProportion = costSharingItemProportion;
    this.costSharingItemTitle = costSharingItemTitle;
    this.recordsLine = recordsLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCostSharingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given with attachToParent false, the root gets layout params from that parent
   * but is not added to it.
   */
  @NonNull
  public static DelegateCostSharingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. This keeps root as the layout's own view, which
    // bind's ConstraintLayout cast needs.
    View root = inflater.inflate(R.layout.delegate_cost_sharing_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCostSharingItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that lookup's ID. For example, if only records_line
    // is absent, four lookups pass and the fifth reports records_line.
    missingId: {
      id = R.id.cost_sharing_item_icon;
      ImageView costSharingItemIcon = rootView.findViewById(id);
      if (costSharingItemIcon == null) {
        break missingId;
      }

      id = R.id.cost_sharing_item_price;
      TextView costSharingItemPrice = rootView.findViewById(id);
      if (costSharingItemPrice == null) {
        break missingId;
      }

      id = R.id.cost_sharing_item_proportion;
      TextView costSharingItemProportion = rootView.findViewById(id);
      if (costSharingItemProportion == null) {
        break missingId;
      }

      id = R.id.cost_sharing_item_title;
      TextView costSharingItemTitle = rootView.findViewById(id);
      if (costSharingItemTitle == null) {
        break missingId;
      }

      id = R.id.records_line;
      View recordsLine = rootView.findViewById(id);
      if (recordsLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DelegateCostSharingItemBinding((ConstraintLayout) rootView, costSharingItemIcon,
          costSharingItemPrice, costSharingItemProportion, costSharingItemTitle, recordsLine);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
