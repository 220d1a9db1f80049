/*
 * Wraps the item_result_list layout, whose root is a LinearLayout, and holds typed references to
 * eleven of its child views so callers need no lookups of their own. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by id in a fixed order and only
 * then calls the private constructor. bind can also be used on a view tree that was inflated
 * elsewhere. Once built, the object never changes, since every field is final and set once.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemResultListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemLyImgCover;

  @NonNull
  public final SimpleDraweeView itemResultImgCover;

  @NonNull
  public final ImageView itemResultImgIcon;

  @NonNull
  public final ImageView itemResultImgSelect;

  @NonNull
  public final TextView itemResultTvCash;

  @NonNull
  public final TextView itemResultTvError;

  @NonNull
  public final TextView itemResultTvName;

  @NonNull
  public final TextView itemResultTvNumber;

  @NonNull
  public final TextView itemResultTvTag;

  @NonNull
  public final TextView itemResultTvTime;

  @NonNull
  public final TextView tvJoinState;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so every field holds a real view.
   */
  private ItemResultListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemLyImgCover,
      @NonNull SimpleDraweeView itemResultImgCover, @NonNull ImageView itemResultImgIcon,
      @NonNull ImageView itemResultImgSelect, @NonNull TextView itemResultTvCash,
      @NonNull TextView itemResultTvError, @NonNull TextView itemResultTvName,
      @NonNull TextView itemResultTvNumber, @NonNull TextView itemResultTvTag,
      @NonNull TextView itemResultTvTime, @NonNull TextView tvJoinState) {
    this.rootView = rootView;
    this.itemLyImgCover = itemLyImgCover;
    this.itemResultImgCover = itemResultImgCover;
    this.itemResultImgIcon = itemResultImgIcon;
    this.itemResultImgSelect = itemResultImgSelect;
    this.itemResultTvCash = itemResultTvCash;
    this.itemResultTvError = itemResultTvError;
    this.itemResultTvName = itemResultTvName;
    this.itemResultTvNumber = itemResultTvNumber;
    this.itemResultTvTag = itemResultTvTag;
    this.itemResultTvTime = itemResultTvTime;
    this.tvJoinState = tvJoinState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied. Use the three-argument form when the row will live
    // inside a list or group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the
    // parent's type while still returning the layout's own root. Inflating with true would return
    // parent instead, which bind could not cast. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failure a single exit. Any break skips the return and lands on
    // the throw below, with id still naming the view that was not found. For example, if
    // item_result_tv_cash is absent, the first four lookups succeed and id holds
    // R.id.item_result_tv_cash when the break runs. The remaining six lookups never happen, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.item_ly_img_cover;
      // findViewById searches rootView and all of its descendants, so these views may be nested at
      // any depth under the root.
      FrameLayout itemLyImgCover = rootView.findViewById(id);
      if (itemLyImgCover == null) {
        break missingId;
      }

      id = R.id.item_result_img_cover;
      SimpleDraweeView itemResultImgCover = rootView.findViewById(id);
      if (itemResultImgCover == null) {
        break missingId;
      }

      id = R.id.item_result_img_icon;
      ImageView itemResultImgIcon = rootView.findViewById(id);
      if (itemResultImgIcon == null) {
        break missingId;
      }

      id = R.id.item_result_img_select;
      ImageView itemResultImgSelect = rootView.findViewById(id);
      if (itemResultImgSelect == null) {
        break missingId;
      }

      id = R.id.item_result_tv_cash;
      TextView itemResultTvCash = rootView.findViewById(id);
      if (itemResultTvCash == null) {
        break missingId;
      }

      id = R.id.item_result_tv_error;
      TextView itemResultTvError = rootView.findViewById(id);
      if (itemResultTvError == null) {
        break missingId;
      }

      id = R.id.item_result_tv_name;
      TextView itemResultTvName = rootView.findViewById(id);
      if (itemResultTvName == null) {
        break missingId;
      }

      id = R.id.item_result_tv_number;
      TextView itemResultTvNumber = rootView.findViewById(id);
      if (itemResultTvNumber == null) {
        break missingId;
      }

      id = R.id.item_result_tv_tag;
      TextView itemResultTvTag = rootView.findViewById(id);
      if (itemResultTvTag == null) {
        break missingId;
      }

      id = R.id.item_result_tv_time;
      TextView itemResultTvTime = rootView.findViewById(id);
      if (itemResultTvTime == null) {
        break missingId;
      }

      id = R.id.tv_join_state;
      TextView tvJoinState = rootView.findViewById(id);
      if (tvJoinState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemResultListBinding((LinearLayout) rootView, itemLyImgCover, itemResultImgCover,
          itemResultImgIcon, itemResultImgSelect, itemResultTvCash, itemResultTvError,
          itemResultTvName, itemResultTvNumber, itemResultTvTag, itemResultTvTime, tvJoinState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
