/*
 * Binds one approval list item whose root is a RelativeLayout, resolving sixteen child views once
 * and exposing them as public fields, with the included attach section wrapped in its own
 * AttachChildLayoutBinding. The inflate overloads inflate the item layout and hand its root to
 * bind, which looks the views up in a fixed order. bind either builds the object with every
 * reference present or throws with the resource name of the first missing ID, and getRoot returns
 * the same view bind received.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDelegateApprovalTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View: bind finds the attach_layout view, passes it to
   * AttachChildLayoutBinding.bind and stores only the result.
   */
  @NonNull
  public final AttachChildLayoutBinding attachLayout;

  @NonNull
  public final TextView idatDelete;

  @NonNull
  public final LinearLayout idatGroup;

  /**
   * Declared as plain View, so bind fetches it without a cast; mBillLine and mViewPlaceHolder are
   * handled the same way.
   */
  @NonNull
  public final View idatLine;

  @NonNull
  public final TextView idatName;

  @NonNull
  public final TextView idatReason;

  @NonNull
  public final SimpleDraweeView irdvHead;

  @NonNull
  public final TextView mBillCompanyPay;

  @NonNull
  public final View mBillLine;

  @NonNull
  public final TextView mBillNumber;

  @NonNull
  public final TextView mBillPrice;

  @NonNull
  public final TextView mBillTime;

  @NonNull
  public final ImageView mImgXCIcon;

  @NonNull
  public final View mViewPlaceHolder;

  /**
   * This binding only locates the nested RecyclerView; nothing here gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWarning;

  private ItemDelegateApprovalTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachChildLayoutBinding attachLayout, @NonNull TextView idatDelete,
      @NonNull LinearLayout idatGroup, @NonNull View idatLine, @NonNull TextView idatName,
      @NonNull TextView idatReason, @NonNull SimpleDraweeView irdvHead,
      @NonNull TextView mBillCompanyPay, @NonNull View mBillLine, @NonNull TextView mBillNumber,
      @NonNull TextView mBillPrice, @NonNull TextView mBillTime, @NonNull ImageView mImgXCIcon,
      @NonNull View mViewPlaceHolder, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.idatDelete = idatDelete;
    this.idatGroup = idatGroup;
    this.idatLine = idatLine;
    this.idatName = idatName;
    this.idatReason = idatReason;
    this.irdvHead = irdvHead;
    this.mBillCompanyPay = mBillCompanyPay;
    this.mBillLine = mBillLine;
    this.mBillNumber = mBillNumber;
    this.mBillPrice = mBillPrice;
    this.mBillTime = mBillTime;
    this.mImgXCIcon = mImgXCIcon;
    this.mViewPlaceHolder = mViewPlaceHolder;
    this.recyclerView = recyclerView;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateApprovalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateApprovalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced to false so the parent only supplies layout parameters;
    // attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_delegate_approval_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateApprovalTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and falls to the exception below,
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.attach_layout;
      View attachLayout = rootView.findViewById(id);
      if (attachLayout == null) {
        break missingId;
      }
      // Runs as soon as attach_layout is found, so the nested layout's lookups happen before
      // idat_delete and the remaining IDs are checked.
      AttachChildLayoutBinding binding_attachLayout = AttachChildLayoutBinding.bind(attachLayout);

      id = R.id.idat_delete;
      TextView idatDelete = (TextView) rootView.findViewById(id);
      if (idatDelete == null) {
        break missingId;
      }

      id = R.id.idat_group;
      LinearLayout idatGroup = (LinearLayout) rootView.findViewById(id);
      if (idatGroup == null) {
        break missingId;
      }

      id = R.id.idat_line;
      View idatLine = rootView.findViewById(id);
      if (idatLine == null) {
        break missingId;
      }

      id = R.id.idat_name;
      TextView idatName = (TextView) rootView.findViewById(id);
      if (idatName == null) {
        break missingId;
      }

      id = R.id.idat_reason;
      TextView idatReason = (TextView) rootView.findViewById(id);
      if (idatReason == null) {
        break missingId;
      }

      id = R.id.irdv_head;
      // The cast requires the irdv_head view to be a com.facebook.drawee SimpleDraweeView; any
      // other view type with this ID causes ClassCastException.
      SimpleDraweeView irdvHead = (SimpleDraweeView) rootView.findViewById(id);
      if (irdvHead == null) {
        break missingId;
      }

      id = R.id.mBillCompanyPay;
      TextView mBillCompanyPay = (TextView) rootView.findViewById(id);
      if (mBillCompanyPay == null) {
        break missingId;
      }

      id = R.id.mBillLine;
      View mBillLine = rootView.findViewById(id);
      if (mBillLine == null) {
        break missingId;
      }

      id = R.id.mBillNumber;
      TextView mBillNumber = (TextView) rootView.findViewById(id);
      if (mBillNumber == null) {
        break missingId;
      }

      id = R.id.mBillPrice;
      TextView mBillPrice = (TextView) rootView.findViewById(id);
      if (mBillPrice == null) {
        break missingId;
      }

      id = R.id.mBillTime;
      TextView mBillTime = (TextView) rootView.findViewById(id);
      if (mBillTime == null) {
        break missingId;
      }

      id = R.id.mImgXCIcon;
      ImageView mImgXCIcon = (ImageView) rootView.findViewById(id);
      if (mImgXCIcon == null) {
        break missingId;
      }

      id = R.id.mViewPlaceHolder;
      View mViewPlaceHolder = rootView.findViewById(id);
      if (mViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = (TextView) rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of the wrong
      // type passes every null check and fails here.
      return new ItemDelegateApprovalTypeBinding((RelativeLayout) rootView, binding_attachLayout,
          idatDelete, idatGroup, idatLine, idatName, idatReason, irdvHead, mBillCompanyPay,
          mBillLine, mBillNumber, mBillPrice, mBillTime, mImgXCIcon, mViewPlaceHolder, recyclerView,
          tvWarning);
    }
    // Example: if every view through mImgXCIcon is found but mViewPlaceHolder is absent, id equals
    // R.id.mViewPlaceHolder and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
