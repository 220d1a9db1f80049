/*
 * Wraps item_main_banner and exposes fourteen child views of its LinearLayout root: seven text
 * views, an ImageView inside a FrameLayout field, two plain View fields and three ConstraintLayout
 * groups. An inflate overload builds the tree and calls bind, or bind is called on an existing
 * tree. bind checks the fourteen IDs in the order the fields are declared and either returns a
 * complete binding or throws for the first absent ID. The binding only holds references; reading
 * or changing the banner's contents is left to whoever holds it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerTvAdoptAmount;

  @NonNull
  public final TextView bannerTvAuditAmount;

  /**
   * The lookup in bind casts to ImageView, so the view at banner_tv_hide must be an ImageView or
   * subclass.
   */
  @NonNull
  public final ImageView bannerTvHide;

  @NonNull
  public final FrameLayout bannerTvHideLayout;

  @NonNull
  public final TextView bannerTvWaitAmount;

  /**
   * line1 and line2 are typed as plain View, so any widget at those IDs satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView notReimbursedTag;

  @NonNull
  public final TextView reimbursedTag;

  @NonNull
  public final TextView tvAuditAmountText;

  /**
   * The three ConstraintLayout fields require the androidx ConstraintLayout class, or a subclass,
   * at their IDs. A different ViewGroup there makes the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvAuditLayout;

  @NonNull
  public final ConstraintLayout tvLyRefuseLayout;

  @NonNull
  public final ConstraintLayout tvWaitLayout;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * The fifteen parameters mirror the field order with the root first. Many share a type, so a
   * swapped argument would compile but point a field at the wrong view.
   */
  private ItemMainBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerTvAdoptAmount, @NonNull TextView bannerTvAuditAmount,
      @NonNull ImageView bannerTvHide, @NonNull FrameLayout bannerTvHideLayout,
      @NonNull TextView bannerTvWaitAmount, @NonNull View line1, @NonNull View line2,
      @NonNull TextView notReimbursedTag, @NonNull TextView reimbursedTag,
      @NonNull TextView tvAuditAmountText, @NonNull ConstraintLayout tvAuditLayout,
      @NonNull ConstraintLayout tvLyRefuseLayout, @NonNull ConstraintLayout tvWaitLayout,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.bannerTvAdoptAmount = bannerTvAdoptAmount;
    this.bannerTvAuditAmount = bannerTvAuditAmount;
    this.bannerTvHide = bannerTvHide;
    this.bannerTvHideLayout = bannerTvHideLayout;
    this.bannerTvWaitAmount = bannerTvWaitAmount;
    this.line1 = line1;
    this.line2 = line2;
    this.notReimbursedTag = notReimbursedTag;
    this.reimbursedTag = reimbursedTag;
    this.tvAuditAmountText = tvAuditAmountText;
    this.tvAuditLayout = tvAuditLayout;
    this.tvLyRefuseLayout = tvLyRefuseLayout;
    this.tvWaitLayout = tvWaitLayout;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, which bind needs. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_tv_adopt_amount;
      TextView bannerTvAdoptAmount = rootView.findViewById(id);
      if (bannerTvAdoptAmount == null) {
        break missingId;
      }

      id = R.id.banner_tv_audit_amount;
      TextView bannerTvAuditAmount = rootView.findViewById(id);
      if (bannerTvAuditAmount == null) {
        break missingId;
      }

      // Because the checks run top to bottom, if banner_tv_hide and a later ID such as
      // welcome_title are both absent, only banner_tv_hide is named in the exception.
      id = R.id.banner_tv_hide;
      ImageView bannerTvHide = rootView.findViewById(id);
      if (bannerTvHide == null) {
        break missingId;
      }

      id = R.id.banner_tv_hide_layout;
      FrameLayout bannerTvHideLayout = rootView.findViewById(id);
      if (bannerTvHideLayout == null) {
        break missingId;
      }

      id = R.id.banner_tv_wait_amount;
      TextView bannerTvWaitAmount = rootView.findViewById(id);
      if (bannerTvWaitAmount == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.not_reimbursed_tag;
      TextView notReimbursedTag = rootView.findViewById(id);
      if (notReimbursedTag == null) {
        break missingId;
      }

      id = R.id.reimbursed_tag;
      TextView reimbursedTag = rootView.findViewById(id);
      if (reimbursedTag == null) {
        break missingId;
      }

      id = R.id.tv_audit_amount_text;
      TextView tvAuditAmountText = rootView.findViewById(id);
      if (tvAuditAmountText == null) {
        break missingId;
      }

      id = R.id.tv_audit_layout;
      ConstraintLayout tvAuditLayout = rootView.findViewById(id);
      if (tvAuditLayout == null) {
        break missingId;
      }

      id = R.id.tv_ly_refuse_layout;
      ConstraintLayout tvLyRefuseLayout = rootView.findViewById(id);
      if (tvLyRefuseLayout == null) {
        break missingId;
      }

      id = R.id.tv_wait_layout;
      ConstraintLayout tvWaitLayout = rootView.findViewById(id);
      if (tvWaitLayout == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = rootView.findViewById(id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws a
      // ClassCastException here after all fourteen lookups pass.
      return new ItemMainBannerBinding((LinearLayout) rootView, bannerTvAdoptAmount,
          bannerTvAuditAmount, bannerTvHide, bannerTvHideLayout, bannerTvWaitAmount, line1, line2,
          notReimbursedTag, reimbursedTag, tvAuditAmountText, tvAuditLayout, tvLyRefuseLayout,
          tvWaitLayout, welcomeTitle);
    }
    // For example, a layout lacking only welcome_title passes the thirteen earlier checks, and the
    // message ends with the name getResourceName gives that ID, in package:id/welcome_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
