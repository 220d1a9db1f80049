/*
 * Holds direct references to the views of one association_item_layout row, so callers do not have
 * to look them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * finds eight required children by ID and stops at the first one that is absent. When all are
 * present, it wraps them with the ConstraintLayout root in a single instance whose fields never
 * change. Callers read the public fields and hand getRoot() to the container that shows the row.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class AssociationItemLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemApplicationAmount;

  @NonNull
  public final TextView itemApplicationAmountPrice;

  @NonNull
  public final SimpleDraweeView itemIcon;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemNotReimbursed;

  @NonNull
  public final TextView itemNotReimbursedPrice;

  @NonNull
  public final ImageView itemSelectIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private AssociationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemApplicationAmount, @NonNull TextView itemApplicationAmountPrice,
      @NonNull SimpleDraweeView itemIcon, @NonNull ImageView itemLogo,
      @NonNull TextView itemNotReimbursed, @NonNull TextView itemNotReimbursedPrice,
      @NonNull ImageView itemSelectIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemApplicationAmount = itemApplicationAmount;
    this.itemApplicationAmountPrice = itemApplicationAmountPrice;
    this.itemIcon = itemIcon;
    this.itemLogo = itemLogo;
    this.itemNotReimbursed = itemNotReimbursed;
    this.itemNotReimbursedPrice = itemNotReimbursedPrice;
    this.itemSelectIcon = itemSelectIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching is
    // done by the separate addView step. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.association_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociationItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it still holds the ID that failed. For example, if
    // item_icon is absent, the first two lookups succeed and the third returns null. The message
    // then names item_icon, and the five views after it are never searched.
    missingId: {
      id = R.id.item_application_amount;
      // findViewById searches rootView itself and all of its descendants.
      TextView itemApplicationAmount = rootView.findViewById(id);
      if (itemApplicationAmount == null) {
        break missingId;
      }

      id = R.id.item_application_amount_price;
      TextView itemApplicationAmountPrice = rootView.findViewById(id);
      if (itemApplicationAmountPrice == null) {
        break missingId;
      }

      id = R.id.item_icon;
      SimpleDraweeView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = rootView.findViewById(id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_not_reimbursed;
      TextView itemNotReimbursed = rootView.findViewById(id);
      if (itemNotReimbursed == null) {
        break missingId;
      }

      id = R.id.item_not_reimbursed_price;
      TextView itemNotReimbursedPrice = rootView.findViewById(id);
      if (itemNotReimbursedPrice == null) {
        break missingId;
      }

      id = R.id.item_select_icon;
      ImageView itemSelectIcon = rootView.findViewById(id);
      if (itemSelectIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new AssociationItemLayoutBinding((ConstraintLayout) rootView, itemApplicationAmount,
          itemApplicationAmountPrice, itemIcon, itemLogo, itemNotReimbursed,
          itemNotReimbursedPrice, itemSelectIcon, itemTitle);
    }
    // Turns the numeric ID into its package:type/name form so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
