/*
 * Binds the item_cost_group_content layout: a FrameLayout root plus twelve child views found by
 * id, among them a Fresco SimpleDraweeView. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks up the children in a fixed order and stops at the first absent one, throwing
 * with its resource name. Only when all twelve are found does it call the private constructor, so
 * every public field of a returned binding is non-null.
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

public final class ItemCostGroupContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout icgtContentGroup;

  @NonNull
  public final TextView icgtDate;

  @NonNull
  public final SimpleDraweeView icgtImg;

  @NonNull
  public final RelativeLayout icgtLyContent;

  @NonNull
  public final TextView icgtMoney;

  @NonNull
  public final TextView icgtReason;

  @NonNull
  public final ImageView icgtSelect;

  @NonNull
  public final LinearLayout icgtSelectGroup;

  @NonNull
  public final TextView icgtStatus;

  @NonNull
  public final TextView icgtTvInvoiceCount;

  @NonNull
  public final TextView icgtType;

  @NonNull
  public final TextView mTvMark;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private ItemCostGroupContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout icgtContentGroup, @NonNull TextView icgtDate,
      @NonNull SimpleDraweeView icgtImg, @NonNull RelativeLayout icgtLyContent,
      @NonNull TextView icgtMoney, @NonNull TextView icgtReason, @NonNull ImageView icgtSelect,
      @NonNull LinearLayout icgtSelectGroup, @NonNull TextView icgtStatus,
      @NonNull TextView icgtTvInvoiceCount, @NonNull TextView icgtType, @NonNull TextView mTvMark) {
    this.rootView = rootView;
    this.icgtContentGroup = icgtContentGroup;
    this.icgtDate = icgtDate;
    this.icgtImg = icgtImg;
    this.icgtLyContent = icgtLyContent;
    this.icgtMoney = icgtMoney;
    this.icgtReason = icgtReason;
    this.icgtSelect = icgtSelect;
    this.icgtSelectGroup = icgtSelectGroup;
    this.icgtStatus = icgtStatus;
    this.icgtTvInvoiceCount = icgtTvInvoiceCount;
    this.icgtType = icgtType;
    this.mTvMark = mTvMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cost_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostGroupContentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that after a break it holds the id that failed; if
    // icgt_content_group through icgt_type resolve but mTvMark does not, the exception names
    // mTvMark.
    int id;
    missingId: {
      id = R.id.icgt_content_group;
      // findViewById searches rootView and its descendants; each cast assumes the id maps to the
      // declared widget type, and a mismatch throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout icgtContentGroup = (ConstraintLayout) rootView.findViewById(id);
      if (icgtContentGroup == null) {
        break missingId;
      }

      id = R.id.icgt_date;
      TextView icgtDate = (TextView) rootView.findViewById(id);
      if (icgtDate == null) {
        break missingId;
      }

      id = R.id.icgt_img;
      SimpleDraweeView icgtImg = (SimpleDraweeView) rootView.findViewById(id);
      if (icgtImg == null) {
        break missingId;
      }

      id = R.id.icgt_ly_content;
      RelativeLayout icgtLyContent = (RelativeLayout) rootView.findViewById(id);
      if (icgtLyContent == null) {
        break missingId;
      }

      id = R.id.icgt_money;
      TextView icgtMoney = (TextView) rootView.findViewById(id);
      if (icgtMoney == null) {
        break missingId;
      }

      id = R.id.icgt_reason;
      TextView icgtReason = (TextView) rootView.findViewById(id);
      if (icgtReason == null) {
        break missingId;
      }

      id = R.id.icgt_select;
      ImageView icgtSelect = (ImageView) rootView.findViewById(id);
      if (icgtSelect == null) {
        break missingId;
      }

      id = R.id.icgt_select_group;
      LinearLayout icgtSelectGroup = (LinearLayout) rootView.findViewById(id);
      if (icgtSelectGroup == null) {
        break missingId;
      }

      id = R.id.icgt_status;
      TextView icgtStatus = (TextView) rootView.findViewById(id);
      if (icgtStatus == null) {
        break missingId;
      }

      id = R.id.icgt_tv_invoice_count;
      TextView icgtTvInvoiceCount = (TextView) rootView.findViewById(id);
      if (icgtTvInvoiceCount == null) {
        break missingId;
      }

      id = R.id.icgt_type;
      TextView icgtType = (TextView) rootView.findViewById(id);
      if (icgtType == null) {
        break missingId;
      }

      id = R.id.mTvMark;
      TextView mTvMark = (TextView) rootView.findViewById(id);
      if (mTvMark == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ItemCostGroupContentBinding((FrameLayout) rootView, icgtContentGroup, icgtDate,
          icgtImg, icgtLyContent, icgtMoney, icgtReason, icgtSelect, icgtSelectGroup, icgtStatus,
          icgtTvInvoiceCount, icgtType, mTvMark);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
