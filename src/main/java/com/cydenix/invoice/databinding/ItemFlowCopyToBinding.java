/*
 * Binds the item_flow_copy_to layout: a delete image, a SimpleDraweeView head image and a name
 * text view under a LinearLayout root. Inflate creates the tree and passes it to bind, which
 * performs the three lookups in order and keeps each result in a final field, so row code can
 * reach each view without further lookups.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFlowCopyToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ifctDelete;

  @NonNull
  public final SimpleDraweeView ifctHead;

  @NonNull
  public final TextView ifctName;

  private ItemFlowCopyToBinding(@NonNull LinearLayout rootView, @NonNull ImageView ifctDelete,
      @NonNull SimpleDraweeView ifctHead, @NonNull TextView ifctName) {
    this.rootView = rootView;
    this.ifctDelete = ifctDelete;
    this.ifctHead = ifctHead;
    this.ifctName = ifctName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowCopyToBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowCopyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_copy_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowCopyToBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ifct_delete;
      ImageView ifctDelete = (ImageView) rootView.findViewById(id);
      if (ifctDelete == null) {
        break missingId;
      }

      id = R.id.ifct_head;
      // The cast to SimpleDraweeView throws ClassCastException if the view under ifct_head is a
      // different type, since only a null result is checked.
      SimpleDraweeView ifctHead = (SimpleDraweeView) rootView.findViewById(id);
      if (ifctHead == null) {
        break missingId;
      }

      id = R.id.ifct_name;
      TextView ifctName = (TextView) rootView.findViewById(id);
      if (ifctName == null) {
        break missingId;
      }

      return new ItemFlowCopyToBinding((LinearLayout) rootView, ifctDelete, ifctHead, ifctName);
    }
    // id holds whichever of the three ids was last assigned before the break, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
