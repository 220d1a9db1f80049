/*
 * Binds the item_select_associated_view layout, whose root is a FrameLayout, and keeps typed
 * references to nine child views. These are a SimpleDraweeView, three containers
 * (ConstraintLayout, RelativeLayout and LinearLayout), four TextViews and an ImageView. The
 * inflate overloads build the tree and hand it to bind, which finds each child by id in a fixed
 * order and only then constructs the object. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectAssociatedViewBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so callers can use FrameLayout methods on the row
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView irdvHead;

  @NonNull
  public final ConstraintLayout isavContentGroup;

  @NonNull
  public final TextView isavDate;

  @NonNull
  public final RelativeLayout isavLyContent;

  @NonNull
  public final TextView isavMoney;

  @NonNull
  public final TextView isavName;

  @NonNull
  public final TextView isavReason;

  @NonNull
  public final ImageView isavSelect;

  @NonNull
  public final LinearLayout isavSelectGroup;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so no
   * field is ever null.
   */
  private ItemSelectAssociatedViewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView irdvHead, @NonNull ConstraintLayout isavContentGroup,
      @NonNull TextView isavDate, @NonNull RelativeLayout isavLyContent,
      @NonNull TextView isavMoney, @NonNull TextView isavName, @NonNull TextView isavReason,
      @NonNull ImageView isavSelect, @NonNull LinearLayout isavSelectGroup) {
    this.rootView = rootView;
    this.irdvHead = irdvHead;
    this.isavContentGroup = isavContentGroup;
    this.isavDate = isavDate;
    this.isavLyContent = isavLyContent;
    this.isavMoney = isavMoney;
    this.isavName = isavName;
    this.isavReason = isavReason;
    this.isavSelect = isavSelect;
    this.isavSelectGroup = isavSelectGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAssociatedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAssociatedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater apply the parent's LayoutParams type
    // while returning the layout's own FrameLayout root. The later addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_associated_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAssociatedViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If isav_money is absent, the lookups for irdv_head through isav_ly_content succeed and id is
    // R.id.isav_money at the break. The lookups for isav_name, isav_reason, isav_select and
    // isav_select_group are never run, so a second missing view would not be reported.
    missingId: {
      id = R.id.irdv_head;
      SimpleDraweeView irdvHead = rootView.findViewById(id);
      if (irdvHead == null) {
        break missingId;
      }

      id = R.id.isav_content_group;
      // findViewById on the root searches the whole subtree, so it does not matter how deeply
      // these views sit within the nested containers.
      ConstraintLayout isavContentGroup = rootView.findViewById(id);
      if (isavContentGroup == null) {
        break missingId;
      }

      id = R.id.isav_date;
      TextView isavDate = rootView.findViewById(id);
      if (isavDate == null) {
        break missingId;
      }

      id = R.id.isav_ly_content;
      RelativeLayout isavLyContent = rootView.findViewById(id);
      if (isavLyContent == null) {
        break missingId;
      }

      id = R.id.isav_money;
      TextView isavMoney = rootView.findViewById(id);
      if (isavMoney == null) {
        break missingId;
      }

      id = R.id.isav_name;
      TextView isavName = rootView.findViewById(id);
      if (isavName == null) {
        break missingId;
      }

      id = R.id.isav_reason;
      TextView isavReason = rootView.findViewById(id);
      if (isavReason == null) {
        break missingId;
      }

      id = R.id.isav_select;
      ImageView isavSelect = rootView.findViewById(id);
      if (isavSelect == null) {
        break missingId;
      }

      id = R.id.isav_select_group;
      LinearLayout isavSelectGroup = rootView.findViewById(id);
      if (isavSelectGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails with
      // ClassCastException even when every child was found.
      return new ItemSelectAssociatedViewBinding((FrameLayout) rootView, irdvHead,
          isavContentGroup, isavDate, isavLyContent, isavMoney, isavName, isavReason, isavSelect,
          isavSelectGroup);
    }
    // getResourceName turns the int id into its package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
