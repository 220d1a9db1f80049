/*
 * Binds the item_main_bill layout to typed fields. Both inflate overloads build the view tree from
 * the layout resource and hand it to bind. bind looks up twelve child views by id under that root
 * and passes them to the private constructor. Because the constructor is called only from bind,
 * every instance holds non-null references to views that were all found in one tree. The fields
 * are final, so a binding stays tied to the tree it was built from, and getRoot returns that
 * tree's top LinearLayout.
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

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unused") public final class ItemMainBillBinding implements ViewBinding {

  /**
   * bind casts the root view to LinearLayout, so a layout whose top element is another type fails
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final SimpleDraweeView itemBillImgAvatar;

  @NonNull public final LinearLayout itemBillLyMore;

  @NonNull public final LinearLayout itemBillLyNotdata;

  @NonNull public final TextView itemBillTvCash;

  @NonNull public final BNCountView itemBillTvCount;

  @NonNull public final TextView itemBillTvDesc;

  @NonNull public final TextView itemBillTvName;

  @NonNull public final TextView itemBillTvNotdata;

  @NonNull public final TextView itemBillTvNumber;

  @NonNull public final TextView itemBillTvTime;

  @NonNull public final TextView itemBillTvTitle;

  @NonNull public final RelativeLayout lyItem;

  /**
   * Private, so the only caller is bind, and it calls only after every lookup returned a non-null
   * view.
   */
  private ItemMainBillBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemBillImgAvatar,
      @NonNull LinearLayout itemBillLyMore, @NonNull LinearLayout itemBillLyNotdata,
      @NonNull TextView itemBillTvCash, @NonNull BNCountView itemBillTvCount,
      @NonNull TextView itemBillTvDesc, @NonNull TextView itemBillTvName,
      @NonNull TextView itemBillTvNotdata, @NonNull TextView itemBillTvNumber,
      @NonNull TextView itemBillTvTime, @NonNull TextView itemBillTvTitle,
      @NonNull RelativeLayout lyItem) {
    this.rootView = rootView;
    this.itemBillImgAvatar = itemBillImgAvatar;
    this.itemBillLyMore = itemBillLyMore;
    this.itemBillLyNotdata = itemBillLyNotdata;
    this.itemBillTvCash = itemBillTvCash;
    this.itemBillTvCount = itemBillTvCount;
    this.itemBillTvDesc = itemBillTvDesc;
    this.itemBillTvName = itemBillTvName;
    this.itemBillTvNotdata = itemBillTvNotdata;
    this.itemBillTvNumber = itemBillTvNumber;
    this.itemBillTvTime = itemBillTvTime;
    this.itemBillTvTitle = itemBillTvTitle;
    this.lyItem = lyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout attributes in the resource are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated view rather than the
    // parent; the parent, if given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_main_bill, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.item_bill_img_avatar;
      // findViewById checks the root itself and all its descendants, so the first matching id
      // anywhere in this subtree is taken.
      SimpleDraweeView itemBillImgAvatar = rootView.findViewById(id);
      if (itemBillImgAvatar == null) {
        break missingId;
      }

      id = R.id.item_bill_ly_more;
      LinearLayout itemBillLyMore = rootView.findViewById(id);
      if (itemBillLyMore == null) {
        break missingId;
      }

      id = R.id.item_bill_ly_notdata;
      LinearLayout itemBillLyNotdata = rootView.findViewById(id);
      if (itemBillLyNotdata == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_cash;
      TextView itemBillTvCash = rootView.findViewById(id);
      if (itemBillTvCash == null) {
        break missingId;
      }

      // This id is spelled with a capital C, unlike its neighbours; the reference must match the
      // layout's id exactly.
      id = R.id.item_bill_tv_Count;
      BNCountView itemBillTvCount = rootView.findViewById(id);
      if (itemBillTvCount == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_desc;
      TextView itemBillTvDesc = rootView.findViewById(id);
      if (itemBillTvDesc == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_name;
      TextView itemBillTvName = rootView.findViewById(id);
      if (itemBillTvName == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_notdata;
      TextView itemBillTvNotdata = rootView.findViewById(id);
      if (itemBillTvNotdata == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_number;
      TextView itemBillTvNumber = rootView.findViewById(id);
      if (itemBillTvNumber == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_time;
      TextView itemBillTvTime = rootView.findViewById(id);
      if (itemBillTvTime == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_title;
      TextView itemBillTvTitle = rootView.findViewById(id);
      if (itemBillTvTitle == null) {
        break missingId;
      }

      id = R.id.ly_item;
      RelativeLayout lyItem = rootView.findViewById(id);
      if (lyItem == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. When several views are absent, the one
      // reported is the first in the check order above.
      return new ItemMainBillBinding((LinearLayout) rootView,
          itemBillImgAvatar, itemBillLyMore, itemBillLyNotdata, itemBillTvCash, itemBillTvCount,
          itemBillTvDesc, itemBillTvName, itemBillTvNotdata, itemBillTvNumber, itemBillTvTime,
          itemBillTvTitle, lyItem);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing lyItem is
    // reported by a name ending in id/ly_item rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
