/*
 * Holds typed references to the delegate_account_multi_view layout: a root LinearLayout plus seven
 * descendants, namely two LinearLayouts, a RecyclerView, three TextViews and an ImageView. Both
 * inflate overloads hand the newly inflated tree to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up the seven ids in the same order as the fields. It builds the binding
 * only once all are found; otherwise it throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateAccountMultiViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mAccountTitleLayout;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView mDatvGroup1;

  @NonNull
  public final TextView mDatvTitle;

  @NonNull
  public final TextView mMarkMust9;

  @NonNull
  public final TextView mTvAdd;

  @NonNull
  public final ImageView mTvAddImg;

  @NonNull
  public final LinearLayout mTvAddLayout;

  private DelegateAccountMultiViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAccountTitleLayout, @NonNull RecyclerView mDatvGroup1,
      @NonNull TextView mDatvTitle, @NonNull TextView mMarkMust9, @NonNull TextView mTvAdd,
      @NonNull ImageView mTvAddImg, @NonNull LinearLayout mTvAddLayout) {
    this.rootView = rootView;
    this.mAccountTitleLayout = mAccountTitleLayout;
    this.mDatvGroup1 = mDatvGroup1;
    this.mDatvTitle = mDatvTitle;
    this.mMarkMust9 = mMarkMust9;
    this.mTvAdd = mTvAdd;
    this.mTvAddImg = mTvAddImg;
    this.mTvAddLayout = mTvAddLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccountMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccountMultiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time. Attaching is a separate addView, so
    // passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.delegate_account_multi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccountMultiViewBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id still holds the id that failed. For example, if mTvAddImg is missing,
    // the lookups for mAccountTitleLayout through mTvAdd have succeeded and the message ends in
    // id/mTvAddImg.
    missingId: {
      id = R.id.mAccountTitleLayout;
      LinearLayout mAccountTitleLayout = rootView.findViewById(id);
      if (mAccountTitleLayout == null) {
        break missingId;
      }

      id = R.id.mDatvGroup1;
      RecyclerView mDatvGroup1 = rootView.findViewById(id);
      if (mDatvGroup1 == null) {
        break missingId;
      }

      id = R.id.mDatvTitle;
      TextView mDatvTitle = rootView.findViewById(id);
      if (mDatvTitle == null) {
        break missingId;
      }

      id = R.id.mMarkMust9;
      TextView mMarkMust9 = rootView.findViewById(id);
      if (mMarkMust9 == null) {
        break missingId;
      }

      id = R.id.mTvAdd;
      TextView mTvAdd = rootView.findViewById(id);
      if (mTvAdd == null) {
        break missingId;
      }

      id = R.id.mTvAddImg;
      ImageView mTvAddImg = rootView.findViewById(id);
      if (mTvAddImg == null) {
        break missingId;
      }

      id = R.id.mTvAddLayout;
      LinearLayout mTvAddLayout = rootView.findViewById(id);
      if (mTvAddLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not itself a LinearLayout.
      return new DelegateAccountMultiViewBinding((LinearLayout) rootView, mAccountTitleLayout,
          mDatvGroup1, mDatvTitle, mMarkMust9, mTvAdd, mTvAddImg, mTvAddLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
