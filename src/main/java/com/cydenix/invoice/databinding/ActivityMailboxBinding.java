/*
 * Binds the seventeen required views of activity_mailbox, whose root is a RelativeLayout, to final
 * fields; these include a SimpleDraweeView, a RecyclerView and a BNCountView. Instances are
 * created only through inflate or bind. inflate builds the tree and passes its root to bind, which
 * resolves each id beneath that root in field order and calls the private constructor only when
 * every one is found. The first id that resolves to null stops the search and becomes a
 * NullPointerException naming that id, so later ids are never looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMailboxBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the other fields are all found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amxAdd;

  @NonNull
  public final TextView amxAmount;

  @NonNull
  public final TextView amxCopy;

  @NonNull
  public final TextView amxEmail;

  @NonNull
  public final SimpleDraweeView amxEmailImg;

  @NonNull
  public final TextView amxEmailLabel;

  @NonNull
  public final RelativeLayout amxExclusiveEmial;

  @NonNull
  public final ImageView amxImg;

  @NonNull
  public final TextView amxLabel;

  /**
   * Typed only as View, so its lookup needs no cast and any widget type declared with this id
   * satisfies it.
   */
  @NonNull
  public final View amxLine1;

  @NonNull
  public final TextView amxNumber;

  @NonNull
  public final RecyclerView amxRecyclerview;

  @NonNull
  public final RelativeLayout amxWaringGroup;

  /**
   * BNCountView comes from the components module; bind only requires the id to resolve to a view
   * of that type.
   */
  @NonNull
  public final BNCountView itemTvCount;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final FrameLayout mailLyIcon;

  @NonNull
  public final TextView tvOcrInvoice;

  private ActivityMailboxBinding(@NonNull RelativeLayout rootView, @NonNull TextView amxAdd,
      @NonNull TextView amxAmount, @NonNull TextView amxCopy, @NonNull TextView amxEmail,
      @NonNull SimpleDraweeView amxEmailImg, @NonNull TextView amxEmailLabel,
      @NonNull RelativeLayout amxExclusiveEmial, @NonNull ImageView amxImg,
      @NonNull TextView amxLabel, @NonNull View amxLine1, @NonNull TextView amxNumber,
      @NonNull RecyclerView amxRecyclerview, @NonNull RelativeLayout amxWaringGroup,
      @NonNull BNCountView itemTvCount, @NonNull LinearLayout lyBottom,
      @NonNull FrameLayout mailLyIcon, @NonNull TextView tvOcrInvoice) {
    this.rootView = rootView;
    this.amxAdd = amxAdd;
    this.amxAmount = amxAmount;
    this.amxCopy = amxCopy;
    this.amxEmail = amxEmail;
    this.amxEmailImg = amxEmailImg;
    this.amxEmailLabel = amxEmailLabel;
    this.amxExclusiveEmial = amxExclusiveEmial;
    this.amxImg = amxImg;
    this.amxLabel = amxLabel;
    this.amxLine1 = amxLine1;
    this.amxNumber = amxNumber;
    this.amxRecyclerview = amxRecyclerview;
    this.amxWaringGroup = amxWaringGroup;
    this.itemTvCount = itemTvCount;
    this.lyBottom = lyBottom;
    this.mailLyIcon = mailLyIcon;
    this.tvOcrInvoice = tvOcrInvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated RelativeLayout rather than the
    // parent; the parent still provides layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching. On a null result the break carries that id to
    // the error path, so the return at the end of the block runs only when all seventeen views
    // exist. For instance, if amx_waring_group is missing, the block stops there, and
    // item_tv_Count, ly_bottom, mail_ly_icon and tv_ocr_invoice are never searched.
    missingId: {
      id = R.id.amx_add;
      TextView amxAdd = (TextView) rootView.findViewById(id);
      if (amxAdd == null) {
        break missingId;
      }

      id = R.id.amx_amount;
      TextView amxAmount = (TextView) rootView.findViewById(id);
      if (amxAmount == null) {
        break missingId;
      }

      id = R.id.amx_copy;
      TextView amxCopy = (TextView) rootView.findViewById(id);
      if (amxCopy == null) {
        break missingId;
      }

      id = R.id.amx_email;
      TextView amxEmail = (TextView) rootView.findViewById(id);
      if (amxEmail == null) {
        break missingId;
      }

      id = R.id.amx_email_img;
      // The cast requires the layout to declare amx_email_img as a SimpleDraweeView or subclass; a
      // plain ImageView here throws ClassCastException.
      SimpleDraweeView amxEmailImg = (SimpleDraweeView) rootView.findViewById(id);
      if (amxEmailImg == null) {
        break missingId;
      }

      id = R.id.amx_email_label;
      TextView amxEmailLabel = (TextView) rootView.findViewById(id);
      if (amxEmailLabel == null) {
        break missingId;
      }

      id = R.id.amx_exclusive_emial;
      RelativeLayout amxExclusiveEmial = (RelativeLayout) rootView.findViewById(id);
      if (amxExclusiveEmial == null) {
        break missingId;
      }

      id = R.id.amx_img;
      ImageView amxImg = (ImageView) rootView.findViewById(id);
      if (amxImg == null) {
        break missingId;
      }

      id = R.id.amx_label;
      TextView amxLabel = (TextView) rootView.findViewById(id);
      if (amxLabel == null) {
        break missingId;
      }

      id = R.id.amx_line1;
      // Unlike the other lookups, this one has no cast because the field type is View.
      View amxLine1 = rootView.findViewById(id);
      if (amxLine1 == null) {
        break missingId;
      }

      id = R.id.amx_number;
      TextView amxNumber = (TextView) rootView.findViewById(id);
      if (amxNumber == null) {
        break missingId;
      }

      id = R.id.amx_recyclerview;
      RecyclerView amxRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (amxRecyclerview == null) {
        break missingId;
      }

      id = R.id.amx_waring_group;
      RelativeLayout amxWaringGroup = (RelativeLayout) rootView.findViewById(id);
      if (amxWaringGroup == null) {
        break missingId;
      }

      // The entry name is item_tv_Count with a capital C. Resource ids are case-sensitive, so the
      // layout must use this exact spelling for the lookup to resolve.
      id = R.id.item_tv_Count;
      BNCountView itemTvCount = (BNCountView) rootView.findViewById(id);
      if (itemTvCount == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = (LinearLayout) rootView.findViewById(id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.mail_ly_icon;
      FrameLayout mailLyIcon = (FrameLayout) rootView.findViewById(id);
      if (mailLyIcon == null) {
        break missingId;
      }

      id = R.id.tv_ocr_invoice;
      TextView tvOcrInvoice = (TextView) rootView.findViewById(id);
      if (tvOcrInvoice == null) {
        break missingId;
      }

      // The cast requires activity_mailbox's top element to be a RelativeLayout; it runs only
      // after every child lookup has passed.
      return new ActivityMailboxBinding((RelativeLayout) rootView, amxAdd, amxAmount, amxCopy,
          amxEmail, amxEmailImg, amxEmailLabel, amxExclusiveEmial, amxImg, amxLabel, amxLine1,
          amxNumber, amxRecyclerview, amxWaringGroup, itemTvCount, lyBottom, mailLyIcon,
          tvOcrInvoice);
    }
    // Reached only through a break. The id is turned into a name of the form
    // package:id/amx_waring_group, which makes the missing entry readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
