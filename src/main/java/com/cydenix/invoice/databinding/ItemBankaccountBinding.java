/*
 * Binds the item_bankaccount layout, keeping ten typed references: the root LinearLayout plus a
 * selection image, an icon, five text labels, two inner linear layouts and a plain divider view.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up the nine
 * children in a fixed order and builds the binding only when all are found. The first missing one
 * ends the search, and its id is reported through a NullPointerException. A found view whose class
 * does not match the declared field type fails with ClassCastException at assignment.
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

public final class ItemBankaccountBinding implements ViewBinding {
  /**
   * Root of the item, distinct from lyContent, which is a child looked up by the ly_content id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final SimpleDraweeView itemBankImgIcon;

  @NonNull
  public final TextView itemBankTvAccount;

  @NonNull
  public final TextView itemBankTvBankName;

  @NonNull
  public final TextView itemBankTvEdit;

  @NonNull
  public final TextView itemBankTvName;

  @NonNull
  public final TextView itemBankTvTag;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lySelect;

  /**
   * Typed as a plain View, so any view class carrying the view_line id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemBankaccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull SimpleDraweeView itemBankImgIcon, @NonNull TextView itemBankTvAccount,
      @NonNull TextView itemBankTvBankName, @NonNull TextView itemBankTvEdit,
      @NonNull TextView itemBankTvName, @NonNull TextView itemBankTvTag,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lySelect, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.itemBankImgIcon = itemBankImgIcon;
    this.itemBankTvAccount = itemBankTvAccount;
    this.itemBankTvBankName = itemBankTvBankName;
    this.itemBankTvEdit = itemBankTvEdit;
    this.itemBankTvName = itemBankTvName;
    this.itemBankTvTag = itemBankTvTag;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_bankaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankaccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // Lookups run in this order. For a layout missing both img_select and ly_select, the error
      // names img_select because it is checked first.
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.item_bank_img_icon;
      SimpleDraweeView itemBankImgIcon = rootView.findViewById(id);
      if (itemBankImgIcon == null) {
        break missingId;
      }

      id = R.id.item_bank_tv_account;
      TextView itemBankTvAccount = rootView.findViewById(id);
      if (itemBankTvAccount == null) {
        break missingId;
      }

      id = R.id.item_bank_tv_bankName;
      TextView itemBankTvBankName = rootView.findViewById(id);
      if (itemBankTvBankName == null) {
        break missingId;
      }

      id = R.id.item_bank_tv_edit;
      TextView itemBankTvEdit = rootView.findViewById(id);
      if (itemBankTvEdit == null) {
        break missingId;
      }

      id = R.id.item_bank_tv_name;
      TextView itemBankTvName = rootView.findViewById(id);
      if (itemBankTvName == null) {
        break missingId;
      }

      id = R.id.item_bank_tv_tag;
      TextView itemBankTvTag = rootView.findViewById(id);
      if (itemBankTvTag == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = rootView.findViewById(id);
      if (lySelect == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id still holds R.id.view_line, so the thrown message
      // names that view.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor, which takes all ten views. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ItemBankaccountBinding((LinearLayout) rootView, imgSelect, itemBankImgIcon,
          itemBankTvAccount, itemBankTvBankName, itemBankTvEdit, itemBankTvName, itemBankTvTag,
          lyContent, lySelect, viewLine);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
