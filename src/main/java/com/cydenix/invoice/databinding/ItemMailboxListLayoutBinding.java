/*
 * Wraps item_mailbox_list_layout and exposes thirteen child views, plus its LinearLayout root, as
 * typed final fields. Creation flows one way: an inflate overload inflates the layout, optionally
 * adds it to a parent, then calls bind. bind walks the IDs in a fixed order and either builds the
 * binding or throws on the first one that is absent. Nothing here changes a view's content;
 * callers fill the fields after binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMailboxListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imllCopy;

  @NonNull
  public final TextView imllCopy2;

  @NonNull
  public final TextView imllDate;

  @NonNull
  public final TextView imllEmail;

  /**
   * SimpleDraweeView is the Fresco image view, so the layout must place that class or a subclass
   * at imll_email_img or the cast in bind fails.
   */
  @NonNull
  public final SimpleDraweeView imllEmailImg;

  @NonNull
  public final TextView imllEmailLabel;

  /**
   * Declared as plain View, so whatever widget the layout places at imll_line1 satisfies the
   * lookup.
   */
  @NonNull
  public final View imllLine1;

  @NonNull
  public final TextView imllNumber;

  @NonNull
  public final TextView imllState;

  @NonNull
  public final TextView imllStatus;

  /**
   * The view at item_tv_Count must be a BNCountView or subclass. Otherwise the assignment in bind
   * fails with a ClassCastException rather than reaching the missing-view path.
   */
  @NonNull
  public final BNCountView itemTvCount;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final FrameLayout mailLyIcon;

  /**
   * The parameters follow the field order, with the root first. Several are TextViews, so swapping
   * two of them here or in bind would still compile but wire the wrong views.
   */
  private ItemMailboxListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imllCopy,
      @NonNull TextView imllCopy2, @NonNull TextView imllDate, @NonNull TextView imllEmail,
      @NonNull SimpleDraweeView imllEmailImg, @NonNull TextView imllEmailLabel,
      @NonNull View imllLine1, @NonNull TextView imllNumber, @NonNull TextView imllState,
      @NonNull TextView imllStatus, @NonNull BNCountView itemTvCount,
      @NonNull RelativeLayout lyContent, @NonNull FrameLayout mailLyIcon) {
    this.rootView = rootView;
    this.imllCopy = imllCopy;
    this.imllCopy2 = imllCopy2;
    this.imllDate = imllDate;
    this.imllEmail = imllEmail;
    this.imllEmailImg = imllEmailImg;
    this.imllEmailLabel = imllEmailLabel;
    this.imllLine1 = imllLine1;
    this.imllNumber = imllNumber;
    this.imllState = imllState;
    this.imllStatus = imllStatus;
    this.itemTvCount = itemTvCount;
    this.lyContent = lyContent;
    this.mailLyIcon = mailLyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailboxListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailboxListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_mailbox_list_layout, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailboxListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imll_copy;
      TextView imllCopy = rootView.findViewById(id);
      if (imllCopy == null) {
        break missingId;
      }

      id = R.id.imll_copy2;
      TextView imllCopy2 = rootView.findViewById(id);
      if (imllCopy2 == null) {
        break missingId;
      }

      id = R.id.imll_date;
      TextView imllDate = rootView.findViewById(id);
      if (imllDate == null) {
        break missingId;
      }

      id = R.id.imll_email;
      TextView imllEmail = rootView.findViewById(id);
      if (imllEmail == null) {
        break missingId;
      }

      id = R.id.imll_email_img;
      SimpleDraweeView imllEmailImg = rootView.findViewById(id);
      if (imllEmailImg == null) {
        break missingId;
      }

      id = R.id.imll_email_label;
      TextView imllEmailLabel = rootView.findViewById(id);
      if (imllEmailLabel == null) {
        break missingId;
      }

      id = R.id.imll_line1;
      View imllLine1 = rootView.findViewById(id);
      if (imllLine1 == null) {
        break missingId;
      }

      id = R.id.imll_number;
      TextView imllNumber = rootView.findViewById(id);
      if (imllNumber == null) {
        break missingId;
      }

      id = R.id.imll_state;
      TextView imllState = rootView.findViewById(id);
      if (imllState == null) {
        break missingId;
      }

      id = R.id.imll_status;
      TextView imllStatus = rootView.findViewById(id);
      if (imllStatus == null) {
        break missingId;
      }

      // The capital C is part of the resource name, and it must match the layout's android:id
      // exactly for R.id.item_tv_Count to exist.
      id = R.id.item_tv_Count;
      BNCountView itemTvCount = rootView.findViewById(id);
      if (itemTvCount == null) {
        break missingId;
      }

      // This ID is read as a RelativeLayout here but as a LinearLayout in ItemMailOrcBinding; each
      // binding casts according to its own layout.
      id = R.id.ly_content;
      RelativeLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.mail_ly_icon;
      FrameLayout mailLyIcon = rootView.findViewById(id);
      if (mailLyIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after every
      // child lookup has passed.
      return new ItemMailboxListLayoutBinding((LinearLayout) rootView, imllCopy, imllCopy2,
          imllDate, imllEmail, imllEmailImg, imllEmailLabel, imllLine1, imllNumber, imllState,
          imllStatus, itemTvCount, lyContent, mailLyIcon);
    }
    // id holds the ID that failed, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
