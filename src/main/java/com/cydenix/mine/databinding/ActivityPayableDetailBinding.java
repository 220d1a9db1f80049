/*
 * Gives typed references to the child views of the activity_payable_detail layout, so callers do
 * not look them up by id. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the five children by id in a fixed order and throws on the first one absent. An
 * instance exists only after all five are found, so each public field is non-null for its
 * lifetime.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivityPayableDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView payableDetailImgCode;

  @NonNull
  public final TextView payableDetailTvEdit;

  @NonNull
  public final TextView payableDetailTvShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so bind is the only way to build an instance, and it passes in views it has already
   * checked.
   */
  private ActivityPayableDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView payableDetailImgCode, @NonNull TextView payableDetailTvEdit,
      @NonNull TextView payableDetailTvShare, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.payableDetailImgCode = payableDetailImgCode;
    this.payableDetailTvEdit = payableDetailTvEdit;
    this.payableDetailTvShare = payableDetailTvShare;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent,
    // which bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_payable_detail, parent, false);
    // With a true flag the caller must pass a container, because a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayableDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookups run in this order, so only the first absent view is reported; with
      // payable_detail_tv_edit and tv_delete both missing, the error names payable_detail_tv_edit.
      id = R.id.payable_detail_img_code;
      ImageView payableDetailImgCode = rootView.findViewById(id);
      if (payableDetailImgCode == null) {
        break missingId;
      }

      id = R.id.payable_detail_tv_edit;
      TextView payableDetailTvEdit = rootView.findViewById(id);
      if (payableDetailTvEdit == null) {
        break missingId;
      }

      id = R.id.payable_detail_tv_share;
      TextView payableDetailTvShare = rootView.findViewById(id);
      if (payableDetailTvShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The layout's top element must be a NestedScrollView, or this cast throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityPayableDetailBinding((NestedScrollView) rootView, payableDetailImgCode,
          payableDetailTvEdit, payableDetailTvShare, recyclerView, tvDelete);
    }
    // getResourceName turns the int id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
