/*
 * Gives typed access to the item_ocr_result_list layout: a LinearLayout root with a
 * SimpleDraweeView, an ImageView and five TextViews. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves the seven children one at a time, returns a binding
 * only if all of them are present, and otherwise throws a NullPointerException naming the first
 * absent ID. Instances expose the children as public final fields.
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

public final class ItemOcrResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView itemOcrImgCover;

  @NonNull
  public final ImageView itemOcrImgIcon;

  @NonNull
  public final TextView itemOcrTvCash;

  @NonNull
  public final TextView itemOcrTvError;

  @NonNull
  public final TextView itemOcrTvName;

  @NonNull
  public final TextView itemOcrTvTag;

  @NonNull
  public final TextView itemOcrTvTime;

  /**
   * Called only from bind, with all seven views already checked non-null.
   */
  private ItemOcrResultListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemOcrImgCover, @NonNull ImageView itemOcrImgIcon,
      @NonNull TextView itemOcrTvCash, @NonNull TextView itemOcrTvError,
      @NonNull TextView itemOcrTvName, @NonNull TextView itemOcrTvTag,
      @NonNull TextView itemOcrTvTime) {
    this.rootView = rootView;
    this.itemOcrImgCover = itemOcrImgCover;
    this.itemOcrImgIcon = itemOcrImgIcon;
    this.itemOcrTvCash = itemOcrTvCash;
    this.itemOcrTvError = itemOcrTvError;
    this.itemOcrTvName = itemOcrTvName;
    this.itemOcrTvTag = itemOcrTvTag;
    this.itemOcrTvTime = itemOcrTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, and parent here only shapes
    // layout params. The optional attach follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ocr_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each findViewById keeps it pointing at the current lookup, so the
      // throw after the block reports exactly which of the seven views was missing.
      id = R.id.item_ocr_img_cover;
      // findViewById returns its result typed to this variable, so a view with this ID that is not
      // a SimpleDraweeView throws ClassCastException rather than the missing-view error.
      SimpleDraweeView itemOcrImgCover = rootView.findViewById(id);
      if (itemOcrImgCover == null) {
        break missingId;
      }

      id = R.id.item_ocr_img_icon;
      ImageView itemOcrImgIcon = rootView.findViewById(id);
      if (itemOcrImgIcon == null) {
        break missingId;
      }

      id = R.id.item_ocr_tv_cash;
      TextView itemOcrTvCash = rootView.findViewById(id);
      if (itemOcrTvCash == null) {
        break missingId;
      }

      id = R.id.item_ocr_tv_error;
      TextView itemOcrTvError = rootView.findViewById(id);
      if (itemOcrTvError == null) {
        break missingId;
      }

      id = R.id.item_ocr_tv_name;
      TextView itemOcrTvName = rootView.findViewById(id);
      if (itemOcrTvName == null) {
        break missingId;
      }

      id = R.id.item_ocr_tv_tag;
      TextView itemOcrTvTag = rootView.findViewById(id);
      if (itemOcrTvTag == null) {
        break missingId;
      }

      id = R.id.item_ocr_tv_time;
      TextView itemOcrTvTime = rootView.findViewById(id);
      if (itemOcrTvTime == null) {
        break missingId;
      }

      return new ItemOcrResultListBinding((LinearLayout) rootView, itemOcrImgCover, itemOcrImgIcon,
          itemOcrTvCash, itemOcrTvError, itemOcrTvName, itemOcrTvTag, itemOcrTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
