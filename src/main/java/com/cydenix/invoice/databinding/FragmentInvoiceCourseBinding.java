/*
 * Binds the fragment_invoice_course layout, a ConstraintLayout holding a CustomBannerView, two
 * ImageViews, a LinearLayout and a TextView. inflate creates the tree and calls bind, which looks
 * up the five children by ID in declaration order. bind returns the binding when all five exist
 * and otherwise throws with the resource name of the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.CustomBannerView;
import com.cydenix.invoice.R;

public final class FragmentInvoiceCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBannerView bannerContent;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvCopyMail;

  private FragmentInvoiceCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBannerView bannerContent, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutBottom, @NonNull TextView tvCopyMail) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutBottom = layoutBottom;
    this.tvCopyMail = tvCopyMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated detached, and the caller is left to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens in the next step, so the
    // call returns the inflated root, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is assigned just before each lookup, a break leaves it equal to the absent view's
    // ID. If iv_right is missing, banner_content and iv_left were found but the error names
    // iv_right.
    missingId: {
      id = R.id.banner_content;
      CustomBannerView bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_copy_mail;
      TextView tvCopyMail = rootView.findViewById(id);
      if (tvCopyMail == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentInvoiceCourseBinding((ConstraintLayout) rootView, bannerContent, ivLeft,
          ivRight, layoutBottom, tvCopyMail);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
