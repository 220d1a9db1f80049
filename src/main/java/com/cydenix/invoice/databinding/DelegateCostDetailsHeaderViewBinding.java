/*
 * Binds the delegate_cost_details_header_view layout, rooted at a RelativeLayout, to one
 * SimpleDraweeView and four TextViews in public final fields. inflate produces the root and passes
 * it to bind. bind finds each child by ID in a fixed order and returns a fully populated binding,
 * or throws a NullPointerException naming the first ID it could not find. getRoot hands back the
 * same RelativeLayout.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DelegateCostDetailsHeaderViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView costHeaderImgIcon;

  @NonNull
  public final TextView costHeaderTvCompanyName;

  @NonNull
  public final TextView costHeaderTvOwnerName;

  @NonNull
  public final TextView costHeaderTvState;

  @NonNull
  public final TextView costHeaderTvTitle;

  /**
   * Private, so instances come only from bind, and only after all five lookups have succeeded.
   */
  private DelegateCostDetailsHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView costHeaderImgIcon, @NonNull TextView costHeaderTvCompanyName,
      @NonNull TextView costHeaderTvOwnerName, @NonNull TextView costHeaderTvState,
      @NonNull TextView costHeaderTvTitle) {
    this.rootView = rootView;
    this.costHeaderImgIcon = costHeaderImgIcon;
    this.costHeaderTvCompanyName = costHeaderTvCompanyName;
    this.costHeaderTvOwnerName = costHeaderTvOwnerName;
    this.costHeaderTvState = costHeaderTvState;
    this.costHeaderTvTitle = costHeaderTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCostDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params; the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCostDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the separate addView below
    // attaches the view, which keeps root as the inflated layout; inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.delegate_cost_details_header_view, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCostDetailsHeaderViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always holds the ID last searched; after a break, that is
    // the missing one.
    int id;
    // Order decides which ID the error names: the icon is checked first, then company name, owner
    // name, state and title, and the first absent view is the one reported.
    missingId: {
      id = R.id.cost_header_img_icon;
      SimpleDraweeView costHeaderImgIcon = rootView.findViewById(id);
      if (costHeaderImgIcon == null) {
        break missingId;
      }

      id = R.id.cost_header_tv_company_name;
      TextView costHeaderTvCompanyName = rootView.findViewById(id);
      if (costHeaderTvCompanyName == null) {
        break missingId;
      }

      id = R.id.cost_header_tv_owner_name;
      TextView costHeaderTvOwnerName = rootView.findViewById(id);
      if (costHeaderTvOwnerName == null) {
        break missingId;
      }

      id = R.id.cost_header_tv_state;
      TextView costHeaderTvState = rootView.findViewById(id);
      if (costHeaderTvState == null) {
        break missingId;
      }

      id = R.id.cost_header_tv_title;
      TextView costHeaderTvTitle = rootView.findViewById(id);
      if (costHeaderTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DelegateCostDetailsHeaderViewBinding((RelativeLayout) rootView, costHeaderImgIcon,
          costHeaderTvCompanyName, costHeaderTvOwnerName, costHeaderTvState, costHeaderTvTitle);
    }
    // getResourceName gives the package-qualified name of the failing ID, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
