/*
 * Inflates the item_applay layout, or wraps one already inflated, and keeps typed references to
 * its delete label, inner linear layout, icon image and name label. Both inflate overloads end in
 * bind. bind looks up each child by id and builds the instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException. The root must be a RelativeLayout, and lyContent is
 * that same root object rather than a child.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The views are held in final fields, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class ItemApplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemApplyTvDelete;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final SimpleDraweeView tagImgIcon;

  @NonNull
  public final TextView tagImgName;

  private ItemApplayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemApplyTvDelete, @NonNull LinearLayout layout,
      @NonNull RelativeLayout lyContent, @NonNull SimpleDraweeView tagImgIcon,
      @NonNull TextView tagImgName) {
    this.rootView = rootView;
    this.itemApplyTvDelete = itemApplyTvDelete;
    this.layout = layout;
    this.lyContent = lyContent;
    this.tagImgIcon = tagImgIcon;
    this.tagImgName = tagImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_applay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.item_apply_tv_delete;
      TextView itemApplyTvDelete = rootView.findViewById(id);
      if (itemApplyTvDelete == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // There is no lookup here, so the id variable still holds R.id.layout. A failing cast throws
      // ClassCastException, not the missing-view error.
      RelativeLayout lyContent = (RelativeLayout) rootView;

      id = R.id.tag_img_icon;
      SimpleDraweeView tagImgIcon = rootView.findViewById(id);
      if (tagImgIcon == null) {
        break missingId;
      }

      id = R.id.tag_img_name;
      TextView tagImgName = rootView.findViewById(id);
      if (tagImgName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the same RelativeLayout fills both
      // rootView and lyContent.
      return new ItemApplayBinding((RelativeLayout) rootView, itemApplyTvDelete, layout, lyContent,
          tagImgIcon, tagImgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
