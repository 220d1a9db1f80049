/*
 * Binds the views of view_approval_node_item, whose root is a ConstraintLayout, to fields: a
 * SimpleDraweeView, a TextView and two ImageViews. inflate builds the layout and passes the root
 * to bind. bind looks up the four ids in declaration order and throws on the first missing one, so
 * a binding is never returned partly filled.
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

public final class ViewApprovalNodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView itemApprovalHeadImg;

  @NonNull
  public final TextView itemApprovalName;

  @NonNull
  public final ImageView itemCloseIcon;

  @NonNull
  public final ImageView itemStatuImg;

  private ViewApprovalNodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView itemApprovalHeadImg, @NonNull TextView itemApprovalName,
      @NonNull ImageView itemCloseIcon, @NonNull ImageView itemStatuImg) {
    this.rootView = rootView;
    this.itemApprovalHeadImg = itemApprovalHeadImg;
    this.itemApprovalName = itemApprovalName;
    this.itemCloseIcon = itemCloseIcon;
    this.itemStatuImg = itemStatuImg;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it with
    // addView.
    View root = inflater.inflate(R.layout.view_approval_node_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalNodeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_approval_head_img;
      SimpleDraweeView itemApprovalHeadImg = rootView.findViewById(id);
      if (itemApprovalHeadImg == null) {
        break missingId;
      }

      id = R.id.item_approval_name;
      TextView itemApprovalName = rootView.findViewById(id);
      if (itemApprovalName == null) {
        break missingId;
      }

      // Lookups go head image, name, close icon, status image, so with several absent the
      // exception names the earliest in that order.
      id = R.id.item_close_icon;
      ImageView itemCloseIcon = rootView.findViewById(id);
      if (itemCloseIcon == null) {
        break missingId;
      }

      id = R.id.item_statu_img;
      ImageView itemStatuImg = rootView.findViewById(id);
      if (itemStatuImg == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout and
      // throws a ClassCastException if it is another type.
      return new ViewApprovalNodeItemBinding((ConstraintLayout) rootView, itemApprovalHeadImg,
          itemApprovalName, itemCloseIcon, itemStatuImg);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
