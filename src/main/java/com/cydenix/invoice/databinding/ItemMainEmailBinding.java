/*
 * Binds the item_main_email layout to seven typed child views under a LinearLayout root. Each
 * inflate overload inflates the resource without attaching it, adds it to the parent only if
 * asked, and passes it to bind. bind looks each id up in a fixed order, stops at the first one
 * that is absent, and throws with that id's resource name. Otherwise it passes all views to the
 * private constructor, whose final fields tie the binding to that one tree.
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

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;

@SuppressWarnings("unused") public final class ItemMainEmailBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView emailImgIcon;

  @NonNull public final TextView emailTvAccount;

  @NonNull public final TextView emailTvCopy;

  @NonNull public final TextView emailTvTitle;

  /**
   * Looked up with item_bill_tv_Count, the same id name the bill item layout uses. The search is
   * limited to this root's subtree, so a view carrying that id in another inflated tree is not
   * picked up.
   */
  @NonNull public final BNCountView itemBillTvCount;

  @NonNull public final FrameLayout mailLyIcon;

  @NonNull public final LinearLayout mailTitleLayout;

  private ItemMainEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView emailImgIcon,
      @NonNull TextView emailTvAccount, @NonNull TextView emailTvCopy,
      @NonNull TextView emailTvTitle, @NonNull BNCountView itemBillTvCount,
      @NonNull FrameLayout mailLyIcon, @NonNull LinearLayout mailTitleLayout) {
    this.rootView = rootView;
    this.emailImgIcon = emailImgIcon;
    this.emailTvAccount = emailTvAccount;
    this.emailTvCopy = emailTvCopy;
    this.emailTvTitle = emailTvTitle;
    this.itemBillTvCount = itemBillTvCount;
    this.mailLyIcon = mailLyIcon;
    this.mailTitleLayout = mailTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the resource are not turned into
    // layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the new view itself, which bind needs; attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_main_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.email_img_icon;
      ImageView emailImgIcon = rootView.findViewById(id);
      if (emailImgIcon == null) {
        break missingId;
      }

      id = R.id.email_tv_account;
      TextView emailTvAccount = rootView.findViewById(id);
      if (emailTvAccount == null) {
        break missingId;
      }

      id = R.id.email_tv_copy;
      TextView emailTvCopy = rootView.findViewById(id);
      if (emailTvCopy == null) {
        break missingId;
      }

      id = R.id.email_tv_title;
      TextView emailTvTitle = rootView.findViewById(id);
      if (emailTvTitle == null) {
        break missingId;
      }

      id = R.id.item_bill_tv_Count;
      BNCountView itemBillTvCount = rootView.findViewById(id);
      if (itemBillTvCount == null) {
        break missingId;
      }

      id = R.id.mail_ly_icon;
      FrameLayout mailLyIcon = rootView.findViewById(id);
      if (mailLyIcon == null) {
        break missingId;
      }

      id = R.id.mail_title_layout;
      LinearLayout mailTitleLayout = rootView.findViewById(id);
      if (mailTitleLayout == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMainEmailBinding((LinearLayout) rootView, emailImgIcon, emailTvAccount,
          emailTvCopy, emailTvTitle, itemBillTvCount, mailLyIcon, mailTitleLayout);
    }
    // id still holds the value set just before the failed check, so the message names the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
