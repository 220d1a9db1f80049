/*
 * Binds the delegate_detail_foot_view layout, whose root is a RelativeLayout. The inflate
 * overloads inflate it and pass the root to bind, which looks up nine children in order. The view
 * found under mItemTitle is turned into its own LayoutProcessTitleBinding, and the private
 * constructor is called only once every lookup has succeeded. A missing view aborts binding with a
 * NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateDetailFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ddfvImg;

  @NonNull
  public final TextView ddfvLabel;

  @NonNull
  public final LinearLayout llTravelFoot;

  /**
   * Holds a nested binding for the view with ID mItemTitle rather than the raw view, so that
   * view's own children are reached through this object.
   */
  @NonNull
  public final LayoutProcessTitleBinding mItemTitle;

  @NonNull
  public final LinearLayout mLlToAddProcess;

  @NonNull
  public final TextView mTvDes;

  @NonNull
  public final LinearLayout markGroup;

  @NonNull
  public final LinearLayout markLayout;

  /**
   * Kept as a plain View, because bind stores whatever view has this ID without casting it.
   */
  @NonNull
  public final View markNon;

  private DelegateDetailFootViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ddfvImg,
      @NonNull TextView ddfvLabel, @NonNull LinearLayout llTravelFoot,
      @NonNull LayoutProcessTitleBinding mItemTitle, @NonNull LinearLayout mLlToAddProcess,
      @NonNull TextView mTvDes, @NonNull LinearLayout markGroup, @NonNull LinearLayout markLayout,
      @NonNull View markNon) {
    this.rootView = rootView;
    this.ddfvImg = ddfvImg;
    this.ddfvLabel = ddfvLabel;
    this.llTravelFoot = llTravelFoot;
    this.mItemTitle = mItemTitle;
    this.mLlToAddProcess = mLlToAddProcess;
    this.mTvDes = mTvDes;
    this.markGroup = markGroup;
    this.markLayout = markLayout;
    this.markNon = markNon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout parameters come from the parent here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_detail_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailFootViewBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup leaves this block with id naming that view, and every lookup after
    // it is skipped.
    missingId: {
      id = R.id.ddfv_img;
      ImageView ddfvImg = (ImageView) rootView.findViewById(id);
      if (ddfvImg == null) {
        break missingId;
      }

      id = R.id.ddfv_label;
      TextView ddfvLabel = (TextView) rootView.findViewById(id);
      if (ddfvLabel == null) {
        break missingId;
      }

      id = R.id.ll_travelFoot;
      LinearLayout llTravelFoot = (LinearLayout) rootView.findViewById(id);
      if (llTravelFoot == null) {
        break missingId;
      }

      id = R.id.mItemTitle;
      // Not cast, because the view is handed straight to LayoutProcessTitleBinding.bind to be
      // wrapped.
      View mItemTitle = rootView.findViewById(id);
      if (mItemTitle == null) {
        break missingId;
      }
      // The nested binding is made as soon as mItemTitle is found, so any exception thrown by that
      // call surfaces before mLlToAddProcess and the later views are looked up.
      LayoutProcessTitleBinding binding_mItemTitle = LayoutProcessTitleBinding.bind(mItemTitle);

      id = R.id.mLlToAddProcess;
      LinearLayout mLlToAddProcess = (LinearLayout) rootView.findViewById(id);
      if (mLlToAddProcess == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView mTvDes = (TextView) rootView.findViewById(id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mark_group;
      LinearLayout markGroup = (LinearLayout) rootView.findViewById(id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.mark_layout;
      LinearLayout markLayout = (LinearLayout) rootView.findViewById(id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.mark_non;
      // Any view type is accepted here, so only an absent view, not a wrong type, can fail this
      // lookup.
      View markNon = rootView.findViewById(id);
      if (markNon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; binding a view of another type throws
      // ClassCastException.
      return new DelegateDetailFootViewBinding((RelativeLayout) rootView, ddfvImg, ddfvLabel,
          llTravelFoot, binding_mItemTitle, mLlToAddProcess, mTvDes, markGroup, markLayout,
          markNon);
    }
    // The resource name of the last ID tried is the one that was missing, and it goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
