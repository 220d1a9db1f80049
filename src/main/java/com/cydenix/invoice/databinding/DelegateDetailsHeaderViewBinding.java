/*
 * Binds the delegate_details_header_view layout, whose root is a LinearLayout. The inflate
 * overloads inflate it and hand the root to bind, which finds eight required children and builds
 * the binding only when all eight exist. Among them are a SimpleDraweeView for mBillImg and an
 * ImageView for mStatusImg. The fields are final and stay tied to that one view tree.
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

public final class DelegateDetailsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SimpleDraweeView, so the view with ID mBillImg must be that class or a subclass,
   * otherwise bind fails at its cast.
   */
  @NonNull
  public final SimpleDraweeView mBillImg;

  @NonNull
  public final TextView mBillType;

  @NonNull
  public final TextView mCompany;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mOrder;

  @NonNull
  public final ImageView mStatusImg;

  @NonNull
  public final LinearLayout titleLayout;

  private DelegateDetailsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView mBillImg, @NonNull TextView mBillType, @NonNull TextView mCompany,
      @NonNull TextView mDate, @NonNull TextView mName, @NonNull TextView mOrder,
      @NonNull ImageView mStatusImg, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.mBillImg = mBillImg;
    this.mBillType = mBillType;
    this.mCompany = mCompany;
    this.mDate = mDate;
    this.mName = mName;
    this.mOrder = mOrder;
    this.mStatusImg = mStatusImg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.delegate_details_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if mDate is missing, mName, mOrder, mStatusImg
    // and titleLayout are skipped, and id still holds R.id.mDate.
    missingId: {
      id = R.id.mBillImg;
      SimpleDraweeView mBillImg = (SimpleDraweeView) rootView.findViewById(id);
      if (mBillImg == null) {
        break missingId;
      }

      id = R.id.mBillType;
      TextView mBillType = (TextView) rootView.findViewById(id);
      if (mBillType == null) {
        break missingId;
      }

      id = R.id.mCompany;
      TextView mCompany = (TextView) rootView.findViewById(id);
      if (mCompany == null) {
        break missingId;
      }

      id = R.id.mDate;
      TextView mDate = (TextView) rootView.findViewById(id);
      if (mDate == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = (TextView) rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mOrder;
      TextView mOrder = (TextView) rootView.findViewById(id);
      if (mOrder == null) {
        break missingId;
      }

      id = R.id.mStatusImg;
      ImageView mStatusImg = (ImageView) rootView.findViewById(id);
      if (mStatusImg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new DelegateDetailsHeaderViewBinding((LinearLayout) rootView, mBillImg, mBillType,
          mCompany, mDate, mName, mOrder, mStatusImg, titleLayout);
    }
    // Resolves the failing ID to its resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
