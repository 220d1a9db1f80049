/*
 * Holds the views of the verification-detail layout: a LinearLayout root, a LinearLayout tip
 * container, a RecyclerView and three TextViews. inflate builds the tree from
 * R.layout.activity_verification_detail and hands it to bind. bind looks up all five children in a
 * fixed order and builds the object only when every one is present. Otherwise it throws, naming
 * the first one missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityVerificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyOcrTip;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvOcrTip;

  @NonNull
  public final TextView verificationDetailTvDeleteTip;

  @NonNull
  public final TextView verificationDetailTvRecheck;

  private ActivityVerificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyOcrTip, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvOcrTip, @NonNull TextView verificationDetailTvDeleteTip,
      @NonNull TextView verificationDetailTvRecheck) {
    this.rootView = rootView;
    this.lyOcrTip = lyOcrTip;
    this.recyclerview = recyclerview;
    this.tvOcrTip = tvOcrTip;
    this.verificationDetailTvDeleteTip = verificationDetailTvDeleteTip;
    this.verificationDetailTvRecheck = verificationDetailTvRecheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to generate layout params. Attachment is done by hand so that bind
    // receives the layout's root rather than the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_verification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationDetailBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so the throw after the labeled block can report which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ly_ocr_tip;
      LinearLayout lyOcrTip = (LinearLayout) rootView.findViewById(id);
      if (lyOcrTip == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_ocr_tip;
      TextView tvOcrTip = (TextView) rootView.findViewById(id);
      if (tvOcrTip == null) {
        break missingId;
      }

      id = R.id.verification_detail_tv_delete_tip;
      TextView verificationDetailTvDeleteTip = (TextView) rootView.findViewById(id);
      if (verificationDetailTvDeleteTip == null) {
        break missingId;
      }

      id = R.id.verification_detail_tv_recheck;
      TextView verificationDetailTvRecheck = (TextView) rootView.findViewById(id);
      if (verificationDetailTvRecheck == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when all children exist.
      return new ActivityVerificationDetailBinding((LinearLayout) rootView, lyOcrTip, recyclerview,
          tvOcrTip, verificationDetailTvDeleteTip, verificationDetailTvRecheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
