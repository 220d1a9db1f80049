/*
 * Exposes the six child views of the item_project_list layout through one object, including a
 * Fresco SimpleDraweeView. inflate builds the tree and calls bind, which checks each id in turn.
 * bind then either returns a binding holding the root ConstraintLayout and all six views, or
 * throws a NullPointerException naming the first missing id.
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

public final class ItemProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fresco's image view. bind looks it up with this type, so the layout must declare a
   * SimpleDraweeView, or a subclass, under img_head.
   */
  @NonNull
  public final SimpleDraweeView imgHead;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProjectManager;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStatus;

  private ItemProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgHead, @NonNull ImageView imgStatus, @NonNull TextView tvNumber,
      @NonNull TextView tvProjectManager, @NonNull TextView tvProjectName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgStatus = imgStatus;
    this.tvNumber = tvNumber;
    this.tvProjectManager = tvProjectManager;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, root here is the item's own top view and not parent. With true,
    // the inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    // Requires a non-null parent; addView appends the item as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block with id set to that lookup's id, so no binding is ever
    // created for a layout that only partly matches.
    missingId: {
      id = R.id.img_head;
      SimpleDraweeView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_project_manager;
      TextView tvProjectManager = rootView.findViewById(id);
      if (tvProjectManager == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Example: a layout with all six ids but a FrameLayout root passes every lookup and then
      // fails on this cast with ClassCastException.
      return new ItemProjectListBinding((ConstraintLayout) rootView, imgHead, imgStatus, tvNumber,
          tvProjectManager, tvProjectName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
