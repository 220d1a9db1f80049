/*
 * Wraps the activity_invoice_input layout in typed fields: a ViewPager, a TabLayout, a
 * LinearLayout and three TextViews under a LinearLayout root. inflate builds the tree and always
 * ends in bind, which finds each view by id in turn. The binding exists only once all six are
 * found; otherwise bind throws with the first missing id, so holders can use the fields without
 * null checks.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInvoiceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager accountViewpage;

  @NonNull
  public final TextView invoiceInputTvBack;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView takePicTvCommunal;

  @NonNull
  public final TextView takePicTvPersonage;

  private ActivityInvoiceInputBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager accountViewpage, @NonNull TextView invoiceInputTvBack,
      @NonNull LinearLayout lyTakePic, @NonNull TabLayout tablayout,
      @NonNull TextView takePicTvCommunal, @NonNull TextView takePicTvPersonage) {
    this.rootView = rootView;
    this.accountViewpage = accountViewpage;
    this.invoiceInputTvBack = invoiceInputTvBack;
    this.lyTakePic = lyTakePic;
    this.tablayout = tablayout;
    this.takePicTvCommunal = takePicTvCommunal;
    this.takePicTvPersonage = takePicTvPersonage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout params. Attachment waits until after inflation,
    // so the returned view is the layout root that bind expects rather than the parent. A null
    // parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. For example, if both
      // ly_take_pic and take_pic_tv_personage are absent, the message reports ly_take_pic.
      id = R.id.account_viewpage;
      ViewPager accountViewpage = rootView.findViewById(id);
      if (accountViewpage == null) {
        break missingId;
      }

      id = R.id.invoice_input_tv_back;
      TextView invoiceInputTvBack = rootView.findViewById(id);
      if (invoiceInputTvBack == null) {
        break missingId;
      }

      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = rootView.findViewById(id);
      if (lyTakePic == null) {
        break missingId;
      }

      // findViewById casts to the declared type without checking, so a view with this id that is
      // not a TabLayout throws ClassCastException here rather than a missing-view error.
      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_communal;
      TextView takePicTvCommunal = rootView.findViewById(id);
      if (takePicTvCommunal == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_personage;
      TextView takePicTvPersonage = rootView.findViewById(id);
      if (takePicTvPersonage == null) {
        break missingId;
      }

      // takePicTvCommunal and takePicTvPersonage are both TextViews, so swapping them here still
      // compiles but silently binds each field to the other view.
      return new ActivityInvoiceInputBinding((LinearLayout) rootView, accountViewpage,
          invoiceInputTvBack, lyTakePic, tablayout, takePicTvCommunal, takePicTvPersonage);
    }
    // The numeric id becomes its resource name through the root's resources for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
