/*
 * Binds the item_repeat_documents_view layout, whose root is a RelativeLayout, to twelve typed
 * child views: a CheckBox, a SimpleDraweeView, two ImageViews, six TextViews, a LinearLayout and a
 * FrameLayout. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent and pass the root to bind. bind resolves the children by id in a fixed order, cb_check
 * first and tv_billd_number last, and throws a NullPointerException naming the first absent one.
 * Only when all twelve are found does it build the binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRepeatDocumentsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView irdvDate;

  @NonNull
  public final TextView irdvDay;

  /**
   * irdvHead is a SimpleDraweeView rather than a plain ImageView, and bind requires the view under
   * irdv_head to be that type.
   */
  @NonNull
  public final SimpleDraweeView irdvHead;

  @NonNull
  public final TextView irdvName;

  @NonNull
  public final ImageView irdvNew;

  @NonNull
  public final TextView irdvReason;

  @NonNull
  public final TextView irdvStatus;

  @NonNull
  public final ImageView irdvStatusImg;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final FrameLayout mCheckLayout;

  @NonNull
  public final TextView tvBilldNumber;

  private ItemRepeatDocumentsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull TextView irdvDate, @NonNull TextView irdvDay,
      @NonNull SimpleDraweeView irdvHead, @NonNull TextView irdvName, @NonNull ImageView irdvNew,
      @NonNull TextView irdvReason, @NonNull TextView irdvStatus, @NonNull ImageView irdvStatusImg,
      @NonNull LinearLayout lyContent, @NonNull FrameLayout mCheckLayout,
      @NonNull TextView tvBilldNumber) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.irdvDate = irdvDate;
    this.irdvDay = irdvDay;
    this.irdvHead = irdvHead;
    this.irdvName = irdvName;
    this.irdvNew = irdvNew;
    this.irdvReason = irdvReason;
    this.irdvStatus = irdvStatus;
    this.irdvStatusImg = irdvStatusImg;
    this.lyContent = lyContent;
    this.mCheckLayout = mCheckLayout;
    this.tvBilldNumber = tvBilldNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatDocumentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container; use the three-argument
    // overload when a parent's layout parameters should apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatDocumentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, which bind needs;
    // attaching, when asked, is done separately so the same root is returned either way.
    View root = inflater.inflate(R.layout.item_repeat_documents_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatDocumentsViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id left in id.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.irdv_date;
      TextView irdvDate = rootView.findViewById(id);
      if (irdvDate == null) {
        break missingId;
      }

      id = R.id.irdv_day;
      TextView irdvDay = rootView.findViewById(id);
      if (irdvDay == null) {
        break missingId;
      }

      id = R.id.irdv_head;
      // The result is assigned to a SimpleDraweeView, so a view of another class under irdv_head
      // throws ClassCastException here instead of being treated as missing.
      SimpleDraweeView irdvHead = rootView.findViewById(id);
      if (irdvHead == null) {
        break missingId;
      }

      id = R.id.irdv_name;
      TextView irdvName = rootView.findViewById(id);
      if (irdvName == null) {
        break missingId;
      }

      id = R.id.irdv_new;
      ImageView irdvNew = rootView.findViewById(id);
      if (irdvNew == null) {
        break missingId;
      }

      id = R.id.irdv_reason;
      TextView irdvReason = rootView.findViewById(id);
      if (irdvReason == null) {
        break missingId;
      }

      id = R.id.irdv_status;
      TextView irdvStatus = rootView.findViewById(id);
      if (irdvStatus == null) {
        break missingId;
      }

      id = R.id.irdv_status_img;
      ImageView irdvStatusImg = rootView.findViewById(id);
      if (irdvStatusImg == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.m_check_layout;
      FrameLayout mCheckLayout = rootView.findViewById(id);
      if (mCheckLayout == null) {
        break missingId;
      }

      id = R.id.tv_billd_number;
      TextView tvBilldNumber = rootView.findViewById(id);
      if (tvBilldNumber == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a RelativeLayout for this cast to succeed.
      return new ItemRepeatDocumentsViewBinding((RelativeLayout) rootView, cbCheck, irdvDate,
          irdvDay, irdvHead, irdvName, irdvNew, irdvReason, irdvStatus, irdvStatusImg, lyContent,
          mCheckLayout, tvBilldNumber);
    }
    // Reached only by a break, with id holding the first id not found; for instance, a layout
    // lacking only m_check_layout passes the first ten lookups and reports m_check_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
